// Stand-in of the server's Item (not the server's own code): a dropped item stack in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
  private final ItemStack stack;
  private int pickupDelay;

  public Item(ItemStack stack) {
    this.stack = stack;
  }

  public void setPickupDelay(int ticks) {
    pickupDelay = ticks;
  }

  @Override
  public String toString() {
    return super.toString() + " item " + stack.getTypeId() + (pickupDelay > 0 ? " pickup delay " + pickupDelay : "");
  }
}
