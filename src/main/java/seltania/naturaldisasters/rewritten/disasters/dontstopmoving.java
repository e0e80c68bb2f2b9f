/*
 * Punishes players who stand still during a TNT-run round. checkplayer compares a player's X and Z
 * with the location stored in lastloc on the previous call. An exact match adds the player to
 * ignore and calls launch. For adventure-mode players while currentstatus holds "tntrun", launch
 * flings them upward with sound and particles, then explodes them 40 ticks later if both
 * conditions still hold.
 */
package seltania.naturaldisasters.rewritten.disasters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import seltania.naturaldisasters.rewritten.gameFunction;
import seltania.naturaldisasters.rewritten.main;

public class dontstopmoving {
	
	/**
	 * Holds the last checked location for each player UUID, overwritten on every check of a player
	 * who is not ignored.
	 */
	public static HashMap <UUID, Location> lastloc = new HashMap <UUID, Location>();
	/**
	 * Holds players who have already been launched. checkplayer skips them entirely, and nothing
	 * here removes them.
	 */
	public static List<Player> ignore = new ArrayList<Player>();
	
	public static void checkplayer(Player p) {
		if(!ignore.contains(p)) {
			if(lastloc.get(p.getUniqueId())!=null) {
				Location loc1 = lastloc.get(p.getUniqueId());
				// Doubles are compared exactly and Y is left out, so any X or Z movement counts as
				// moving, while jumping in place does not.
				if(loc1.getX()==p.getLocation().getX()&&loc1.getZ()==p.getLocation().getZ()) {
					ignore.add(p);
					launch(p);
				}
			}
			// The location is stored after the comparison, so the first call for a player only
			// records a position.
			lastloc.put(p.getUniqueId(), p.getLocation());
		}
	}
	
	public static void launch(Player p) {
		if(p.getGameMode()==GameMode.ADVENTURE) {

			if(gameFunction.currentstatus.contains("tntrun")) {

				
				p.setVelocity(p.getVelocity().add(new Vector(0,3,0)));
				main.sendCommand("execute as "+p.getName()+" at "+p.getName()+" run playsound minecraft:entity.ghast.shoot master @a "+"~ ~ ~"+" 1 1");
				main.sendCommand("execute as "+p.getName()+" at "+p.getName()+" run particle minecraft:cloud ~ ~ ~ 0 0 0 0.5 100");
				main.sendCommand("execute as "+p.getName()+" at "+p.getName()+" run particle minecraft:flame ~ ~ ~ 0 0 0 0.5 100");
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
					public void run() {
						// Both conditions are rechecked after 40 ticks, so a player who left
						// adventure mode, or a round that stopped being tntrun, is not exploded.
						if(p.getGameMode()==GameMode.ADVENTURE) {
							if(gameFunction.currentstatus.contains("tntrun")) {

								// Creates an explosion of power 4 at the player's location at that
								// moment.
								p.getLocation().getWorld().createExplosion(p.getLocation(), 4);

							}}}}, 40);

			}}}}
