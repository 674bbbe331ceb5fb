/*
 * Opens a per-player menu when a player right-clicks a chest whose position is listed in
 * Chests.yml. The handler rebuilds the chest's key from the clicked block and compares it with
 * each stored entry. On a match it cancels the normal chest opening and keeps the chest's location
 * and data under the player's name.
 */
package de.miberen.noxchest.events;

import de.miberen.noxchest.chestsystem.SetMenuInv;
import de.miberen.noxchest.main.Main;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ChestKlick implements Listener{
	
	@EventHandler
	public void onChestClick(PlayerInteractEvent e){
		
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.CHEST){
			Player p = e.getPlayer();
			// The file is read again on each click, so entries saved by Create are seen at once.
			File cfile = new File("plugins/NoxChest", "Chests.yml");
			YamlConfiguration cCFG = YamlConfiguration.loadConfiguration(cfile);
			
			String worldname = e.getClickedBlock().getWorld().getName();
			int x = e.getClickedBlock().getX();
			int y = e.getClickedBlock().getY();
			int z = e.getClickedBlock().getZ();
			int data = e.getClickedBlock().getData();
			// This is the same key format Create writes: world "world", block 10, 64, -5 and data
			// 2 give "world:10:64:-5:2".
			String loc = worldname + ":" + x + ":" + y + ":" + z + ":" + data;
			for(String s : cCFG.getStringList("Chests")){
				if(s.equals(loc)){
					e.setCancelled(true);
					// The menu must be built before openInventory below reads it from Main.MenuInv.
					// ChestL and ChestState are kept for the later menu click.
					SetMenuInv.setMenuInv(p);
					Main.ChestL.put(p.getName(), e.getClickedBlock().getLocation());
					Main.ChestState.put(p.getName(), e.getClickedBlock().getData());
					p.openInventory(Main.MenuInv.get(p.getName()));
					// Stops after the first match, so duplicate entries in the list change
					// nothing.
					break;
				}
			}
		}
	}

}
