/*
 * Seeds ChestFloors.yml in the plugin data folder with block-layout lists for the "default" and
 * "oldchest" chest types, but only when the file does not exist yet, so a server owner's edits are
 * never overwritten. Create decides whether to seed and then calls CreatePhase once per list. Each
 * call loads the file from disk, adds one list under ChestFloors.<type>.<phase> and saves, so
 * every call builds on what the earlier calls wrote. Entries are colon-separated strings: four
 * fields each in the phase lists, five in the oldchest Chests list.
 */
package de.miberen.noxchest.filesystem;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class CreateChestFloors {
  public static void Create() {
    File ChestFloorsFile = new File(Main.getPlugin().getDataFolder(), "ChestFloors.yml");
    // Checked once, before any write; after the first CreatePhase saves, the file exists, so this
    // guard is what stops the whole block from running on later starts.
    if(ChestFloorsFile.exists() == false) {
      //Default
      CreatePhase("default", "Phase1", "LEAVES:0:0:4- ");
      CreatePhase("default", "Phase2", "SMOOTH_STAIRS:1:0:0- SMOOTH_STAIRS:0:1:2- SMOOTH_BRICK:1:1:0- SMOOTH_BRICK:1:-1:0- SMOOTH_BRICK:-1:-1:0- SMOOTH_BRICK:-1:1:0- SMOOTH_STAIRS:0:-1:3- SMOOTH_STAIRS:-1:0:1");
      CreatePhase("default", "Phase3", "SMOOTH_BRICK:2:0:0- SMOOTH_BRICK:-2:0:0- SMOOTH_BRICK:0:2:0- SMOOTH_BRICK:0:-2:0- SMOOTH_BRICK:2:1:0- SMOOTH_BRICK:2:-1:0- SMOOTH_BRICK:-2:1:0- SMOOTH_BRICK:-2:-1:0- SMOOTH_BRICK:1:2:0- SMOOTH_BRICK:-1:2:0- SMOOTH_BRICK:1:-2:0- SMOOTH_BRICK:-1:-2:0");
      CreatePhase("default", "Phase4", "SMOOTH_BRICK:3:0:0- SMOOTH_BRICK:-3:0:0- SMOOTH_BRICK:0:3:0- SMOOTH_BRICK:0:-3:0- SMOOTH_BRICK:3:1:0- SMOOTH_BRICK:3:-1:0- SMOOTH_BRICK:-3:1:0- SMOOTH_BRICK:-3:-1:0- SMOOTH_BRICK:1:3:0- SMOOTH_BRICK:-1:3:0- SMOOTH_BRICK:1:-3:0- SMOOTH_BRICK:-1:-3:0");
      CreatePhase("default", "Phase5", "SMOOTH_STAIRS:2:2:1- SMOOTH_STAIRS:-2:-2:0- SMOOTH_STAIRS:2:-2:1- SMOOTH_STAIRS:-2:2:0- SMOOTH_STAIRS:3:2:3- SMOOTH_STAIRS:-3:-2:2- SMOOTH_STAIRS:3:-2:2- SMOOTH_STAIRS:-3:2:3- SMOOTH_STAIRS:2:3:1- SMOOTH_STAIRS:-2:-3:0- SMOOTH_STAIRS:-2:3:0- SMOOTH_STAIRS:2:-3:1");
      //Oldchest
      CreatePhase("oldchest", "Phase1", "GLOWSTONE:0:0:0- ");
      CreatePhase("oldchest", "Phase2", "WOOD:1:0:3- WOOD:0:1:3- WOOD:1:1:5- WOOD:1:-1:5- WOOD:-1:-1:5- WOOD:-1:1:5- WOOD:0:-1:3- WOOD:-1:0:3");
      CreatePhase("oldchest", "Phase3", "WOOD:2:0:5- WOOD:-2:0:5- WOOD:0:2:5- WOOD:0:-2:5- WOOD:2:1:0- WOOD:2:-1:0- WOOD:-2:1:0- WOOD:-2:-1:0- WOOD:1:2:0- WOOD:-1:2:0- WOOD:1:-2:0- WOOD:-1:-2:0");
      CreatePhase("oldchest", "Phase4", "WOOD:3:0:1- WOOD:-3:0:1- WOOD:0:3:1- WOOD:0:-3:1- WOOD:3:1:5- WOOD:3:-1:5- WOOD:-3:1:5- WOOD:-3:-1:5- WOOD:1:3:5- WOOD:-1:3:5- WOOD:1:-3:5- WOOD:-1:-3:5");
      CreatePhase("oldchest", "Phase5", "SPRUCE_WOOD_STAIRS:2:2:1- SPRUCE_WOOD_STAIRS:-2:-2:2- SPRUCE_WOOD_STAIRS:2:-2:1- SPRUCE_WOOD_STAIRS:-2:2:3- SPRUCE_WOOD_STAIRS:3:2:3- SPRUCE_WOOD_STAIRS:-3:-2:2- SPRUCE_WOOD_STAIRS:3:-2:2- SPRUCE_WOOD_STAIRS:-3:2:3- SPRUCE_WOOD_STAIRS:2:3:1- SPRUCE_WOOD_STAIRS:-2:-3:0- SPRUCE_WOOD_STAIRS:-2:3:0- SPRUCE_WOOD_STAIRS:2:-3:1");
      CreatePhase("oldchest", "Chests", "CHEST:3:1:1:4- CHEST:-3:1:1:5- CHEST:-3:1:-1:5- CHEST:3:1:-1:4- CHEST:1:1:3:2- CHEST:1:1:-3:3- CHEST:-1:1:-3:3- CHEST:-1:1:3:2");
    }
  }
  
  /**
   * Reloads the file on each call instead of sharing one YamlConfiguration, so this save keeps
   * every list written by earlier calls; loading a file that does not exist yet gives an empty
   * configuration.
   */
  private static void CreatePhase(String ChestType, String Phase, String string) {
    File ChestFloorsFile = new File(Main.getPlugin().getDataFolder(), "ChestFloors.yml");
    YamlConfiguration ChestFloorsYML = YamlConfiguration.loadConfiguration(ChestFloorsFile);
    // Entries are joined by "- ", and String.split drops trailing empty strings, so "LEAVES:0:0:4-
    // " yields the single entry LEAVES:0:0:4, while the Phase2 string yields eight entries.
    String[] args = string.split("- ");
    List<String> list = new ArrayList<String>();
    for(String s : args) {
      list.add(s);
    }
    ChestFloorsYML.set("ChestFloors." + ChestType + "." + Phase, list);
    try {
      ChestFloorsYML.save(ChestFloorsFile);
    }
    catch(IOException ioe) {
    }
  }
}
