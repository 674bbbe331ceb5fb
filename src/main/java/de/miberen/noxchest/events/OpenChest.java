/*
 * Lets a player who has bought an opening open four of eight chests placed around their stored
 * chest location. A right-click on one of those positions plays the lid animation, records the
 * position and calls GenerateReward. The fourth opening clears the open flag and starts a
 * repeating task. That task waits for OPhase to reach 8, then clears the opened list and calls
 * ResetFloor. All state is kept in Main maps keyed by player name.
 */
package de.miberen.noxchest.events;

import de.miberen.noxchest.chestsystem.ResetFloor;
import de.miberen.noxchest.main.Main;
import de.miberen.noxchest.rewardsystem.GenerateReward;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.BlockPosition;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftMagicNumbers;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class OpenChest implements Listener{
	
	
	@EventHandler
	public void onKlick(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && Main.ChestOpen.get(e.getPlayer().getName()) != null){
			// ChestsOpened counts the openings before the current one: at 0, 1 and 2 it is
			// incremented, and at 3 the fourth opening ends the phase.
			if(Main.ChestOpen.get(e.getPlayer().getName()).booleanValue() == true && Main.ChestsOpened.get(e.getPlayer().getName()).intValue() < 4){
				final Player p = e.getPlayer();
			
			Location ChestLoc = e.getClickedBlock().getLocation();
			ChestLoc.add(0.5, 0, 0.5);
			
			// These are eight positions one block above ChestL, offset 3 and 1 blocks in x and z
			// in every sign combination.
			List<String> toChest = new ArrayList<>();
			toChest.add(AddChestList(p, 3, 1));
			toChest.add(AddChestList(p, 3, -1));
			toChest.add(AddChestList(p, -3, 1));
			toChest.add(AddChestList(p, -3, -1));
			toChest.add(AddChestList(p, 1, 3));
			toChest.add(AddChestList(p, 1, -3));
			toChest.add(AddChestList(p, -1, 3));
			toChest.add(AddChestList(p, -1, -3));
			
			Main.ResetToChests.put(p.getName(), toChest);
			
			// Both sides must give the same string: ChestL at 10.5, 64.0, 20.5 with offset 3, 1
			// gives "13.5:65.0:21.5", which equals a clicked block at 13, 65, 21 after its 0.5
			// shift.
			if(toChest.contains(ChestLoc.getX() + ":" + ChestLoc.getY() + ":" + ChestLoc.getZ())){
				e.setCancelled(true);
				
				OpenAnimation(e.getClickedBlock());
				
				List<String> ChestList = Main.Opened.get(p.getName());
				if(ChestList == null){
					List<String> lis = new ArrayList<>();
					Main.Opened.put(p.getName(), lis);
				}
				final List<String> OpenedChestsList = Main.Opened.get(p.getName());
				// A position already in the list gives no second reward and is not counted.
				if(!OpenedChestsList.contains(ChestLoc.getX() + ":" + ChestLoc.getY() + ":" + ChestLoc.getZ())){
					OpenedChestsList.add(ChestLoc.getX() + ":" + ChestLoc.getY() + ":" + ChestLoc.getZ());
				
					Main.Opened.put(p.getName(), OpenedChestsList);
				
					GenerateReward.Generate(p, e.getClickedBlock().getLocation());
				
					if(Main.ChestsOpened.get(p.getName()).intValue() == 3){
						Main.ChestOpen.put(p.getName(), false);
						
						// The task runs every tick from now on, and its id is stored so run can
						// cancel the task itself.
						Main.WaitTaskID.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
							
							@SuppressWarnings("deprecation")
							@Override
							public void run() {
								if(Main.OPhase.get(p.getName()).intValue() == 8){

								
								Bukkit.getScheduler().cancelTask(Main.WaitTaskID.get(p.getName()).intValue());
								// This clears the same list object that Opened holds.
								OpenedChestsList.clear();
								Main.Opened.put(p.getName(), OpenedChestsList);
								ResetFloor.ResetFloor(Main.ChestL.get(p.getName()), p);
								}
								
							}
						}, 0l, 1l));
					}else{
						Main.ChestsOpened.put(p.getName(), Main.ChestsOpened.get(p.getName())+1);
					}
				}
			}
		}
		}
	}
	
	
	/**
	 * Works on a copy so the location held in ChestL is not moved.
	 */
	String AddChestList(Player p, int x, int z){
		Location ChestLoc = Main.ChestL.get(p.getName());
		Location ChestLoc_B = new Location(ChestLoc.getWorld(), ChestLoc.getX(), ChestLoc.getY(), ChestLoc.getZ());
		ChestLoc_B.add(x, 1, z);
		String loc = ChestLoc_B.getX() + ":" + ChestLoc_B.getY() + ":" + ChestLoc_B.getZ();
		return loc;
	}
	
	
	public void ChestOpening(){
		
	}
	
	/**
	 * Sends the chest block action that shows the lid opening without opening an inventory.
	 */
	public static void OpenAnimation(Block b){
		Location loc = b.getLocation();
		((CraftWorld)loc.getWorld()).getHandle().playBlockAction(new BlockPosition(b.getX(), b.getY(), b.getZ()), CraftMagicNumbers.getBlock(b), 1, 1);
	}

}
