/*
 * Writes ChestTypes.yml with one sample chest type, oldchest, only when the file is missing: a
 * display name, item id, menu slot, price, open message and a Rewards list. Each Rewards entry is
 * name:number, and its names match the sections seeded in Rewards.yml.
 */
package de.miberen.noxchest.filesystem;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class CreateChestTypesFile {
  public static void Create() {
    File ChestTypesFile = new File(Main.getPlugin().getDataFolder(), "ChestTypes.yml");
    if(ChestTypesFile.exists() == false) {
      YamlConfiguration ChestTypesYML = YamlConfiguration.loadConfiguration(ChestTypesFile);
      ChestTypesYML.set("oldchest.Name", "§6Old Chest");
      ChestTypesYML.set("oldchest.ItemID", 54);
      ChestTypesYML.set("oldchest.Slot", 10);
      ChestTypesYML.set("oldchest.Price", 100);
      ChestTypesYML.set("oldchest.OpenMessage", "§6%p §aopening a§6 old chest");
      List<String> list = new ArrayList<String>();
      list.add("default:50");
      list.add("stone:100");
      list.add("diamond:15");
      list.add("iron:30");
      ChestTypesYML.set("oldchest.Rewards", list);
      try {
        ChestTypesYML.save(ChestTypesFile);
      }
      catch(IOException io) {
      }
    }
  }
}
