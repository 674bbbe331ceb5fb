// Stand-in of the server's Color (not the server's own code): the firework colours NoxChest uses.
package org.bukkit;

public enum Color {
  GREEN, BLUE
}
