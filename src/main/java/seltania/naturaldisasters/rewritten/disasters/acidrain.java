/*
 * Starts an acid-rain disaster that clears random surface blocks in the area from x 411 to 489 and
 * z -59 to -4 over roughly 1200 ticks. disaster sets rain by console command, then goes through
 * ticks 0 to 1200 and lets deleterandomblock schedule a batch of clearings on some of them.
 * burnPlayer is a separate helper for damage and effects.
 */
package seltania.naturaldisasters.rewritten.disasters;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import seltania.naturaldisasters.rewritten.main;

public class acidrain {
	
	public static boolean acidrain=false;
	public static void disaster() {

		main.sendCommand("weather rain");

		for(int x = 0; x <=1200; x++) {

			// A batch is scheduled only when this draw is 1, so batches land on scattered ticks
			// rather than on every tick.
			int randomchance = main.randInt(1,3);
			if(randomchance==1) {
				deleterandomblock(x);
			}
		}
	}
	public static void deleterandomblock(int tick) {

		int strikes = main.randInt(1,10);
		// This needs at least one online player, because Random.nextInt(0) throws
		// IllegalArgumentException.
		int random = (new Random()).nextInt(Bukkit.getServer().getOnlinePlayers().size());
		Player p = (Player) Bukkit.getServer().getOnlinePlayers().toArray()[random];

		Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
			public void run() {
				// The loop is inclusive, so a strikes draw of 3 clears four columns.
				for (int x = 0; x<=strikes; x++) {
					int randx = main.randInt(411,489);
					int randz = main.randInt(-59,-4);
					Location target = new Location(Bukkit.getWorld("world"), randx, 15,randz);
					int highestY = p.getWorld().getHighestBlockYAt(target);
					// A column whose getHighestBlockYAt is 20 loses its block at y 19.
					target.setY(highestY-1);
					Block b = target.getBlock();
					b.setType(Material.AIR);

				}}}, tick+20);}

	public static void burnPlayer(Player p) {
		// Deals 2 health points of damage.
		p.damage(2);
		main.sendCommand("execute as "+p.getDisplayName()+" at "+p.getDisplayName()+" run playsound minecraft:block.fire.extinguish master @s "+"~ ~ ~"+" 0.7");
		main.sendCommand("execute as "+p.getDisplayName()+" at "+p.getDisplayName()+" run particle minecraft:cloud "+"~ ~ ~ 0.5 1 0.5 0.06 120");
	}

}
