// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.block;

import org.bukkit.Material;

// The block that a world keeps at one place; a sign's state keeps its lines.
public class Block {
	private Material type;
	private BlockState state;

	public Block(Material type) { setType(type); }

	public Material getType() { return type; }

	public void setType(Material type) {
		this.type = type;
		state = type.name().endsWith("_SIGN") ? new Sign() : new BlockState();
	}

	public BlockState getState() { return state; }
}
