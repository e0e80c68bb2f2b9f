// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

// the one kind of meta that every item stack has here
public class BasicItemMeta implements Damageable, SkullMeta {
	/**
	 * Every item gets this one meta, so it passes instanceof SkullMeta and Damageable for any
	 * material, unlike Bukkit, where the meta type follows the material.
	 */
	private String displayName;
	private List<String> lore;
	private int damage;
	private Integer customModelData;
	private boolean unbreakable;
	private String owner;
	private Map<Enchantment, Integer> enchants = new HashMap<>();
	private PersistentDataContainer container = new PersistentDataContainer();

	@Override public String getDisplayName() { return displayName; }
	@Override public void setDisplayName(String name) { displayName = name; }
	@Override public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	@Override public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
	@Override public int getDamage() { return damage; }
	@Override public void setDamage(int damage) { this.damage = damage; }
	@Override public Integer getCustomModelData() { return customModelData; }
	@Override public void setCustomModelData(Integer data) { customModelData = data; }
	@Override public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }
	@Override public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { return enchants.put(enchantment, level) == null; }
	@Override public PersistentDataContainer getPersistentDataContainer() { return container; }

	@Override
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public BasicItemMeta clone() {
		try {
			BasicItemMeta copy = (BasicItemMeta) super.clone();
			copy.enchants = new HashMap<>(enchants);
			copy.container = container.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
