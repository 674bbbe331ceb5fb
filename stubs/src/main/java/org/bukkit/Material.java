// Stand-in of the server's Material (not the server's own code): the block types NoxChest and its files use.
package org.bukkit;

public enum Material {
  AIR, CHEST, GLASS, LEAVES, SMOOTH_STAIRS, SMOOTH_BRICK, GLOWSTONE, WOOD, SPRUCE_WOOD_STAIRS;

  public static Material getMaterial(String name) {
    try {
      return valueOf(name);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }
}
