/*
 * Plugin entry point: on enable it stores itself in a static field, registers five event listeners
 * and the noxchest command executor, seeds the four YAML files when they are missing, and sets
 * CreateMode to false for each online player. The public static HashMaps are shared state that
 * other classes can read and write directly through the class name, and all of them are keyed by
 * String.
 */
package de.miberen.noxchest.main;

import de.miberen.noxchest.commands.CMDNoxChest;
import de.miberen.noxchest.events.ChestKlick;
import de.miberen.noxchest.events.Create;
import de.miberen.noxchest.events.Join;
import de.miberen.noxchest.events.MenuKlick;
import de.miberen.noxchest.events.OpenChest;
import de.miberen.noxchest.filesystem.CreateChestFloors;
import de.miberen.noxchest.filesystem.CreateChestTypesFile;
import de.miberen.noxchest.filesystem.CreateConfig;
import de.miberen.noxchest.filesystem.CreateRewardFile;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
  
  /**
   * Set at the start of onEnable, so getPlugin returns null before that point.
   */
  private static Main plugin;
  public static HashMap<String, Integer> OPhase = new HashMap<String, Integer>();
  public static HashMap<String, Integer> TaskID = new HashMap<String, Integer>();
  public static HashMap<String, Integer> WaitTaskID = new HashMap<String, Integer>();
  
  public static HashMap<String, Location> ChestL = new HashMap<String, Location>();
  public static HashMap<String, Inventory> MenuInv = new HashMap<String, Inventory>();
  public static HashMap<String, List<String>> Chests = new HashMap<String, List<String>>();
  public static HashMap<String, Boolean> ChestOpen = new HashMap<String, Boolean>();
  public static HashMap<String, Integer> ChestsOpened = new HashMap<String, Integer>();
  
  public static HashMap<String, List<String>> ResetToChests = new HashMap<String, List<String>>();
  
  public static HashMap<String, List<String>> Opened = new HashMap<String, List<String>>();
  
  public static HashMap<String, Byte> ChestState = new HashMap<String, Byte>();
  public static HashMap<String, String> ChestOpenName = new HashMap<String, String>();
  
  
  @Override
  public void onEnable() {
    // Must come before the file-seeding calls below, because each of them builds its path from
    // Main.getPlugin().getDataFolder().
    plugin = this;
    PluginManager pm = Bukkit.getPluginManager();
    
    pm.registerEvents(new Create(), this);
    pm.registerEvents(new MenuKlick(), this);
    pm.registerEvents(new ChestKlick(), this);
    
    pm.registerEvents(new OpenChest(), this);
    pm.registerEvents(new Join(), this);
    
    //Minecraft commands
    this.getCommand("noxchest").setExecutor(new CMDNoxChest());
    
    //Create Files
    CreateChestFloors.Create();
    CreateChestTypesFile.Create();
    CreateRewardFile.Create();
    CreateConfig.Create();
    //startup for players create statement
    for(Player player : Bukkit.getOnlinePlayers()) {
      CMDNoxChest.CreateMode.put(player.getName(), false);
    }
    
  }
  public static Main getPlugin() {
    return plugin;
  }
  
  
}
