/*
 * Places the stored chest blocks of a floor one at a time, in random order, around a location once
 * CreateFloor has finished. The floor's chest entries are copied into Main.Chests under the
 * player's name. A repeating sync task then draws one random entry per run, places its block with
 * its stored data, and plays a wood sound to the player and nearby entities. It counts runs in
 * Main.OPhase and cancels itself on the eighth run through the id kept in Main.TaskID.
 */
package de.miberen.noxchest.chestsystem;

import de.miberen.noxchest.main.Main;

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

public class CreateChest {

	/*
	 * 
	 * Building up the blocks step by step at a cycle of 1 block per 0.75 seconds
	 * 
	 */
	
	public static void CreateChest(final String ChestName, final Location loc, final Player p) {
		File ChestFloorsFile= new File("plugins/NoxChest", "ChestFloors.yml");
		YamlConfiguration ChestFloorsYAML = YamlConfiguration.loadConfiguration(ChestFloorsFile);
		// Each entry reads MATERIAL:X:Y:Z:data, with offsets from loc, as written by addChest.
		Main.Chests.put(p.getName(), ChestFloorsYAML.getStringList("ChestFloors."+ChestName+".Chests"));
		Main.OPhase.put(p.getName(), 0);

		Main.TaskID.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			@Override
			public void run() {
				List<String> PlaceChest = Main.Chests.get(p.getName());
				Random rg = new Random();
				int r = rg.nextInt(PlaceChest.size());
				String[] PCS = PlaceChest.get(r).split(":");
				PlaceChest.remove(r);
				Main.Chests.put(p.getName(), PlaceChest);
				String MR = PCS[0];
				int X = Integer.valueOf(PCS[1]);
				int Y = Integer.valueOf(PCS[2]);
				int Z = Integer.valueOf(PCS[3]);
				int State = Integer.valueOf(PCS[4]);
				// A fresh copy is made so add does not move loc, which later runs still need.
				Location ChestBlock = new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ());
				ChestBlock.add(X, Y, Z);
				ChestBlock.getBlock().setType(Material.getMaterial(MR));
				ChestBlock.getBlock().setData((byte) State);
				
				p.playSound(p.getLocation(), Sound.DIG_WOOD, 1.0f, 1.0f);
				List<Entity> nearby = p.getNearbyEntities(6.0D, 5.0D, 6.0D);
				for(Entity near : nearby){
					near.getWorld().playSound(near.getLocation(), Sound.DIG_WOOD, 1.0f, 1.0f);
				}
				
				Main.OPhase.put(p.getName(), Main.OPhase.get(p.getName())+1);
				
				if(Main.OPhase.get(p.getName()) == 8) {
					Bukkit.getScheduler().cancelTask(Main.TaskID.get(p.getName()));
				}
			}
		}, 20L, 15L));
	}
}
