/*
 * Base of the console tests: the files of plugins/NoxChest are deleted before each test, run
 * starts one console server per test instance and returns only what the given lines print, and the
 * helpers read and write that folder's YAML.
 */
package de.miberen.noxchest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;

/** Drives the stand-in server's console as a person would, from an empty plugins/NoxChest. */
public abstract class ConsoleTest {
  private static final File DATA = new File("plugins/NoxChest");
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private Server server;

  @Before
  public void emptyDataFolder() {
    // listFiles gives null while the folder does not exist yet; a folder inside it that is not
    // empty is left in place.
    File[] files = DATA.listFiles();
    for (int i = 0; files != null && i < files.length; i++) {
      files[i].delete();
    }
  }

  /** Starts the server on the first call; returns what the lines print. */
  protected String run(String... lines) throws IOException {
    if (server == null) {
      server = new Server(new PrintStream(printed, true, "UTF-8"));
    }
    // Cleared after the first start, so the server's enable line is not part of the result.
    printed.reset();
    for (String line : lines) {
      server.line(line);
    }
    return printed.toString("UTF-8");
  }

  protected static YamlConfiguration file(String name) {
    return YamlConfiguration.loadConfiguration(new File(DATA, name));
  }

  protected static void write(String name, String yaml) throws IOException {
    DATA.mkdirs();
    Files.write(new File(DATA, name).toPath(), yaml.getBytes(StandardCharsets.UTF_8));
  }

  protected static int coins(String player) {
    // Coins are stored under the player's UUID, so the player must be online for this lookup.
    return file("Players.yml").getInt(Bukkit.getPlayer(player).getUniqueId() + ".Coins");
  }

  protected static int count(String printed, String part) {
    int lines = 0;
    // Counts lines that contain part, not how often it occurs.
    for (String line : printed.split("\n")) {
      lines += line.contains(part) ? 1 : 0;
    }
    return lines;
  }
}
