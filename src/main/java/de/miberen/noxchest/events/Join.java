/*
 * On each join, sets the player's open flag to false and their opened-chest count to 0, keyed by
 * player name, so OpenChest finds both values set.
 */
package de.miberen.noxchest.events;

import de.miberen.noxchest.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Main.ChestOpen.put(e.getPlayer().getName(), false);
		Main.ChestsOpened.put(e.getPlayer().getName(), 0);
	}

}
