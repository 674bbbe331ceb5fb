// Stand-in of the server's Block (not the server's own code): one block of the world, its type and data.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
  private final World world;
  private final int x;
  private final int y;
  private final int z;
  private Material type = Material.AIR;
  private byte data;

  public Block(World world, int x, int y, int z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Material getType() {
    return type;
  }

  public void setType(Material type) {
    this.type = type;
    data = 0;
  }

  public byte getData() {
    return data;
  }

  public void setData(byte data) {
    this.data = data;
  }

  public Location getLocation() {
    return new Location(world, x, y, z);
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getZ() {
    return z;
  }

  public World getWorld() {
    return world;
  }
}
