// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment ARROW_INFINITE = new Enchantment();
	public static final Enchantment ARROW_DAMAGE = new Enchantment();
}
