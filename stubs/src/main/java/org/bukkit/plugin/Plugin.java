// Stand-in of the server's Plugin (not the server's own code): a plug-in the server runs.
package org.bukkit.plugin;

public interface Plugin {
}
