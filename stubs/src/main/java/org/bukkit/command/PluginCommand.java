// Stand-in of the server's PluginCommand (not the server's own code): a command that plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {
  private final String usage;
  private CommandExecutor executor;

  public PluginCommand(String name, String usage) {
    super(name);
    this.usage = usage;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  /** Runs the executor; when it answers false the sender gets the command's usage, as on a server. */
  public boolean execute(CommandSender sender, String label, String[] args) {
    if (!executor.onCommand(sender, this, label, args) && usage != null) {
      sender.sendMessage(usage.replace("<command>", label));
    }
    return true;
  }
}
