/*
 * Takes a built chest floor back down in five runs, one second apart, after a 2.5 second delay.
 * Main.OPhase starts at 5 and counts down. Each run restores that phase's blocks from the floor
 * named default in ChestFloors.yml. It then clears one random chest position from the player's
 * list in Main.ResetToChests by setting it to air and deleting its hologram. When the count
 * reaches 0, the remaining positions are cleared, a chest is placed one block above ChestLoc with
 * the data in Main.ChestState, and the task is cancelled.
 */
package de.miberen.noxchest.chestsystem;

import de.miberen.noxchest.main.Main;
import de.miberen.noxchest.rewardsystem.Holograms;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ResetFloor {

    @SuppressWarnings("deprecation")
    public static void ResetFloor(final Location ChestLoc, final Player p) {
        File ChestFloorsFile = new File("plugins/NoxChest", "ChestFloors.yml");
        final YamlConfiguration ChestFloorsYAML = YamlConfiguration.loadConfiguration(ChestFloorsFile);
        Main.OPhase.put(p.getName(), 5);
        Main.TaskID.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
            @Override
            public void run() {
                // Phases run in reverse, 5 down to 1, so the outer blocks are restored first; an
                // absent phase yields an empty list and places nothing.
                for (String Floor : ChestFloorsYAML.getStringList("ChestFloors.default.Phase" + Main.OPhase.get(p.getName()))) {
                    String[] FS = Floor.split(":");
                    Material block = Material.getMaterial(FS[0]);
                    double X = Double.valueOf(FS[1]);
                    double Z = Double.valueOf(FS[2]);
                    int State = Integer.valueOf(FS[3]);
                    Location FloorBlock = new Location(ChestLoc.getWorld(), ChestLoc.getX(), ChestLoc.getY(), ChestLoc.getZ());
                    FloorBlock.add(X, 0, Z);
                    FloorBlock.getBlock().setType(block);
                    FloorBlock.getBlock().setData((byte)State);
                }
                p.playSound(p.getLocation(), Sound.DIG_STONE, 1.0F, 1.0F);
                List<Entity> nearby1 = p.getNearbyEntities(6.0D, 5.0D, 6.0D);
                for (Entity near : nearby1)
                    near.getWorld().playSound(near.getLocation(), Sound.DIG_STONE, 1.0F, 1.0F);
                Random rg = new Random();
                // Unlike floor entries, these positions are absolute X:Y:Z coordinates, taken in
                // ChestLoc's world.
                int r = rg.nextInt(Main.ResetToChests.get(p.getName()).size());
                List<String> Chests = Main.ResetToChests.get(p.getName());
                String LocR = Chests.get(r);
                // Removing the drawn entry means no position is picked twice across runs.
                Chests.remove(r);
                Main.ResetToChests.put(p.getName(), Chests);
                String[] StringR = LocR.split(":");
                double X = Double.valueOf(StringR[0]);
                double Y = Double.valueOf(StringR[1]);
                double Z = Double.valueOf(StringR[2]);
                Location BlockLoc = new Location(ChestLoc.getWorld(), X, Y, Z);
                BlockLoc.getBlock().setType(Material.AIR);
                Holograms.DeleteHologram(BlockLoc);
                p.playSound(p.getLocation(), Sound.DIG_WOOD, 1.0F, 1.0F);
                List<Entity> nearby2 = p.getNearbyEntities(6.0D, 5.0D, 6.0D);
                for (Entity near : nearby2)
                    near.getWorld().playSound(near.getLocation(), Sound.DIG_WOOD, 1.0F, 1.0F);
                // Trace: the runs with phase 5, 4, 3, 2 and 1 each clear one chest, and the run at
                // 1 brings the count to 0 and finishes.
                Main.OPhase.put(p.getName(), Main.OPhase.get(p.getName()) - 1);
                if (Main.OPhase.get(p.getName()) == 0) {
                    for (String RChest : Main.ResetToChests.get(p.getName())) {
                        String[] forStringR = RChest.split(":");
                        double forX = Double.valueOf(forStringR[0]);
                        double forY = Double.valueOf(forStringR[1]);
                        double forZ = Double.valueOf(forStringR[2]);
                        Location forBlockLoc = new Location(ChestLoc.getWorld(), forX, forY, forZ);
                        forBlockLoc.getBlock().setType(Material.AIR);
                        Holograms.DeleteHologram(forBlockLoc);
                    }
                    // add moves ChestLoc itself one block up, so the next line sets data on the
                    // same new chest block.
                    ChestLoc.add(0.0D, 1.0D, 0.0D).getBlock().setType(Material.CHEST);
                    ChestLoc.getBlock().setData(Main.ChestState.get(p.getName()).byteValue());
                    Bukkit.getScheduler().cancelTask(Main.TaskID.get(p.getName()));
                }
            }
        },50L, 20L));
    }

}
