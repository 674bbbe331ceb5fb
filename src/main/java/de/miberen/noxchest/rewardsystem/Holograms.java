package de.miberen.noxchest.rewardsystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class Holograms
{
	/**
	 * What each hologram spawned, keyed by "world:x:y:z" of the chest it stands above.
	 */
	static HashMap<String, List<Entity>> Spawned = new HashMap<String, List<Entity>>();
	
	@SuppressWarnings("deprecation")
	public static void CreateHologram(Location loc, String Text, int ItemID)
	{
		// An invisible stand without gravity carries the Text as its shown name.
		final ArmorStand Stand = loc.getWorld().spawn(loc, ArmorStand.class);
		Stand.setVisible(false);
		Stand.setGravity(false);
		Stand.setCustomName(Text);
		Stand.setCustomNameVisible(true);
		// The item rides the stand, so it floats there, and nobody can pick it up.
		final Item Drop = loc.getWorld().dropItem(loc, new ItemStack(ItemID));
		Drop.setPickupDelay(Integer.MAX_VALUE);
		Stand.setPassenger(Drop);
		
		List<Entity> Hologram = new ArrayList<Entity>();
		Hologram.add(Stand);
		Hologram.add(Drop);
		// loc is one block above the chest.
		Spawned.put(Key(loc, 1), Hologram);
	}
	
	/**
	 * loc lies in the chest block itself. Where no hologram was made, nothing happens.
	 */
	public static void DeleteHologram(Location loc)
	{
		List<Entity> Hologram = Spawned.remove(Key(loc, 0));
		if(Hologram != null)
		{
			for(Entity Part : Hologram)
			{
				Part.remove();
			}
		}
	}
	
	/**
	 * "world:x:y:z" of the chest, Above blocks below loc.
	 */
	private static String Key(Location loc, int Above)
	{
		Block Chest = loc.getBlock();
		return loc.getWorld().getName() + ":" + Chest.getX() + ":" + (Chest.getY() - Above) + ":" + Chest.getZ();
	}
}
