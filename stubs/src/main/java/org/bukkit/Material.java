// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit;

public enum Material {
	AIR(true), STONE(true), WATER(true), SLIME_BLOCK(true), BARRIER(true), END_PORTAL(true), NETHER_PORTAL(true),
	ENDER_CHEST(true), OAK_SIGN(true), DIAMOND_BLOCK(true), GOLD_BLOCK(true), PLAYER_HEAD(true),
	BOW(false), ARROW(false), IRON_HOE(false);

	private final boolean block;

	Material(boolean block) { this.block = block; }

	public boolean isBlock() { return block; }

	// "arrow", "ARROW" or "minecraft:arrow"; null when there is no such material
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.trim().toUpperCase().replace("MINECRAFT:", "").replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
