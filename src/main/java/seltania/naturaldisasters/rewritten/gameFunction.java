/*
 * Static game state shared across the plugin; other classes read and set these fields directly.
 */
package seltania.naturaldisasters.rewritten;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class gameFunction {
    /**
     * Resolved once, when the class is first loaded, so the world named world must already be
     * loaded by then.
     */
    public static Location spawnLocation = new Location(Bukkit.getWorld("world"),416,31,-33);
	public static boolean newScoreboardUUID = true;
    /**
     * Tags for the running phase or disaster, tested with contains, for example tntrun, acidrain
     * and lobby.
     */
    public static List<String> currentstatus = new ArrayList<>();
    public static List<String> currentmapFlags = new ArrayList<>();
    public static boolean disableEnderchests = false;
    public static boolean murdererDisaster = false;
    public static String currentDisasterBossbar = "";
    public static boolean blockstormDisaster = false;
    public static boolean sandstormDisasterHappening = false;
    public static boolean ndsdataLoaded = false;
    public static double gameVersion = 7.5;
    public static String[] maplist = null;
    public static boolean gameLoop = true;
    public static boolean waterHurts = true;
    public static boolean ndsgodmode = false;
    public static boolean deathDetect = true;
    public static boolean multidisasteractive = false;
    public static boolean commandCheck = false;
    public static String disaster = "";
    public static String publicdisaster = "";
    public static String publicdisasterLW = "";
    public static String map = "";
    /**
     * Each disaster's position in this array is the index ndstats uses as the second coordinate of
     * its statistics grid, so reordering the array shifts which saved statistics each disaster
     * reads.
     */
    public static String[] disasters = { "bomb", "water", "get_inside", "lava", "mob_invasion", "thunderstorm",
            "tntrain", "volcano", "5050", "multi-disaster", "tntrun", "meteorshower", "murderer",
            "earthquake", "sandstorm", "arrowrain","shootout","acidrain","hurricane","spreading"};
    public static String forceddisaster = "none";
	public static int waterState = 0;
	public static int lavaState = 0;
	public static int mapWidth = 79;
}
