// Stand-in of the server's Player (not the server's own code): a player that the console acts as; what
// the server would send him is printed behind his name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends HumanEntity implements CommandSender {
  /** Set by the console: op gives every permission, target is the block looked at. */
  public boolean op;
  public Block target;
  /** The inventory the player has open, which the console's click acts on. */
  public Inventory open;

  public Player(String name, Location location) {
    super(name);
    super.teleport(location);
  }

  public UUID getUniqueId() {
    return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
  }

  public boolean hasPermission(String permission) {
    return op;
  }

  public void sendMessage(String message) {
    Server.print("[" + getName() + "] " + message);
  }

  public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
    return target;
  }

  public void openInventory(Inventory inventory) {
    open = inventory;
    sendMessage("opens \"" + inventory.getTitle() + "\"");
    for (int slot = 0; slot < inventory.getSize(); slot++) {
      if (inventory.getItem(slot) != null) {
        Server.print("slot " + slot + ": " + inventory.getItem(slot));
      }
    }
  }

  public void playSound(Location location, Sound sound, float volume, float pitch) {
    Server.print("[sound] " + sound + " at " + location);
  }

  @Override
  public boolean teleport(Location to) {
    super.teleport(to);
    sendMessage("teleported to " + to);
    return true;
  }
}
