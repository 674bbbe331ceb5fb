// Stand-in of the server's InventoryClickEvent (not the server's own code): a player clicked a slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
  private final Inventory inventory;
  private final int slot;
  private final HumanEntity who;

  public InventoryClickEvent(Inventory inventory, int slot, HumanEntity who) {
    this.inventory = inventory;
    this.slot = slot;
    this.who = who;
  }

  public Inventory getInventory() {
    return inventory;
  }

  /** Outside the window (slot -999) there is none; an empty slot holds an item of id 0, as on a 1.8 server. */
  public ItemStack getCurrentItem() {
    if (slot < 0) {
      return null;
    }
    return inventory.getItem(slot) != null ? inventory.getItem(slot) : new ItemStack(0);
  }

  public HumanEntity getWhoClicked() {
    return who;
  }

  /** The stand-in moves no items, so there is nothing to cancel. */
  public void setCancelled(boolean cancel) {
  }
}
