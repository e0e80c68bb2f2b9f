/*
 * Runs a debris shower over the area from x 411 to 489 and z -59 to -4 for about 1000 ticks. For
 * each tick from 0 to 1000, one draw picks a drop kind, and a sync task scheduled with that tick
 * as its delay spawns the drop at a random column. The drop is a downward arrow, a random falling
 * block or falling fire from y 200, or lit TNT at y 60.
 */
package seltania.naturaldisasters.rewritten.disasters;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;

import seltania.naturaldisasters.rewritten.main;

public class arrowrain {
	
	public static void disaster() {

		for(int x = 0; x <=1000; x++) {

			// Each branch below tests a different value, so one iteration schedules at most one
			// task.
			int object = main.randInt(1,4);
			// drop arrow
			if(object==1) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
					public void run() {
						int xCo = main.randInt(411,489);
						int zCo = main.randInt(-59,-4);
						// Motion 0,-1,0 sends the arrow straight down, and it carries a custom
						// potion effect for whatever it hits.
						main.sendCommand("summon minecraft:arrow "+xCo+" 200 "+zCo+" {damage:1d,Motion:[0.0,-1.0,0.0],CustomPotionEffects:[{Id:25b,Amplifier:30b,Duration:60,ShowParticles:0b}]}");

					}}, x);}

			// drop random block
			if(object==2) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
					public void run() {
						int xCo = main.randInt(411,489);
						int zCo = main.randInt(-59,-4);
						Location loc = new Location(main.plugin.getServer().getWorld("world"),xCo, 200, zCo);
						// The candidate list is rebuilt from Material.values() inside every task
						// and keeps only the materials whose isBlock is true.
						List <Material>blocks = new ArrayList<Material>();
						for(Material block : Material.values()){
							if(block.isBlock()){
								blocks.add(block);
							}
						}
						Material randomBlock = blocks.get(new Random().nextInt(blocks.size()));
						byte blockData = 0;

						// Portal materials are skipped, so a draw that lands on one drops nothing
						// on that tick.
						if(randomBlock!=Material.END_PORTAL && randomBlock!=Material.NETHER_PORTAL) {
							FallingBlock fb = loc.getWorld().spawnFallingBlock(loc, randomBlock, blockData);
							fb.setHurtEntities(true);
							// Falling-block damage grows with fall distance, so presetting a huge
							// value makes each landing hit as hard as its cap allows.
							fb.setFallDistance(99999);
						}
					}}, x);}

			// drop fire
			if(object==3) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
					public void run() {
						int xCo = main.randInt(411,489);
						int zCo = main.randInt(-59,-4);
						main.sendCommand("summon falling_block "+xCo+" 200 "+zCo+" {BlockState:{Name:\"minecraft:fire\"},Time:1,FallHurtMax:10}");
					}}, x);}

			// drop tnt
			if(object==4) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
					public void run() {
						int xCo = main.randInt(411,489);
						int zCo = main.randInt(-59,-4);
						// Fuse:120 delays the blast by 120 ticks after spawning, and the TNT
						// starts much lower than the other drops.
						main.sendCommand("summon tnt "+xCo+" 60 "+zCo+" {Fuse:120}");
					}}, x);}
		}
	}
}
