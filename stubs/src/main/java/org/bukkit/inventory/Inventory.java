// Stand-in of the server's Inventory (not the server's own code): titled slots of items.
package org.bukkit.inventory;

public class Inventory {
  private final String title;
  private final ItemStack[] items;

  public Inventory(int size, String title) {
    this.title = title;
    items = new ItemStack[size];
  }

  public String getTitle() {
    return title;
  }

  public int getSize() {
    return items.length;
  }

  public ItemStack getItem(int slot) {
    return items[slot];
  }

  public void setItem(int slot, ItemStack item) {
    items[slot] = item;
  }
}
