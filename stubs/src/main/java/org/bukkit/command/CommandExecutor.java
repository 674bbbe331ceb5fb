// Stand-in of the server's CommandExecutor (not the server's own code): what a plug-in command runs.
package org.bukkit.command;

public interface CommandExecutor {
  boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
