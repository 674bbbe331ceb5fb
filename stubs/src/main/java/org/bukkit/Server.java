// Stand-in of the Bukkit/CraftBukkit 1.8.8 server that hosts NoxChest, not the server itself: it starts
// the plug-in from plugin.yml, runs its commands, events and tasks, and reads console lines that act as
// the players (see README.md). What the server would send to players and clients it prints, a line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit declares Server as an interface; in this stub it is a concrete class that also holds the
 * world, players and scheduler and reads console lines.
 */
public class Server {
  private final PrintStream out;
  final World world = new CraftWorld("world");
  final Map<String, Player> players = new LinkedHashMap<String, Player>();
  final CommandSender console = new CommandSender() {
    public void sendMessage(String message) {
      print(message);
    }
  };
  private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
  PluginManager pluginManager;
  BukkitScheduler scheduler;
  private String pluginName;

  /** Plug-in code run by the server: an event handler, a task or a command. */
  public interface Job {
    void run() throws Throwable;
  }

  public Server(PrintStream out) {
    this.out = out;
    Bukkit.server = this;
    enable();
  }

  public static void main(String[] args) throws IOException {
    Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null && server.line(line); line = in.readLine()) {
    }
  }

  public static void print(String line) {
    Bukkit.server.out.println(line);
  }

  public String getPluginName() {
    return pluginName;
  }

  public PluginCommand getPluginCommand(String name) {
    return commands.get(name);
  }

  /** Runs plug-in code; what it throws is printed and the server goes on. Then shows what it spawned. */
  public boolean guard(Job job) {
    boolean done = true;
    try {
      job.run();
    } catch (Throwable t) {
      if (t instanceof InvocationTargetException) {
        t = t.getCause();
      }
      print("[error] " + t + (t.getStackTrace().length > 0 ? " at " + t.getStackTrace()[0] : ""));
      done = false;
    }
    world.flush();
    return done;
  }

  @SuppressWarnings("unchecked")
  private void enable() {
    pluginManager = new PluginManager();
    scheduler = new BukkitScheduler();
    guard(() -> {
      Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
      pluginName = (String) description.get("name");
      Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
      for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
        commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
      }
      String main = (String) description.get("main");
      ((JavaPlugin) new PluginLoader(main).loadClass(main).getDeclaredConstructor().newInstance()).onEnable();
      print("[server] " + pluginName + " enabled");
    });
  }

  /** Handles one console line (README.md lists the verbs); false when the server stops. */
  public boolean line(String line) {
    final String[] words = line.trim().split("\\s+");
    if (words[0].isEmpty() || words[0].startsWith("#")) {
      return true;
    }
    if (words[0].equals("stop")) {
      return false;
    }
    guard(() -> verb(words, line.trim()));
    return true;
  }

  private void verb(String[] words, String line) {
    Player player = words.length > 1 ? players.get(words[1]) : null;
    switch (words[0]) {
      case "join":
        player = new Player(words[1], new Location(world, 0.5, 64, 0.5));
        players.put(words[1], player);
        world.getEntities().add(player);
        pluginManager.call(new PlayerJoinEvent(player));
        break;
      case "op":
        player.op = true;
        break;
      case "cmd":
        dispatchCommand(player, line.split("\\s+", 3)[2]);
        break;
      case "look":
        player.target = block(words, 2);
        break;
      case "place":
        Block placed = block(words, 2);
        placed.setType(Material.valueOf(words[5]));
        if (words.length > 6) {
          placed.setData(Byte.parseByte(words[6]));
        }
        pluginManager.call(new BlockPlaceEvent(placed, player));
        break;
      case "break":
        Block broken = block(words, 2);
        pluginManager.call(new BlockBreakEvent(broken, player));
        broken.setType(Material.AIR);
        break;
      case "rightclick":
        pluginManager.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words, 2)));
        break;
      case "click":
        if (player.open != null) {
          pluginManager.call(new InventoryClickEvent(player.open, Integer.parseInt(words[2]), player));
        }
        break;
      case "tick":
        for (int i = Integer.parseInt(words[1]); i > 0; i--) {
          scheduler.tick();
        }
        break;
      case "blocks":
        Block from = block(words, 1), to = block(words, 4);
        for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); x++) {
          for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); y++) {
            for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); z++) {
              Block b = world.blocks.get(Arrays.asList(x, y, z));
              if (b != null && b.getType() != Material.AIR) {
                print(x + " " + y + " " + z + " " + b.getType() + ":" + b.getData());
              }
            }
          }
        }
        break;
      case "reload":
        // Unlike Bukkit's reload, this one calls no onDisable; enable builds a new plugin manager
        // and scheduler, so old listeners and pending tasks are dropped before onEnable runs
        // again.
        print("[server] " + pluginName + " disabled");
        commands.clear();
        enable();
        break;
      default:
        dispatchCommand(console, line);
    }
  }

  private Block block(String[] words, int at) {
    return world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
  }

  public boolean dispatchCommand(final CommandSender sender, String line) {
    final String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
    final PluginCommand command = commands.get(words[0].toLowerCase());
    // A command the plug-in does not declare runs nothing here: a player gets only "Unknown
    // command", and a console line, such as a vanilla give, is just printed where a server would
    // carry it out.
    if (command == null) {
      if (sender instanceof Player) {
        sender.sendMessage("Unknown command");
      } else {
        print("[console] " + line);
      }
      return false;
    }
    if (!guard(() -> command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)))) {
      sender.sendMessage("An internal error occurred while attempting to perform this command");
    }
    return true;
  }

  /** Loads the plug-in's own classes anew on each enable, as a server gives each plug-in a class loader. */
  private static class PluginLoader extends ClassLoader {
    private final String own;

    PluginLoader(String main) {
      super(Server.class.getClassLoader());
      own = main.substring(0, main.lastIndexOf('.', main.lastIndexOf('.') - 1) + 1);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      if (!name.startsWith(own)) {
        return super.loadClass(name, resolve);
      }
      synchronized (getClassLoadingLock(name)) {
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
          return loaded;
        }
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
          if (in == null) {
            throw new ClassNotFoundException(name);
          }
          ByteArrayOutputStream bytes = new ByteArrayOutputStream();
          byte[] buffer = new byte[8192];
          for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
          }
          return defineClass(name, bytes.toByteArray(), 0, bytes.size());
        } catch (IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }
    }
  }
}
