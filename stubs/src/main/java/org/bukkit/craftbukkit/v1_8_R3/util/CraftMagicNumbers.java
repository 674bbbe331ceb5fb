// Stand-in of CraftBukkit's CraftMagicNumbers (not the server's own code): a block's server-side type.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.Block;

public final class CraftMagicNumbers {
  private CraftMagicNumbers() {
  }

  public static Block getBlock(org.bukkit.block.Block block) {
    return new Block(block.getType().name());
  }
}
