/*
 * Drives the NoxChest command as players and the console would, then checks its answers and the
 * YAML it leaves: help and its permission check, create mode registering placed chests in
 * Chests.yml and dropping broken ones, addfloor storing floor phases and chest spots in
 * ChestFloors.yml, and coins add crediting an online player in Players.yml. Each test gets its own
 * server and an empty data folder from ConsoleTest.
 */
package de.miberen.noxchest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class CommandsTest extends ConsoleTest {

  @Test
  public void helpNeedsThePermissionAndIsForPlayersAlone() throws Exception {
    run("join Alex", "join Bob", "op Alex");
    // Alex is op and sees three usage lines, Bob is not and gets only the no-rights message, and
    // from the console the command prints nothing.
    assertEquals("[Alex] §6/NoxChest create\n[Alex] §6/NoxChest addfloor <name>\n[Alex] §6/NoxChest coins add <name> <amount>\n",
        run("cmd Alex noxchest"));
    assertEquals("[Bob] §4Dazu hast du keine Rechte\n", run("cmd Bob noxchest create"));
    assertEquals("", run("noxchest"));
  }

  @Test
  public void createModeRegistersPlacedAndRemovesBrokenChests() throws Exception {
    run("join Alex", "op Alex");
    assertEquals("", run("cmd Alex noxchest create"));
    // The last word, 2, is the chest's block data, which the entry keeps as its fifth field:
    // world:x:y:z:data.
    assertEquals("[Alex] §aCHest Add\n", run("place Alex 10 64 20 CHEST 2"));
    assertEquals(Arrays.asList("world:10:64:20:2"), file("Chests.yml").getStringList("Chests"));
    assertEquals("[Alex] §aDelete2\n", run("break Alex 10 64 20"));
    assertTrue(file("Chests.yml").getStringList("Chests").isEmpty());
    // A second create turns the mode off again, so this chest is not registered.
    run("cmd Alex noxchest create", "place Alex 10 64 20 CHEST 2");
    assertTrue(file("Chests.yml").getStringList("Chests").isEmpty());
  }

  @Test
  public void breakingARegisteredChestOutOfCreateModeKeepsItsEntry() throws Exception {
    // No data word here, so the block keeps data 0 and the entry ends in :0.
    run("join Alex", "op Alex", "cmd Alex noxchest create", "place Alex 10 64 20 CHEST", "cmd Alex noxchest create");
    assertEquals("", run("break Alex 10 64 20"));
    assertEquals(Arrays.asList("world:10:64:20:0"), file("Chests.yml").getStringList("Chests"));
  }

  @Test
  public void addfloorRecordsThePhasesAndTheChestSpots() throws Exception {
    run("join Alex", "op Alex", "place Alex 0 63 0 GLOWSTONE", "place Alex 3 64 1 WOOD 3", "look Alex 0 63 0");
    assertEquals("[Alex] §aBitte benutze §6/noxchest addfloor <ChestName>\n", run("cmd Alex noxchest addfloor"));
    run("cmd Alex noxchest addfloor test");
    YamlConfiguration floors = file("ChestFloors.yml");
    int[] sizes = {1, 8, 12, 12, 12};
    for (int phase = 1; phase <= 5; phase++) {
      assertEquals(sizes[phase - 1], floors.getStringList("ChestFloors.test.Phase" + phase).size());
    }
    assertEquals(Arrays.asList("GLOWSTONE:0:0:0"), floors.getStringList("ChestFloors.test.Phase1"));
    List<String> chests = floors.getStringList("ChestFloors.test.Chests");
    // Spots are type:dx:dy:dz:data from the looked-at block 0 63 0, so WOOD at 3 64 1 with data 3
    // gives WOOD:3:1:1:3.
    assertEquals(Arrays.asList("WOOD:3:1:1:3", "AIR:-3:1:1:0"), chests.subList(0, 2));
    assertEquals(8, chests.size());
    assertEquals(8, count(run("blocks -3 64 -3 3 64 3"), "GLASS:0"));
  }

  @Test
  public void coinsAddUpForAnOnlineTarget() throws Exception {
    run("join Alex", "op Alex", "join Bob");
    assertEquals("[Bob] §ayou got §6100 Coins §afrom §6Alex\n", run("cmd Alex noxchest coins add Bob 100"));
    run("cmd Alex noxchest coins add Bob 50");
    assertEquals(150, coins("Bob"));
    assertEquals("[Alex] §6Carl §aist nicht online\n", run("cmd Alex noxchest coins add Carl 5"));
    // Without an amount nothing is printed and Bob keeps his 150.
    assertEquals("", run("cmd Alex noxchest coins add Bob"));
    assertEquals(150, coins("Bob"));
  }
}
