// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.inventory;

public class Inventory {
	final String title;
	private final ItemStack[] items;
	// addItem fills slots below this one
	int storage;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
		storage = size;
	}

	public ItemStack getItem(int slot) { return items[slot]; }

	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public ItemStack[] getContents() { return items.clone(); }

	public void clear() {
		for (int i = 0; i < items.length; i++) {
			items[i] = null;
		}
	}

	// each item into the first empty slot; what finds none is dropped
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			for (int i = 0; i < storage; i++) {
				if (items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}
}
