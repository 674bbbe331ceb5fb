// Stand-in of the server's Listener (not the server's own code): a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
