// Stand-in of the server's Sound (not the server's own code): the sounds NoxChest and its files use.
package org.bukkit;

public enum Sound {
  DIG_STONE, DIG_WOOD, IRONGOLEM_DEATH, ENDERDRAGON_DEATH
}
