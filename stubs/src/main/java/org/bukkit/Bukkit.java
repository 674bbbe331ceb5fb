// Stand-in of the server's Bukkit class (not the server's own code): static access to the stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
  static Server server;

  private Bukkit() {
  }

  public static Server getServer() {
    return server;
  }

  public static PluginManager getPluginManager() {
    return server.pluginManager;
  }

  public static Collection<Player> getOnlinePlayers() {
    return server.players.values();
  }

  /**
   * Only a full name, ignoring case, is found here; Bukkit's getPlayer also matches a player whose
   * name starts with it.
   */
  public static Player getPlayer(String name) {
    for (Player player : server.players.values()) {
      if (player.getName().equalsIgnoreCase(name)) {
        return player;
      }
    }
    return null;
  }

  public static Inventory createInventory(InventoryHolder owner, int size, String title) {
    return new Inventory(size, title);
  }

  public static void broadcastMessage(String message) {
    Server.print("[broadcast] " + message);
  }

  public static BukkitScheduler getScheduler() {
    return server.scheduler;
  }

  public static CommandSender getConsoleSender() {
    return server.console;
  }

  public static World getWorld(String name) {
    return server.world.getName().equals(name) ? server.world : null;
  }
}
