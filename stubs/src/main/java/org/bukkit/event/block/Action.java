// Stand-in of the server's Action (not the server's own code): how a player interacted.
package org.bukkit.event.block;

public enum Action {
  RIGHT_CLICK_BLOCK
}
