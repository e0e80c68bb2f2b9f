/*
 * Grows a slime-block vein through the terrain, starting from a random surface point in the area
 * from x 411 to 489 and z -59 to -4. disaster places the first slime block, then schedules one
 * step per tick for ticks 0 to 1000. Each step moves the shared static loc to a random face
 * neighbour that blockisNotAir accepts, or by a random offset when there is none, and turns that
 * block into slime. All steps move the same loc, so each one builds on the previous step's
 * position.
 */
package seltania.naturaldisasters.rewritten.disasters;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

import seltania.naturaldisasters.rewritten.chat;
import seltania.naturaldisasters.rewritten.main;

public class spreading {

	/**
	 * Holds the current head of the vein, which every scheduled step reads and moves. A new
	 * disaster call resets it for any steps still pending.
	 */
	static Location loc = null;
	public static void disaster() {
		int randx = main.randInt(411,489);
		int randz = main.randInt(-59,-4);
		Location target = new Location(Bukkit.getWorld("world"), randx,15,randz);
		int highestY = Bukkit.getWorld("world").getHighestBlockYAt(target);
		// The vein is seeded at the Y that getHighestBlockYAt returns, not one below it.
		loc = new Location(Bukkit.getWorld("world"),randx,highestY,randz);
		Block b = loc.getBlock();
		b.setType(Material.SLIME_BLOCK);

		for(int x = 0; x <=1000; x++) {

			Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
				public void run() {
					// Only the six face neighbours are candidates, so diagonal moves happen only
					// in the fallback.
					List<Vector> possiblemoves = new ArrayList<Vector>();
					if(blockisNotAir(-1,0,0,loc)==true) {
						possiblemoves.add(new Vector(-1,0,0));
					}
					if(blockisNotAir(1,0,0,loc)==true) {
						possiblemoves.add(new Vector(1,0,0));
					}
					if(blockisNotAir(0,1,0,loc)==true) {
						possiblemoves.add(new Vector(0,1,0));
					}
					if(blockisNotAir(0,-1,0,loc)==true) {
						possiblemoves.add(new Vector(0,-1,0));
					}

					if(blockisNotAir(0,0,1,loc)==true) {
						possiblemoves.add(new Vector(0,0,1));
					}
					if(blockisNotAir(0,0,-1,loc)==true) {
						possiblemoves.add(new Vector(0,0,-1));
					}
					// Sends the candidate count through chat.world on each of the 1001 steps.
					chat.world(possiblemoves.size()+"");

					Vector movetobemade = null;

					if(possiblemoves.size()>=1) {
						Random rand = new Random();
						movetobemade=possiblemoves.get(rand.nextInt(possiblemoves.size()));
						// Location.add changes loc in place, so the next step starts from this new
						// block.
						loc.add(movetobemade);
					}else {
						// With no accepted neighbour, each axis shifts by a randInt(-1,1) draw, so
						// the move may be diagonal or no move at all.
						loc.add(new Vector(main.randInt(-1,1),main.randInt(-1,1),main.randInt(-1,1)));
					}
					Block b = loc.getBlock();
					b.setType(Material.SLIME_BLOCK);
				}}, x);
		}
	}
	static boolean blockisNotAir(int xchange,int ychange,int zchange,Location loc) {
		// Returns true only for blocks that are not air, slime or barrier. This makes the vein
		// tunnel into existing material and never step back onto itself or through barriers.
		if(new Location(Bukkit.getWorld("world"), loc.getX()+xchange, loc.getY()+ychange,loc.getZ()+zchange).getBlock().getType()!=Material.AIR && new Location(Bukkit.getWorld("world"), loc.getX()+xchange, loc.getY()+ychange,loc.getZ()+zchange).getBlock().getType()!=Material.SLIME_BLOCK && new Location(Bukkit.getWorld("world"), loc.getX()+xchange, loc.getY()+ychange,loc.getZ()+zchange).getBlock().getType()!=Material.BARRIER) {
			return true;
		}else {
			return false;}}
}
