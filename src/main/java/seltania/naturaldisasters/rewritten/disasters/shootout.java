/*
 * Turns the round into a bow fight. Every player gets glowing, thunder and dragon-breath effects,
 * and currentstatus gains "killingrewardspoints". Ender chests are disabled and PvP is enabled in
 * world "world". Each adventure-mode player receives the tagged, unbreakable Infinity and Power
 * bow that Bow builds.
 */
package seltania.naturaldisasters.rewritten.disasters;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import seltania.naturaldisasters.rewritten.gameFunction;
import seltania.naturaldisasters.rewritten.main;
import seltania.naturaldisasters.rewritten.misc.itemTagging;

public class shootout {

	public static void disaster() {

		// The effect gives glowing for 50 seconds at amplifier 10, and the trailing true hides the
		// particles.
		main.sendCommand("effect give @a minecraft:glowing 50 10 true");
		gameFunction.currentstatus.add("killingrewardspoints");
		main.changeSkyColor(1, null);
		main.sendCommand("execute as @a at @a run playsound minecraft:entity.lightning_bolt.thunder master @s "+"~ ~ ~"+" 1");
		main.sendCommand("execute as @a at @a run particle minecraft:dragon_breath "+"~ ~ ~ 0.5 1 0.5 0.06 120");

		gameFunction.disableEnderchests=true;

		Bukkit.getWorld("world").setPVP(true);

		// give player bow with unlimited arrows
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(p.getGameMode()==GameMode.ADVENTURE) {

				p.getInventory().addItem(Bow());
				// An Infinity bow still needs one arrow in the inventory to fire. Putting it in
				// the leggings slot replaces any leggings the player wore.
				p.getInventory().setLeggings(new ItemStack(Material.ARROW, 1));
			}}}
						

	public static ItemStack Bow(){
		ItemStack is = new ItemStack(Material.BOW, 1);
		ItemMeta im = is.getItemMeta();
		
		// The tag goes onto the meta before setItemMeta, so it is stored on the returned item.
		itemTagging.addTagToItem(im, "forbiddenitem");

		// Passing false keeps normal level limits, and level 1 is within them for both
		// enchantments.
		im.addEnchant(Enchantment.ARROW_INFINITE, 1, false);
		im.addEnchant(Enchantment.ARROW_DAMAGE, 1, false);
		im.setUnbreakable(true);

		is.setItemMeta(im);

		return is;}}
