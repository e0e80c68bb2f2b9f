// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

// an inventory that a player has open
public class InventoryView {
	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() { return player; }

	public Inventory getTopInventory() { return top; }

	public String getTitle() { return top.title; }
}
