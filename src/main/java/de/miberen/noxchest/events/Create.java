/*
 * Keeps the chest list in Chests.yml in step with players who have create mode on: placing a chest
 * adds its key and breaking one removes it. Both handlers rebuild the same world:x:y:z:data key
 * that ChestKlick matches. They load and save the whole file on each event.
 */
package de.miberen.noxchest.events;

import de.miberen.noxchest.commands.CMDNoxChest;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Create implements Listener{
	

	@EventHandler
	public void onCreate(BlockPlaceEvent e){
		if(e.getBlock().getType() == Material.CHEST){
			Player p = e.getPlayer();
			// A player with no CreateMode entry gets null here and is ignored, as is one whose
			// entry is false.
			Boolean bool = CMDNoxChest.CreateMode.get(p.getName());
			if(bool != null){
				if(bool.booleanValue() == true){
					p.sendMessage("§aCHest Add");
					File cfile = new File("plugins/NoxChest", "Chests.yml");
					YamlConfiguration cCFG = YamlConfiguration.loadConfiguration(cfile);
					// An absent Chests key yields an empty list, so the first chest starts a new
					// list.
					List<String> chestsAll = cCFG.getStringList("Chests");
					String worldname = e.getBlock().getWorld().getName();
					int x = e.getBlock().getX();
					int y = e.getBlock().getY();
					int z = e.getBlock().getZ();
					int data = e.getBlock().getData();
					String Chest = worldname + ":" + x + ":" + y + ":" + z + ":" + data;
					// There is no check for an existing entry, so placing at the same key twice
					// stores it twice.
					chestsAll.add(Chest);
					cCFG.set("Chests", chestsAll);
					try {
						cCFG.save(cfile);
					} catch (IOException ex) {}
				}
			}
		}
	}
	
	@EventHandler
	public void onDelete(BlockBreakEvent e){
		// Breaking a listed chest without create mode on leaves its entry in the file.
		if(e.getBlock().getType() == Material.CHEST){
			Player p = e.getPlayer();
			Boolean bool = CMDNoxChest.CreateMode.get(p.getName());
			if(bool != null){
				if(bool.booleanValue() == true){
					
					File cfile = new File("plugins/NoxChest" , "Chests.yml");
					YamlConfiguration cCFG = YamlConfiguration.loadConfiguration(cfile);
					List<String> chestsAll = cCFG.getStringList("Chests");
					String worldname = e.getBlock().getWorld().getName();
					int x = e.getBlock().getX();
					int y = e.getBlock().getY();
					int z = e.getBlock().getZ();
					int data = e.getBlock().getData();
					String Chest = worldname + ":" + x + ":" + y + ":" + z + ":" + data;
					// Only an exact string match is removed, every entry of it. The block data must
					// equal the data saved at placement.
					if(chestsAll.contains(Chest)){
					chestsAll.removeAll(Collections.singletonList(Chest));
					cCFG.set("Chests", chestsAll);
					p.sendMessage("§aDelete2");
					try {
						cCFG.save(cfile);
					} catch (IOException e1) {}
				}
				}
				}	
			}
		}
}
