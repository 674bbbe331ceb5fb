// Stand-in of the server's JavaPlugin (not the server's own code): the plug-in's main class extends it.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
  public void onEnable() {
  }

  /** plugins/<name in plugin.yml>, under the server's working directory. */
  public File getDataFolder() {
    return new File("plugins", Bukkit.getServer().getPluginName());
  }

  public PluginCommand getCommand(String name) {
    return Bukkit.getServer().getPluginCommand(name);
  }
}
