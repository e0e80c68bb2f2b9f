/*
 * Periodic task that applies per-player game rules on each run. It keeps food full and, depending
 * on shared gameFunction state, runs the tntrun movement check, water damage and acid-rain
 * burning. It also shows spectators an action bar with their target's health and survival count.
 */
package seltania.naturaldisasters.rewritten;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import seltania.naturaldisasters.rewritten.disasters.acidrain;
import seltania.naturaldisasters.rewritten.disasters.dontstopmoving;

public class every2TickEvent  extends BukkitRunnable {
	private final JavaPlugin plugin;
	public every2TickEvent(final JavaPlugin plugin) {
        this.plugin = plugin;
    }
	public void run(){
		Player lastPlayer = null;
        for(Player p : Bukkit.getOnlinePlayers())
        {if(gameFunction.currentstatus.contains("tntrun")){dontstopmoving.checkplayer(p);}
		lastPlayer = p;
		//remove hunger
		p.setFoodLevel(20);	

		//THIS PART CHECKS FOR SOMEONE BEING IN WATER-------------
		if(gameFunction.waterHurts){
			Location loc = p.getLocation();
			Block b = loc.getBlock(); 
			// Air below 300, the full-air value, or standing in a water block is enough on its own
			// to deal 5 damage.
			if(p.getRemainingAir() < 300 || b.getType() == Material.WATER){
				p.damage(5);	
			}
		}
		if(p.getGameMode().equals(GameMode.ADVENTURE) && gameFunction.currentstatus.contains("acidrain")){
			int highestY = p.getWorld().getHighestBlockYAt(p.getLocation());
			double playerY = p.getLocation().getY();
			// Burns only players with no block more than 2 above their feet: at y 64, a highest
			// block at 66 burns (66 < 67), but one at 67 does not.
			if(highestY < playerY+3){
				acidrain.burnPlayer(p);
			}
		}
		//handles when a player is spectating someone
		if(p.getSpectatorTarget() != null && p.getSpectatorTarget().getType().equals(EntityType.PLAYER)){
			Player st = (Player)p.getSpectatorTarget();
			double hp = st.getHealth();
			int wins = playerDataStorage.getSurvivals(st);
			main.sendCommand("title " +p.getName()+ " actionbar [\"\",{\"text\":\"" + st.getName() +" \",\"color\":\"green\"},{\"text\":\"[\",\"color\":\"gold\",\"bold\":true},{\"text\":\"" + hp +"\",\"color\":\"green\",\"bold\":false},{\"text\":\" HP]\",\"color\":\"gold\"},{\"text\":\" [\",\"color\":\"gold\"},{\"text\":\"" + wins + " \",\"color\":\"green\"},{\"text\":\"Survivals]\",\"color\":\"gold\"}]");
					// Once the watched player leaves adventure mode, the spectator is detached
					// from them.
					if(st.getGameMode() != GameMode.ADVENTURE){
						p.setSpectatorTarget(null);
					}
		}

		}
		if(!(lastPlayer == null)){
		
		for(Entity entity : entitylists.entitiesInTornado){
		}

		}
	}
}
