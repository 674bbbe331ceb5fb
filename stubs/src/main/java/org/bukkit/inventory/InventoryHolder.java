// Stand-in of the server's InventoryHolder (not the server's own code): what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
