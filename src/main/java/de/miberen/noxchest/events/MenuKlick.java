/*
 * Buys and starts a chest opening from the menu built in ChestKlick. The clicked item is matched
 * to a type in ChestTypes.yml, and that type's Price is taken from the player's Coins in
 * Players.yml. On success the player is moved onto the chest and the chest block is removed. Open
 * state is then set in Main, and CreateFloor builds at the spot one block lower. All of this
 * relies on ChestL holding the location ChestKlick stored for the same player name.
 */
package de.miberen.noxchest.events;

import de.miberen.noxchest.chestsystem.CreateFloor;
import de.miberen.noxchest.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuKlick implements Listener{
	
	

	@EventHandler
	public void onKlick(InventoryClickEvent e){
		if(e.getInventory().getTitle().contains("§6Treasure Chest")){
			
			
		
		
			// Cancelling keeps the menu items from being taken or moved.
			e.setCancelled(true);
	
		File typeCFG = new File(Main.getPlugin().getDataFolder()  , "ChestTypes.yml");
		YamlConfiguration type = YamlConfiguration.loadConfiguration(typeCFG);
		File playerCFG = new File(Main.getPlugin().getDataFolder()  , "Players.yml");
		YamlConfiguration player = YamlConfiguration.loadConfiguration(playerCFG);
		// Each top-level key is one chest type name.
		for(String var : type.getKeys(false)){
			// A type matches only when both ItemID and display Name equal those of the clicked
			// item. A click outside the window has no item.
			if(e.getCurrentItem() != null && type.getInt(var + ".ItemID") == e.getCurrentItem().getTypeId() && type.getString(var + ".Name").equals(e.getCurrentItem().getItemMeta().getDisplayName())){
				Player p = (Player)e.getWhoClicked();
				// A player with no Coins entry is first saved with 0.
				if(!player.isSet(p.getUniqueId() + ".Coins")){
					player.set(p.getUniqueId() + ".Coins", 0);
					try {
						player.save(playerCFG);
					} catch (IOException e1) {}
				}
				int coins = player.getInt(p.getUniqueId() + ".Coins");
				int price = type.getInt(var + ".Price");
				// For example, 100 coins and a price of 60 leave 40, while 50 coins and a price of
				// 60 only send the message.
				if(coins >= price){
					int newcoins = coins - price;
					player.set(p.getUniqueId() + ".Coins", newcoins);
					// All opening steps are inside this try, so they run only when saving the new
					// balance did not throw.
					try {
						player.save(playerCFG);
					
					
					
						String OpenM = type.getString(var + ".OpenMessage");
						if(OpenM != null){
							String OpenMFinish = OpenM.replace("%p", p.getName());
							OpenMFinish = OpenMFinish.replace("%n", type.getString(var + ".Name"));
							Bukkit.broadcastMessage(OpenMFinish);
						}
					
					
						Location ChestLoc = Main.ChestL.get(e.getWhoClicked().getName());
						// Location.add changes this object in place, moving it to the block's
						// centre.
						ChestLoc.add(0.5, 0, 0.5);
						e.getWhoClicked().teleport(ChestLoc);
					
						Main.ChestOpen.put(e.getWhoClicked().getName() , true);
						Main.ChestsOpened.put(e.getWhoClicked().getName(), 0);
						Main.ChestL.get(e.getWhoClicked().getName()).getBlock().setType(Material.AIR);
						Main.ChestOpenName.put(e.getWhoClicked().getName(), var.toLowerCase());
					
						CreateFloor.CreateFloor(var.toLowerCase(), Main.ChestL.get(e.getWhoClicked().getName()).subtract(0, 1, 0), p);
					

					} catch (IOException e1) {}
				}else{
					p.sendMessage("§4You dont have Coins");
				}
			}
		}
	
		}
	}
}
