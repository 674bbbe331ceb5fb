/*
 * Creates Config.yml with the menu slot count, the menu display name and the
 * PriceSystem.OwnPaySystem flag when the file is absent; an existing file is left untouched, even
 * if it lacks some of these keys.
 */
package de.miberen.noxchest.filesystem;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class CreateConfig {
  public static void Create() {
    File ConfigFile = new File(Main.getPlugin().getDataFolder(), "Config.yml");
    if(ConfigFile.exists() == false) {
      YamlConfiguration yml = YamlConfiguration.loadConfiguration(ConfigFile);
      //Menu
      yml.set("Menu.Slots", 45);
      yml.set("Menu.Displayname", "§aNoxChest");
      //Price
      yml.set("PriceSystem.OwnPaySystem", true);
      try {
        yml.save(ConfigFile);
      }
      catch(IOException e) {
      }
    }
  }
}
