// Stand-in of the server's BlockBreakEvent (not the server's own code): a player is about to break the block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
  public BlockBreakEvent(Block block, Player player) {
    super(block, player);
  }
}
