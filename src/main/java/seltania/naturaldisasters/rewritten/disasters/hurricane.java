/*
 * Runs a hurricane whose strength is a random height from 0 to 12. The height sets the round
 * length, how many ticks the block deletion, block ripping and lightning are scheduled across, and
 * how many water layers flood the area. It also starts rain and sets gameFunction.waterHurts.
 */
package seltania.naturaldisasters.rewritten.disasters;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import seltania.naturaldisasters.rewritten.gameFunction;
import seltania.naturaldisasters.rewritten.main;

public class hurricane {

	public static void disaster() {
		




		int height = main.randInt(0,12);
		// Integer division by 20. For example, height 3 and a mapWidth of 80 give (480 + 120 + 40)
		// / 20 = 32.
		int roundlength = ((height*gameFunction.mapWidth*2+40*height+40)/20);
		main.roundLength(roundlength);




		main.sendCommand("weather rain");
		gameFunction.waterHurts=true;
		// delete some stuff because of the hurricane!

		int random = (new Random()).nextInt(main.plugin.getServer().getOnlinePlayers().size());
		// This needs an online player, because Random.nextInt(0) throws IllegalArgumentException.
		Player p = (Player) main.plugin.getServer().getOnlinePlayers().toArray()[random];
		p.getWorld();

		// delete some blocks
		for(int x = 0; x <=height*gameFunction.mapWidth*2; x++) {

			// Each loop covers ticks 0 to height*mapWidth*2 inclusive. With height 0 each loop
			// still runs once at tick 0, and no water layer is filled.
			int randomchance = main.randInt(1,5);
			if(randomchance==1) {
				main.deleterandomblock(x);
			}
		}
		for(int x = 0; x <=height*gameFunction.mapWidth*2; x++) {
			int randomchance = main.randInt(1,2);
			if(randomchance==1) {
				// Each hit schedules two rips on the same tick.
				main.ripoffrandomblockandfly(x);
				main.ripoffrandomblockandfly(x);
			}

		}
		for(int x = 0; x <=height*gameFunction.mapWidth*2; x++) {
			int randomchance = main.randInt(1,50);
			if(randomchance==1) {
				main.spawnLightning(x);
			}
		}

		Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
			public void run() {
				// flood the map with water, one layer at a time

				for (int i = 0; i<height; i++) {
					// The loop indices are copied into effectively-final locals so that the nested
					// Runnables can capture them.
					int layer = i;
					// Layer i starts i*mapWidth*3 ticks after flooding begins, and its columns are
					// 2 ticks apart, so each layer ends before the next one starts.
					Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
						public void run() {
							for (int x = 0; x<gameFunction.mapWidth; x++) {
								int yvalue = 15+layer;
								int column = x;
								Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
									public void run() {
										int xCo = column+411;
										// Layer 2 in column 5 fills x 416 from y 15 to 17 across z
										// -59 to -4. Every fill starts at y 15, so lower layers
										// are refilled.
										main.sendCommand("fill "+xCo+" 15 -59 "+xCo+" "+yvalue+" -4 water");
									}}, x*2);
							}}}, i*gameFunction.mapWidth*3);
				} 
			}}, 40);
	}
}
