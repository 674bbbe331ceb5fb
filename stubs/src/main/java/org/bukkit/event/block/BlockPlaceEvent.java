// Stand-in of the server's BlockPlaceEvent (not the server's own code): a player has placed the block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
  public BlockPlaceEvent(Block block, Player player) {
    super(block, player);
  }
}
