/*
 * Starts the plug-in from a nearly empty data folder and checks the files it writes, then that a
 * reload switches create mode off.
 */
package de.miberen.noxchest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class StartTest extends ConsoleTest {

  @Test
  public void startWritesTheMissingFilesWithTheirDefaults() throws Exception {
    // Only ChestTypes.yml exists before the start, and its single type mine must stay as written.
    write("ChestTypes.yml", "mine:\n  Price: 5\n");
    // With no lines, run only starts the server.
    run();
    YamlConfiguration floors = file("ChestFloors.yml");
    for (String floor : Arrays.asList("default", "oldchest")) {
      for (int phase = 1; phase <= 5; phase++) {
        assertFalse(floors.getStringList("ChestFloors." + floor + ".Phase" + phase).isEmpty());
      }
    }
    assertEquals(8, floors.getStringList("ChestFloors.oldchest.Chests").size());
    assertEquals(Arrays.asList("default", "stone", "iron", "diamond"), Arrays.asList(file("Rewards.yml").getKeys(false).toArray()));
    assertTrue(file("Config.yml").getBoolean("PriceSystem.OwnPaySystem"));
    assertEquals(Arrays.asList("mine"), Arrays.asList(file("ChestTypes.yml").getKeys(false).toArray()));
  }

  @Test
  public void reloadTurnsCreateModeOff() throws Exception {
    // After the reload the placed chest is not registered, so create mode did not survive it.
    String printed = run("join Alex", "op Alex", "cmd Alex noxchest create", "reload", "place Alex 1 64 1 CHEST");
    assertTrue(printed.contains("[server] NoxChest enabled"));
    assertFalse(printed.contains("CHest Add"));
    assertTrue(file("Chests.yml").getStringList("Chests").isEmpty());
  }
}
