/*
 * Picks a weighted random reward for the chest a player opened and carries it out at that chest.
 * It reads the chest's reward list from ChestTypes.yml, checks each entry in Rewards.yml, and runs
 * the chosen reward's command as the console. It then adds an optional firework, a hologram, an
 * optional sound and an optional broadcast, all at the same shifted location.
 */
package de.miberen.noxchest.rewardsystem;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class GenerateReward
{
	public static void Generate(Player player, Location loc)
	{
		// Changes the passed Location in place to the centre of the block top, so the caller's
		// object moves too.
		loc.add(0.5, 1, 0.5);
		
		//Lade ChestTypes.yml
		final File ChestTypesFile = new File("plugins/NoxChest", "ChestTypes.yml");
		final YamlConfiguration ChestTypes = YamlConfiguration.loadConfiguration(ChestTypesFile);	
		//Lade Rewards.yml
		final File RewardsFile = new File("plugins/NoxChest", "Rewards.yml");
		final YamlConfiguration Rewards = YamlConfiguration.loadConfiguration(RewardsFile);
		
		// The chest name comes from a map keyed by player name, so it must be set for this player
		// before the call.
		String ChestName = Main.ChestOpenName.get(player.getName());
		
		List<String> RandomRewards = new ArrayList<String>();
		if(ChestTypes.getStringList(ChestName.toLowerCase() + ".Rewards") != null)
		{
			for(String Reward : ChestTypes.getStringList(ChestName + ".Rewards"))
			{	
				// Entries look like "name:weight", and the name goes into the pool weight times.
				// For example, "gold:3" and "iron:1" give gold a 3 in 4 chance.
				String[] reward = Reward.split(":");
				Integer MaxRandom = Integer.valueOf(reward[1]);
				if(Rewards.isSet(reward[0] + ".Command"))
				{
					for(int i = 0; i < MaxRandom; i++)
					{
						RandomRewards.add(reward[0]);
					}
				}
				else
				{
					Bukkit.broadcastMessage("§6" + Reward + " §awurde nicht gesetzt");
				}
				
			}
			Random r = new Random();
			// If no entry had a Command, the pool is empty and nextInt throws
			// IllegalArgumentException.
			int Reward = r.nextInt(RandomRewards.size());
			
			String Command = Rewards.getString(RandomRewards.get(Reward) + ".Command");
			String Text = Rewards.getString(RandomRewards.get(Reward) + ".Text");
			// %p in the command is replaced with the player's name.
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), Command.replace("%p", player.getName()));
			final boolean Firework = Rewards.getBoolean(RandomRewards.get(Reward) + ".Firework");
			if(Firework)
			{		
				SpawnFirework(loc);
			}
			final int ItemID = Rewards.getInt(RandomRewards.get(Reward) + ".ItemID");
			Holograms.CreateHologram(loc, Text, ItemID);
			final String Sound = Rewards.getString(RandomRewards.get(Reward) + ".Sound");
			if(Sound != null)
			{
				PlaySound(Sound, loc);
			}
			final String Message = Rewards.getString(RandomRewards.get(Reward) + ".Message");
			if(Rewards.isSet(RandomRewards.get(Reward) + ".Message"))
			{
				// %p becomes the player's name and %r becomes the reward's Text.
				Bukkit.broadcastMessage(Message.replace("%p", player.getName()).replace("%r", Text));
			}
		}
	}

	private static void SpawnFirework(Location Loc)
	{
		final Firework Firework = Bukkit.getWorld(Loc.getWorld().getName()).spawn(Loc, Firework.class);
		final FireworkMeta FireworkMeta = Firework.getFireworkMeta();
		// One trailing large green ball that fades to blue.
		FireworkMeta.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL_LARGE).withColor(Color.GREEN).withFade(Color.BLUE).build());
		FireworkMeta.setPower(1);
		Firework.setFireworkMeta(FireworkMeta);
		// The task first runs after 2 ticks and cancels itself on that run, so the firework
		// detonates once. Each firework keeps its own task id, so tasks started together
		// cancel themselves and not each other.
		final int[] TaskID = new int[1];
		TaskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable()
		{
			@Override
			public void run() 
			{
				Firework.detonate();
				Bukkit.getScheduler().cancelTask(TaskID[0]);
			}
		}, 2L, 1L);
	}
	
	public static void PlaySound(String StringSound, Location Loc)
	{
		// The name must match a Sound constant exactly, or valueOf throws
		// IllegalArgumentException. Volume is 2 and pitch is 1.
		Bukkit.getWorld(Loc.getWorld().getName()).playSound(Loc, Sound.valueOf(StringSound), 2F, 1F);
	}
}
