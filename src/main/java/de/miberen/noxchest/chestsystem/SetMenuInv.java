/*
 * Builds a 45-slot selection menu from ChestTypes.yml and stores it in Main.MenuInv under the
 * player's name.
 */
package de.miberen.noxchest.chestsystem;

import de.miberen.noxchest.main.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetMenuInv {

	public static void setMenuInv(Player p) {
		File ChestTypesFile= new File("plugins/NoxChest", "ChestTypes.yml");
		YamlConfiguration CTY = YamlConfiguration.loadConfiguration(ChestTypesFile);
		Inventory SelectMenu = Bukkit.createInventory(null, 45, "§6Treasure Chest");
		// Each top-level key is one chest type. Its ItemID, Name, Price and Slot give the item,
		// display name, price line and slot, and a later key in the same slot replaces an earlier
		// one.
		for(String Chest : CTY.getKeys(false)) {
			List<String> Lores = new ArrayList<String>();
			ItemStack Stack = new ItemStack(CTY.getInt(Chest+".ItemID"));
			ItemMeta Meta = Stack.getItemMeta();
			Meta.setDisplayName(CTY.getString(Chest+".Name"));
			Lores.add("§aPrice : "+CTY.getInt(Chest+".Price"));
			Meta.setLore(Lores);
			Stack.setItemMeta(Meta);
			SelectMenu.setItem(CTY.getInt(Chest+".Slot"), Stack);
		}
		Main.MenuInv.put(p.getName() , SelectMenu);
	}
}
