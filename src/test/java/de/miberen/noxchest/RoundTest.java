/*
 * Plays whole rounds on the console: Alex registers a chest at 10 64 20 and credits Bob, Bob opens
 * its menu and buys a chest type, and the tests follow the floor and eight chests being built tick
 * by tick, each chest giving its reward once, and the reset that restores the start. round writes
 * ChestTypes.yml before the first run, so the plug-in reads it when it starts.
 */
package de.miberen.noxchest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class RoundTest extends ConsoleTest {
  /**
   * Item 54 in menu slot 10 for 100 coins; %p in the open message becomes the buyer's name, and
   * round appends the rewards list.
   */
  private static final String OLD_CHEST = "oldchest:\n  Name: §6Old Chest\n  ItemID: 54\n  Slot: 10\n  Price: 100\n"
      + "  OpenMessage: '§6%p §aopening a§6 old chest'\n  Rewards:\n";

  /** Alex registers the chest at 10 64 20 and gives Bob coins; Bob right-clicks it. */
  private String menu(int coins) throws IOException {
    return run("join Alex", "op Alex", "join Bob", "cmd Alex noxchest create", "place Alex 10 64 20 CHEST 2",
        "cmd Alex noxchest coins add Bob " + coins, "rightclick Bob 10 64 20");
  }

  /** Bob buys the old chest with these rewards and waits until its 8 chests stand. */
  private void round(String rewards) throws IOException {
    write("ChestTypes.yml", OLD_CHEST + rewards);
    menu(100);
    // The eighth chest stands after 206 ticks, so 210 leave every chest in place.
    run("click Bob 10", "tick 210");
  }

  @Test
  public void aRegisteredChestOpensTheMenu() throws Exception {
    assertTrue(menu(0).endsWith("[Bob] opens \"§6Treasure Chest\"\nslot 10: 54 \"§6Old Chest\" [§aPrice : 100]\n"));
    // A chest that create mode never registered opens no menu.
    run("place Bob 12 64 20 CHEST 2");
    assertEquals("", run("rightclick Bob 12 64 20"));
  }

  @Test
  public void buyingWithCoinsEqualToThePriceBuildsTheFloorThenTheChests() throws Exception {
    menu(100);
    // A click outside any slot buys nothing.
    assertEquals("", run("click Bob -999"));
    assertTrue(run("click Bob 10").endsWith("[broadcast] §6Bob §aopening a§6 old chest\n[Bob] teleported to 10.5 64.0 20.5\n"));
    assertEquals(0, coins("Bob"));
    assertEquals("", run("blocks 10 64 20 10 64 20"));
    run("tick 1");
    assertEquals("10 63 20 GLOWSTONE:0\n", run("blocks 7 63 17 13 63 23"));
    run("tick 20");
    // After 21 ticks the glowstone centre and the 8 blocks of phase 2 stand.
    assertEquals(9, count(run("blocks 7 63 17 13 63 23"), " 63 "));
    run("tick 180");
    // By 201 ticks all 1+8+12+12+12 = 45 floor blocks stand, but only 7 of the 8 chests.
    assertEquals(45, count(run("blocks 7 63 17 13 63 23"), " 63 "));
    assertEquals(7, count(run("blocks 7 64 17 13 64 23"), "CHEST"));
    run("tick 5");
    assertEquals(8, count(run("blocks 7 64 17 13 64 23"), "CHEST"));
  }

  @Test
  public void tooFewCoinsBuyNothing() throws Exception {
    menu(99);
    // 99 coins are one short of the price, so no coins go and the chest stays.
    assertEquals("[Bob] §4You dont have Coins\n", run("click Bob 10"));
    run("tick 300");
    assertEquals(99, coins("Bob"));
    assertEquals("10 64 20 CHEST:2\n", run("blocks 7 63 17 13 64 23"));
  }

  @Test
  public void aFloorNeverRecordedIsBroadcastAndNothingIsBuilt() throws Exception {
    write("ChestTypes.yml", "newchest:\n  Name: §bNew Chest\n  ItemID: 130\n  Slot: 11\n  Price: 0\n");
    menu(0);
    // newchest has no floor in ChestFloors.yml; nothing is built, and even the registered chest at
    // 10 64 20 is gone.
    assertTrue(run("click Bob 11").contains("[broadcast] §6newchest §awurde noch nicht erstellt\n"));
    run("tick 300");
    assertEquals("", run("blocks 7 63 17 13 64 23"));
  }

  @Test
  public void openingAChestGivesTheDrawnRewardAndSkipsOneNeverSet() throws Exception {
    round("  - gold:5\n  - iron:1\n");
    // Every effect sits half a block in and one above the chest, so 13 64 21 gives 13.5 65.0 21.5;
    // gold:5 is broadcast as not set and only iron is given.
    String opened = run("rightclick Bob 13 64 21");
    for (String line : new String[] {"[block action] 13 64 21 CHEST 1 1", "[broadcast] §6gold:5 §awurde nicht gesetzt",
        "[console] give Bob minecraft:iron_ingot", "[spawn] Firework at 13.5 65.0 21.5", "[sound] IRONGOLEM_DEATH at 13.5 65.0 21.5",
        "[spawn] ArmorStand at 13.5 65.0 21.5 \"§6Iron\"", "[spawn] Item at 13.5 65.0 21.5 item 265",
        "[broadcast] §6Bob §afound rare§6 §6Iron"}) {
      assertTrue(line, opened.contains(line));
    }
    assertTrue(run("tick 2").contains("[detonate] Firework at 13.5 65.0 21.5"));
    String twice = run("rightclick Bob 13 64 19", "rightclick Bob 7 64 21", "tick 2");
    assertTrue(twice.contains("[detonate] Firework at 13.5 65.0 19.5"));
    assertTrue(twice.contains("[detonate] Firework at 7.5 65.0 21.5"));
    // Each firework detonates once, two ticks after its chest is opened.
    assertFalse(run("tick 20").contains("[detonate]"));
  }

  @Test
  public void eachChestGivesOnceAndTheFourthEndsTheRound() throws Exception {
    round("  - iron:1\n");
    assertEquals("", run("rightclick Bob 12 64 21"));
    run("rightclick Bob 13 64 21");
    // Opening the same chest again only replays the lid action, with no second reward.
    assertEquals("[block action] 13 64 21 CHEST 1 1\n", run("rightclick Bob 13 64 21"));
    run("rightclick Bob 13 64 19", "rightclick Bob 7 64 21", "rightclick Bob 7 64 19");
    // After the fourth opened chest the round is over and a right-click gets no answer.
    assertEquals("", run("rightclick Bob 11 64 23"));
  }

  @Test
  public void theResetLaysTheFloorBackRemovesTheHologramsAndRestoresTheChest() throws Exception {
    round("  - iron:1\n");
    String opened = run("rightclick Bob 13 64 21", "rightclick Bob 13 64 19", "rightclick Bob 7 64 21", "rightclick Bob 11 64 17");
    // Four holograms, each a stand carrying its item; the stand is printed after the job, so its
    // line already shows the passenger.
    assertEquals(4, count(opened, "[spawn] ArmorStand at "));
    assertEquals(4, count(opened, "\"§6Iron\" carrying Item"));
    assertEquals(4, count(opened, "item 265"));
    String reset = run("tick 51");
    // 51 ticks in, the reset has taken away one of the 8 chests.
    assertEquals(7, count(run("blocks 7 64 17 13 64 23"), "CHEST"));
    reset += run("tick 80");
    assertEquals(8, count(reset, "[remove]"));
    for (String line : opened.split("\n")) {
      if (line.startsWith("[spawn] ArmorStand") || line.startsWith("[spawn] Item")) {
        assertTrue(line, reset.contains(line.replace("[spawn]", "[remove]")));
      }
    }
    assertEquals("10 64 20 CHEST:2\n", run("blocks 7 64 17 13 64 23"));
    String floor = run("blocks 7 63 17 13 63 23");
    assertEquals(45, count(floor, " 63 "));
    // The floor layer is back to 45 blocks with LEAVES:4 under the chest and no WOOD.
    assertTrue(floor.contains("10 63 20 LEAVES:4\n"));
    assertFalse(floor.contains("WOOD"));
    assertTrue(run("rightclick Bob 10 64 20").contains("[Bob] opens \"§6Treasure Chest\""));
  }
}
