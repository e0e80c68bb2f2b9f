/*
 * Holds the plugin's per-player data in static maps keyed by player UUID: coins, survival counts,
 * hat states, a UUID-to-name cache and a name-to-UUID map. It saves them with Java serialization
 * under plugins/naturaldisastersurvival. loadHashMaps replaces the in-memory maps with any saved
 * files, and saveHashMap rewrites all five files at once; addMoney and changeHatState call it
 * after every change. The getters create a zero entry for an unseen player, so reading a value
 * also adds that player to the map a later save writes out.
 */
package seltania.naturaldisasters.rewritten;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class playerDataStorage {
	
	
	/**
	 * Coin balance per player; getMoney and addMoney put 0 for a UUID that is not yet present.
	 */
	public static HashMap <UUID, Integer> money = new HashMap<UUID, Integer>();
	public static HashMap <String, UUID> oldUUIDS = new HashMap<String, UUID>();
	/**
	 * UUID-to-name cache, used by the scoreboard to label players who are not online.
	 */
	public static HashMap <UUID, String> UUIDdatabase = new HashMap<UUID, String>();
	public static HashMap <UUID, Integer> scoreboardSurvivals = new HashMap<UUID, Integer>();
	/**
	 * Template of hat names to states; each player's hat map starts as a copy of it. The methods
	 * here never read it from or write it to disk.
	 */
	public static HashMap <String, Integer> hats = new HashMap<>();
	/**
	 * Per-player map of hat name to state, saved as playerdata_hats.ser.
	 */
	public static HashMap <UUID, HashMap<String, Integer>> playerdatahats = new HashMap<UUID, HashMap<String, Integer>>();
	
	
	/**
	 * Adds amount to the balance, logs the UUID and the new total, messages the player, then saves
	 * every map. The sign shop passes -cost to spend. No lower bound is checked here, so the
	 * caller must check the balance first. Example: a balance of 10 with amount -4 gives 6 and
	 * "Your balance: 6".
	 */
	public static void addMoney(Player player, int amount) throws FileNotFoundException, IOException {
		UUID uuid = player.getUniqueId();
		Logger log = Bukkit.getLogger();
		log.info(uuid.toString());
		
		if(!money.containsKey(uuid)) {
			money.put(uuid, 0);
		}
		
		money.put(uuid, money.get(uuid) + amount);
		log.info(money.get(uuid) + "");
		player.spigot().sendMessage(new TextComponent("Your balance: " + getMoney(player)));
		
		// An IOException from writing the files reaches the caller after the balance has already
		// changed in memory.
		saveHashMap();
	}
	
	public static int getMoney(Player player) {
		
		
		UUID uuid = player.getUniqueId();
		
		if(!money.containsKey(uuid)) {
			money.put(uuid, 0);
		}
		
		return money.get(uuid);
		
	}
	/**
	 * Makes sure the player has a hat map, seeded from the hats template, and that it holds
	 * hatname, added with state 0 if absent. It saves nothing to disk.
	 */
	public static void initHatData(Player player, String hatname) {
		UUID uuid = player.getUniqueId();
		
		//make sure the player has hat data
		
		if(!playerdatahats.containsKey(uuid)) {
			HashMap<String, Integer> defaultHats = new HashMap<String, Integer>(hats);
			
			playerdatahats.put(uuid, defaultHats);
		}
		
		if(playerdatahats.get(uuid) == null) {
			HashMap<String, Integer> defaultHats = new HashMap<String, Integer>(hats);
			
			playerdatahats.put(uuid, defaultHats);
		}
		
		//makes sure the hash map actually has the current hat
		HashMap<String, Integer> playerhats = new HashMap<String, Integer>(playerdatahats.get(uuid));
		playerhats.putAll(playerdatahats.get(uuid));
		
		if(!playerhats.containsKey(hatname)) {
			playerhats.put(hatname, 0);
		}

				
		
		playerdatahats.put(uuid, playerhats);
		
	}
	/**
	 * Returns the stored survival count. It inserts 0 first when the UUID is absent or mapped to
	 * null, so the unboxing to int never sees null.
	 */
	public static int getSurvivals(Player player) {
		UUID uuid = player.getUniqueId();		
		
		if(!scoreboardSurvivals.containsKey(uuid)) {
			scoreboardSurvivals.put(uuid, 0);
		}
		if(scoreboardSurvivals.get(uuid) == null) {
			scoreboardSurvivals.put(uuid, 0);
		}
		
		int wins = scoreboardSurvivals.get(uuid);
		
		return(wins);
	}

	/**
	 * Does the same setup as initHatData, then sets hatname to state, logging the old and new
	 * values, and saves every map. A hat that was missing before the call logs 0 as its old value.
	 */
	public static void changeHatState(Player player, String hatname, int state) throws FileNotFoundException, IOException {
		UUID uuid = player.getUniqueId();
		
		//make sure the player has hat data
		if(!playerdatahats.containsKey(uuid)) {
			HashMap<String, Integer> defaultHats = new HashMap<String, Integer>(hats);
			
			playerdatahats.put(uuid, defaultHats);
		}
		
		//makes sure the hash map actually has the current hat
		HashMap<String, Integer> playerhats = new HashMap<String, Integer>(playerdatahats.get(uuid));
		playerhats.putAll(playerdatahats.get(uuid));
		
		if(!playerhats.containsKey(hatname)) {
			playerhats.put(hatname, 0);
		}
				
		
		playerdatahats.put(uuid, playerhats);
		
		Logger log = Bukkit.getLogger();
		log.info(playerdatahats.get(uuid).get(hatname) + "");
		
		playerdatahats.get(uuid).put(hatname, state);
		
		log.info(playerdatahats.get(uuid).get(hatname) + "");
		
		saveHashMap();
	}
	
	/**
	 * Reads one serialized object from path and casts it to a raw HashMap, so the key and value
	 * types are not checked at read time. On an IOException or an unknown class it prints the
	 * stack trace and returns null.
	 */
	public static HashMap loadHashMap(String path) {
        try
        {    
        	// Reading the object from a file
        	HashMap hashtemp = null;
            FileInputStream fileIn = new FileInputStream(path);
            ObjectInputStream in = new ObjectInputStream(fileIn);
            
            
            chat.world("loading " + path);
            
            hashtemp = (HashMap)(in.readObject());
                
            in.close();
            fileIn.close();
            
            return hashtemp;
             
        } 
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (ClassNotFoundException ex)
        {
            System.out.println("Employee class not found");
            ex.printStackTrace();
            return null;
        }
		
	}
	static boolean fileExists(String path)
    {
        return new File(path).exists();
    }
	/**
	 * Replaces each static map with the contents of its file when that file exists; a missing file
	 * leaves the current map in place. A loaded map also replaces any zero entries the getters
	 * inserted before this ran.
	 */
	public static void loadHashMaps()
	{
		String path = "plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_money.ser";
        if(fileExists(path)) {
        	money = loadHashMap(path);
        }
        
        
        
        path = "plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_hats.ser";
        
        if(fileExists(path)) {
            playerdatahats = loadHashMap(path);
        }
        
        path = "plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_olduuids.ser";
        
        if(fileExists(path)) {
            oldUUIDS = loadHashMap(path);
        }
        
        path = "plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_scoreboard.ser";
        
        if(fileExists(path)) {
            scoreboardSurvivals = loadHashMap(path);
        }
        
        path = "plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_uuidcache.ser";
        
        if(fileExists(path)) {
            UUIDdatabase = loadHashMap(path);
        }
        
	}
	
/**
 * Overwrites all five files in sequence, and a failure on one throws before the later files are
 * written. FileOutputStream does not create the plugins/naturaldisastersurvival directory, so that
 * directory must already exist.
 */
public static void saveHashMap() throws FileNotFoundException, IOException {
		
		//seralize money
		ObjectOutputStream moneyOut = new ObjectOutputStream(new FileOutputStream("plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_money.ser"));
		moneyOut.writeObject(money);
		moneyOut.close();
		//seralize hats
		ObjectOutputStream hatsOut = new ObjectOutputStream(new FileOutputStream("plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_hats.ser"));
		hatsOut.writeObject(playerdatahats);
		hatsOut.close();
		//seralize olduuid
		ObjectOutputStream oldUuidsOut = new ObjectOutputStream(new FileOutputStream("plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_olduuids.ser"));
		oldUuidsOut.writeObject(oldUUIDS);
		oldUuidsOut.close();
		//seralize scoreboard
		ObjectOutputStream scoreboardOut = new ObjectOutputStream(new FileOutputStream("plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_scoreboard.ser"));
		scoreboardOut.writeObject(scoreboardSurvivals);
		scoreboardOut.close();
		//seralize UUID database
		ObjectOutputStream uuidCacheOut = new ObjectOutputStream(new FileOutputStream("plugins" + File.separator + "naturaldisastersurvival" + File.separator + "playerdata_uuidcache.ser"));
		uuidCacheOut.writeObject(UUIDdatabase);
		uuidCacheOut.close();
		
	}

}
