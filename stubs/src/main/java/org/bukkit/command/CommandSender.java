// Stand-in of the server's CommandSender (not the server's own code): a player or the console.
package org.bukkit.command;

public interface CommandSender {
  void sendMessage(String message);
}
