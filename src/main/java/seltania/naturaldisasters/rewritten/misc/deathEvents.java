/*
 * A player's death sets off a power-6 explosion where they stood, but only while the game status
 * contains "get_inside".
 */
package seltania.naturaldisasters.rewritten.misc;

import org.bukkit.entity.Player;

import seltania.naturaldisasters.rewritten.gameFunction;

public class deathEvents {

    public static void processDeath(Player p) {

        if(gameFunction.currentstatus.contains("get_inside")) {

            p.getWorld().createExplosion(p.getLocation(), 6);

        }

    }

}
