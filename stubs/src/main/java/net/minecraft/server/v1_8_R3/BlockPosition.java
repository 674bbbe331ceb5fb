// Stand-in of the Minecraft server's BlockPosition (not the server's own code): a block's coordinates.
package net.minecraft.server.v1_8_R3;

public class BlockPosition {
  private final int x;
  private final int y;
  private final int z;

  public BlockPosition(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  public String toString() {
    return x + " " + y + " " + z;
  }
}
