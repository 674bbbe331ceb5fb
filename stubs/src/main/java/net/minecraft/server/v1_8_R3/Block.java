// Stand-in of the Minecraft server's Block (not the server's own code): a block type by its name.
package net.minecraft.server.v1_8_R3;

public class Block {
  private final String name;

  public Block(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
