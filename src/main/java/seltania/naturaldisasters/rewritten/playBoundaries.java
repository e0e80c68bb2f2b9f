/*
 * Keeps players inside the play area. While checkForIllegalPosition is set, barrierChecks pushes
 * out-of-bounds players back with pushBack, which adds velocity, deals 5 damage and shows an
 * action-bar warning.
 */
package seltania.naturaldisasters.rewritten;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class playBoundaries {
    public static boolean checkForIllegalPosition = false;

    public static void pushBack(Player p, float xForce, float yForce, float zForce){
        Vector vector = p.getVelocity().add(new Vector(xForce,yForce,zForce));
        p.setVelocity(vector);
        p.damage(5);
        main.sendCommand("title " + p.getDisplayName() + " actionbar [\"\",{\"text\":\"Invisible wall hit\",\"color\":\"red\",\"bold\":true,\"underlined\":true}]");
    }

    public static void barrierChecks(Player player)
    {if(checkForIllegalPosition)
        {Location loc = player.getLocation();
            // Each bound is checked separately, so a player past two bounds is pushed and damaged
            // twice in one call.
            if(loc.getX() <= 300 && player.getGameMode() == GameMode.ADVENTURE && loc.getX() >= 100){pushBack(player,100,0.5F,0);}
            if(loc.getX() >= 600 && player.getGameMode() == GameMode.ADVENTURE){pushBack(player,-100,0.5F,0);}
            if(loc.getZ() >= 50 && player.getGameMode() == GameMode.ADVENTURE){pushBack(player,0,0.5F,-100);}
            if(loc.getZ() <= -200 && player.getGameMode() == GameMode.ADVENTURE){pushBack(player,0,0.5F,100);}
            if(loc.getY() >= 250 && player.getGameMode() == GameMode.ADVENTURE){pushBack(player,0,-10,0);}
            // Falling to y 0 or lower returns adventure players to spawn only while god mode is
            // on; spectators below -50 are launched upward and detached from any target.
            if(loc.getY() <= 0 && player.getGameMode() == GameMode.ADVENTURE && gameFunction.ndsgodmode == true){player.teleport(gameFunction.spawnLocation);}
            if(loc.getY() <= -50 && player.getGameMode() == GameMode.SPECTATOR){pushBack(player,0,100,0); player.setSpectatorTarget(null);}
    }}
}
