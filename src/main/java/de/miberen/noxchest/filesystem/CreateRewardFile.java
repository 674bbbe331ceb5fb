/*
 * Seeds Rewards.yml with four reward sections, default, stone, iron and diamond, when the file
 * does not exist. Every section sets Command, Text, ItemID and Firework; iron and diamond also set
 * Sound, and only iron sets Message.
 */
package de.miberen.noxchest.filesystem;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class CreateRewardFile {
  public static void Create() {
    File RewardsFile = new File(Main.getPlugin().getDataFolder(), "Rewards.yml");
    if(RewardsFile.exists() == false) {
      YamlConfiguration RewardsYML = YamlConfiguration.loadConfiguration(RewardsFile);
      RewardsYML.set("default.Command", "say Test");
      RewardsYML.set("default.Text", "say Test");
      RewardsYML.set("default.ItemID", 137);
      RewardsYML.set("default.Firework", false);
      
      // The %p placeholder is stored literally inside the command text; nothing here substitutes
      // it.
      RewardsYML.set("stone.Command", "give %p minecraft:stone");
      RewardsYML.set("stone.Text", "Stone");
      RewardsYML.set("stone.ItemID", 1);
      RewardsYML.set("stone.Firework", false);
      
      RewardsYML.set("iron.Command", "give %p minecraft:iron_ingot");
      RewardsYML.set("iron.Text", "§6Iron");
      RewardsYML.set("iron.ItemID", 265);
      // Message carries %p and %r as literal text; no other section has a Message key.
      RewardsYML.set("iron.Message", "§6%p §afound rare§6 %r");
      RewardsYML.set("iron.Firework", true);
      RewardsYML.set("iron.Sound", "IRONGOLEM_DEATH");
      
      RewardsYML.set("diamond.Command", "give %p minecraft:diamond");
      RewardsYML.set("diamond.Text", "§aDiamond");
      RewardsYML.set("diamond.ItemID", 264);
      RewardsYML.set("diamond.Firework", true);
      RewardsYML.set("diamond.Sound", "ENDERDRAGON_DEATH");
      try {
        RewardsYML.save(RewardsFile);
      }
      catch(IOException io) {
      }
    }
  }
}
