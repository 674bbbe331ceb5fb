// Stand-in of the Minecraft server's WorldServer (not the server's own code): sends block actions to clients,
// which here means printing them.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Server;

public class WorldServer {
  public void playBlockAction(BlockPosition position, Block block, int action, int param) {
    Server.print("[block action] " + position + " " + block + " " + action + " " + param);
  }
}
