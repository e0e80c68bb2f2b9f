// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta extends Cloneable {
	String getDisplayName();
	void setDisplayName(String name);
	List<String> getLore();
	void setLore(List<String> lore);
	Integer getCustomModelData();
	void setCustomModelData(Integer data);
	void setUnbreakable(boolean unbreakable);
	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);
	PersistentDataContainer getPersistentDataContainer();
	ItemMeta clone();
}
