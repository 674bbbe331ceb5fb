/*
 * Handles the noxchest command for players with the noxchest permission. create toggles a
 * per-player flag in CreateMode, and addfloor records the blocks around the looked-at block as a
 * named floor in ChestFloors.yml. coins add raises an online player's coin count in Players.yml.
 * The recorded floor is what CreateFloor and CreateChest later rebuild, phase by phase and chest
 * by chest.
 */
package de.miberen.noxchest.commands;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDNoxChest implements CommandExecutor{
	
	/**
	 * Keyed by player name; a missing entry counts as off, so the first create turns it on.
	 */
	public static HashMap<String, Boolean> CreateMode = new HashMap<String, Boolean>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("noxchest")) {
			if(sender instanceof Player) {
				Player p = (Player)sender;
				if(p.hasPermission("noxchest")) {
					if(args.length == 0) {
						p.sendMessage("§6/NoxChest create");
						p.sendMessage("§6/NoxChest addfloor <name>");
						p.sendMessage("§6/NoxChest coins add <name> <amount>");
					}else {
						if(args[0].equalsIgnoreCase("create")) {
							Boolean CMode = CreateMode.get(p.getName());
							if(CMode != null) {
								if(CMode) {
									CreateMode.put(p.getName(), false);
								}else {
									CreateMode.put(p.getName(), true);
								}
							}else {
								CreateMode.put(p.getName(), true);
							}
						}else if(args[0].equalsIgnoreCase("addfloor")) {
							if(args.length == 2) {
								CreateFloor(p, args[1]);
							}else {
								p.sendMessage("§aBitte benutze §6/noxchest addfloor <ChestName>");
							}
						}else if(args[0].equalsIgnoreCase("coins")) {
							Coins(p, args);
						}
					}
				}else {
					p.sendMessage("§4Dazu hast du keine Rechte");
				}
			}
		}
		// true is returned in every case, so Bukkit never prints the command's usage text; senders
		// that are not players get no reply.
		return true;
	}
	
	private void Coins(Player p, String[] args) {
		if(args.length >= 4) {
			if(args[1].equalsIgnoreCase("add")) {
				Player Target = Bukkit.getPlayer(args[2]);
				if(Target != null) {
					File PlayersFile= new File(Main.getPlugin().getDataFolder(), "Players.yml");
					YamlConfiguration PYML = YamlConfiguration.loadConfiguration(PlayersFile);
					// A player with no entry reads as 0 coins. A non numeric amount gives nothing.
					int Coins = PYML.getInt(Target.getUniqueId()+".Coins");
					int ADD;
					try {
						ADD = Integer.valueOf(args[3]);
					} catch (NumberFormatException e) {
						p.sendMessage("§6"+args[3]+" §aist keine Zahl");
						return;
					}
					// A negative amount lowers the balance, and the sum is plain int arithmetic
					// that wraps past the int range.
					int Now = Coins+ADD;
					PYML.set(Target.getUniqueId()+".Coins", Now);
					try {
						PYML.save(PlayersFile);
						// The target only hears of the coins if saving works; a failed save is
						// dropped silently.
						Target.sendMessage("§ayou got §6"+args[3]+" Coins §afrom §6"+p.getName());
					} catch (IOException e) {}
				}else {
					p.sendMessage("§6"+args[2]+" §aist nicht online");
				}
			}
		}
	}
	
	public void CreateFloor(Player p, String Name) {
		// null lets only air count as see-through, and the reach is 5 blocks.
		Block b = p.getTargetBlock(null, 5);
		
		//Phase 1
		addBlock(b, 1, 0, 0, Name);
		//Phase 2
		addBlock(b, 2, 1, 0, Name);
		// Phase 2 is the eight blocks around the centre. Phases 3 and 4 are the twelve blocks at
		// distance 2 and 3 along and beside each axis, and phase 5 fills the corner gaps.
		addBlock(b, 2, 0, 1, Name);
		addBlock(b, 2, 1, 1, Name);
		addBlock(b, 2, 1, -1, Name);
		addBlock(b, 2, -1, -1, Name);
		addBlock(b, 2, -1, 1, Name);
		addBlock(b, 2, 0, -1, Name);
		addBlock(b, 2, -1, 0, Name);
		//Phase 3
		addBlock(b, 3, 2, 0, Name);
		addBlock(b, 3, -2, 0, Name);
		addBlock(b, 3, 0, 2, Name);
		addBlock(b, 3, 0, -2, Name);
		addBlock(b, 3, 2, 1, Name);
		addBlock(b, 3, 2, -1, Name);
		addBlock(b, 3, -2, 1, Name);
		addBlock(b, 3, -2, -1, Name);
		addBlock(b, 3, 1, 2, Name);
		addBlock(b, 3, -1, 2, Name);
		addBlock(b, 3, 1, -2, Name);
		addBlock(b, 3, -1, -2, Name);
		//Phase 4
		addBlock(b, 4, 3, 0, Name);
		addBlock(b, 4, -3, 0, Name);
		addBlock(b, 4, 0, 3, Name);
		addBlock(b, 4, 0, -3, Name);
		addBlock(b, 4, 3, 1, Name);
		addBlock(b, 4, 3, -1, Name);
		addBlock(b, 4, -3, 1, Name);
		addBlock(b, 4, -3, -1, Name);
		addBlock(b, 4, 1, 3, Name);
		addBlock(b, 4, -1, 3, Name);
		addBlock(b, 4, 1, -3, Name);
		addBlock(b, 4, -1, -3, Name);
		//Phase 5
		addBlock(b, 5, 2, 2, Name);
		addBlock(b, 5, -2, -2, Name);
		addBlock(b, 5, 2, -2, Name);
		addBlock(b, 5, -2, 2, Name);
		addBlock(b, 5, 3, 2, Name);
		addBlock(b, 5, -3, -2, Name);
		addBlock(b, 5, 3, -2, Name);
		addBlock(b, 5, -3, 2, Name);
		addBlock(b, 5, 2, 3, Name);
		addBlock(b, 5, -2, -3, Name);
		addBlock(b, 5, -2, 3, Name);
		addBlock(b, 5, 2, -3, Name);
		
		//Chests
		addChest(b, 3, 1, 1, Name);
		// Eight chest spots sit one block above the floor, beside the ends of the distance-3 arms.
		addChest(b, -3, 1, 1, Name);
		addChest(b, -3, 1, -1, Name);
		addChest(b, 3, 1, -1, Name);
		addChest(b, 1, 1, 3, Name);
		addChest(b, 1, 1, -3, Name);
		addChest(b, -1, 1, -3, Name);
		addChest(b, -1, 1, 3, Name);
	}
	
	/**
	 * Reads, appends to and saves ChestFloors.yml on every call, so running addfloor twice for one
	 * name appends a second copy of every entry.
	 */
	public void addBlock(Block block, int Phase, int X, int Z, String FloorName) {
		File ChestFloorsFile= new File("plugins/NoxChest", "ChestFloors.yml");
		YamlConfiguration ChestFloorsYAML = YamlConfiguration.loadConfiguration(ChestFloorsFile);
		
		List<String> Blocks = ChestFloorsYAML.getStringList("ChestFloors."+FloorName+".Phase"+Phase);
		// Example: a stone block at offset 1,0 with data 0 becomes STONE:1:0:0, the
		// MATERIAL:X:Z:data form CreateFloor reads.
		Blocks.add(block.getLocation().add(X, 0, Z).getBlock().getType()+":"+X+":"+Z+":"+block.getLocation().add(X, 0, Z).getBlock().getData());
		
		ChestFloorsYAML.set("ChestFloors."+FloorName+".Phase"+Phase, Blocks);
		
		try {
			// A failed save is ignored, so the entry is lost without any message.
			ChestFloorsYAML.save(ChestFloorsFile);
		} catch (IOException e) {
		}
	}
	
	public void addChest(Block block, int X, int Y, int Z, String FloorName) {
		File ChestFloorsFile= new File("plugins/NoxChest", "ChestFloors.yml");
		YamlConfiguration ChestFloorsYAML = YamlConfiguration.loadConfiguration(ChestFloorsFile);
		
		List<String> Blocks = ChestFloorsYAML.getStringList("ChestFloors."+FloorName+".Chests");
		// The original block is recorded before it is replaced with glass below, so the stored
		// type is never the glass marker.
		Blocks.add(block.getLocation().add(X, Y, Z).getBlock().getType()+":"+X+":"+Y+":"+Z+":"+block.getLocation().add(X, Y, Z).getBlock().getData());
		
		ChestFloorsYAML.set("ChestFloors."+FloorName+".Chests", Blocks);
		block.getLocation().add(X, Y, Z).getBlock().setType(Material.GLASS);
		
		try {
			ChestFloorsYAML.save(ChestFloorsFile);
		} catch (IOException e) {
		}
	}
}
