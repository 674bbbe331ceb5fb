// Stand-in of the server's ItemStack (not the server's own code): an item by its 1.8 numeric id.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  private final int type;
  private ItemMeta meta = new ItemMeta();

  public ItemStack(int type) {
    this.type = type;
  }

  public int getTypeId() {
    return type;
  }

  public ItemMeta getItemMeta() {
    return meta;
  }

  public boolean setItemMeta(ItemMeta meta) {
    this.meta = meta;
    return true;
  }

  @Override
  public String toString() {
    return type + " " + meta;
  }
}
