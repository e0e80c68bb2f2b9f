// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.inventory;

import org.bukkit.Material;

// slots 0..35 hold items, 36..39 are boots, leggings, chestplate and helmet
public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory() {
		super(40, "Inventory");
		storage = 36;
	}

	public int getHeldItemSlot() { return heldItemSlot; }

	public ItemStack getItemInMainHand() {
		ItemStack hand = getItem(heldItemSlot);
		return hand == null ? new ItemStack(Material.AIR, 0) : hand;
	}

	public void setLeggings(ItemStack item) { setItem(37, item); }

	public ItemStack getHelmet() { return getItem(39); }

	public void setHelmet(ItemStack item) { setItem(39, item); }
}
