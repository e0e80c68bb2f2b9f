// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BasicItemMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private ItemMeta meta = new BasicItemMeta();

	// every stack here is of one item
	public ItemStack(Material type, int amount) { this.type = type; }

	public ItemStack(Material type, int amount, short damage) { this(type, amount); }

	public Material getType() { return type; }

	public void setType(Material type) { this.type = type; }

	// a copy: changes count once it is set back
	public ItemMeta getItemMeta() { return meta.clone(); }

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}
}
