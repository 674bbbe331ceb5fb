/*
 * Builds a recorded chest floor around a location in five timed phases, then hands over to
 * CreateChest. Only when ChestFloors.yml holds the named floor does it reset Main.OPhase and start
 * a repeating sync task, one run per second from the first tick. Otherwise it broadcasts that the
 * floor has not been created.
 */
package de.miberen.noxchest.chestsystem;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class CreateFloor {
	
	/*
	 * 
	 * Building up the floor step by step at a cycle of 1 floor per second
	 * 
	 
	final enables the access due to an inner class
	
	*/
	
	@SuppressWarnings("deprecation")
	public static void CreateFloor(final String ChestName, final Location ChestLoc, final Player p) {
		File ChestFloorsFile= new File("plugins/NoxChest", "ChestFloors.yml");
		final YamlConfiguration ChestFloorsYAML = YamlConfiguration.loadConfiguration(ChestFloorsFile);
		if(ChestFloorsYAML.isSet("ChestFloors."+ChestName)) {
			Main.OPhase.put(p.getName(), 0);
			Main.TaskID.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin() , new Runnable() {
				@Override
				public void run() {
					// The counter is raised before it is read, so the runs read Phase1 through
					// Phase5 in order.
					Main.OPhase.put(p.getName(), Main.OPhase.get(p.getName())+1);
					for(String Floor : ChestFloorsYAML.getStringList("ChestFloors."+ChestName+".Phase"+Main.OPhase.get(p.getName()))) {
						String[] FS = Floor.split(":");
						Material block = Material.getMaterial(FS[0]);
						double X = Double.valueOf(FS[1]);
						double Z = Double.valueOf(FS[2]);
						int State = Integer.valueOf(FS[3]);
						// Offsets are applied to a copy at ChestLoc's height, and Y is kept, so
						// every floor block lies in one layer.
						Location FloorBlock = new Location(ChestLoc.getWorld(), ChestLoc.getX(), ChestLoc.getY(), ChestLoc.getZ());
						FloorBlock.add(X, 0, Z);
						FloorBlock.getBlock().setType(block);
						FloorBlock.getBlock().setData((byte) State);
						p.playSound(p.getLocation(), Sound.DIG_STONE, 1.0f, 1.0f);
						List<Entity> nearby = p.getNearbyEntities(6.0D, 5.0D, 6.0D);
						p.playSound(p.getLocation(), Sound.DIG_STONE, 1.0f, 1.0f);
						for(Entity near : nearby){
							near.getWorld().playSound(near.getLocation(), Sound.DIG_STONE, 1.0f, 1.0f);
						}
					}
					if(Main.OPhase.get(p.getName()) == 5) {
						// Cancelling must come first, because CreateChest overwrites both
						// Main.TaskID and Main.OPhase for this player.
						Bukkit.getScheduler().cancelTask(Main.TaskID.get(p.getName()));
						CreateChest.CreateChest(ChestName, ChestLoc, p);
					}
				}
			}, 0L, 20L));
		}else {
			Bukkit.broadcastMessage("§6"+ChestName+" §awurde noch nicht erstellt");
		}
	}
}
