/*
 * Keeps survival statistics for each map and disaster pair in a 100 by 100 grid of survivor and
 * player totals, saved with Java serialization. calcProb turns the current map and disaster names
 * into grid indices and announces the stored rate. calcPercent later adds the round's results to
 * the cell those same indices point at and rewrites the file. So map, disaster and startingPlayers
 * must be set, and calcProb run, first. readArray restores the grid from disk when the file
 * exists.
 */
package seltania.naturaldisasters.rewritten;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.logging.Logger;

import org.bukkit.Bukkit;

public class ndstats {
    public static class survivalChanceValues implements Serializable, Cloneable{
        private static final long serialVersionUID = 1L;
        public int survivors = 0;
        public int totalplayers = 0;
    }
    public static String map = null;
    public static String disaster = null;
    public static ndstats.survivalChanceValues[][] survivalchance = new ndstats.survivalChanceValues[100][100];
    public static ndstats.survivalChanceValues svFiller = new ndstats.survivalChanceValues();
    public static int mapNum = 0;
    public static int disasterNum = 0;
    public static int startingPlayers = 0;
    public static float latestChance = 0;

    /**
     * Keeps the last matching index; with no match, mapNum keeps its previous value.
     * gameFunction.maplist must be non-null.
     */
    static void getmapnumber(String mapname){
        for(int i = 0;i < gameFunction.maplist.length;i++){
            if(gameFunction.maplist[i].equals(mapname)){mapNum = i;}
        }
    }
    
    static void getdisasternumber(String disaster){
        for(int i = 0;i < gameFunction.disasters.length;i++){
            if(gameFunction.disasters[i].equals(disaster)){disasterNum = i;}
        }
    }

    public static void calcProb(){
        Logger log =Bukkit.getLogger(); 
        log.info(map + "");
        log.info(disaster + "");
        ndstats.getmapnumber(map);
        ndstats.getdisasternumber(disaster);
        log.info(mapNum + "");
        log.info(disasterNum + "");
                survivalChanceValues sv = survivalchance[ndstats.mapNum][ndstats.disasterNum];
                // A fresh empty entry created here is not stored, and when the total player count
                // is zero no rate is announced.
                if(sv == null){sv = new survivalChanceValues();}
                if(sv.totalplayers != 0){
                // The division is done in integers before widening to float, so 2 survivors out of
                // 3 gives 200 / 3 = 66, shown as 66.0.
                float chance = 100 * sv.survivors / sv.totalplayers;
                main.sendCommand("tellraw @a [\"\",{\"text\":\"[NDS] Survival Rate: \",\"color\":\"gold\"},{\"text\":\""+ chance +"%\",\"color\":\"dark_red\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"" + sv.survivors + " / " + sv.totalplayers + "\",\"color\":\"gold\"}]}}}]");
                latestChance = chance;}
    
    }
    
    public static void calcPercent(int survivors) throws IOException
    {survivalChanceValues sv = survivalchance[ndstats.mapNum][ndstats.disasterNum];
    if(sv == null)
    {sv = new survivalChanceValues();}
    // Each call adds the whole starting count as players and the given count as survivors; for
    // example, 2 survivors of 5 on an empty cell gives 2 / 5.
    sv.totalplayers = sv.totalplayers + ndstats.startingPlayers;
    sv.survivors = sv.survivors + survivors;
    ndstats.survivalchance [ndstats.mapNum][ndstats.disasterNum] = sv;
        chat.world("Survivors: " + survivors);
    ndstats.saveArray();
    }
    
    static void saveArray() throws IOException {
        // Rewrites the whole grid file on each call; the plugins/naturaldisastersurvival folder
        // must already exist.
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("plugins" +File.separator+ "naturaldisastersurvival" +File.separator+ "playerdata_sv.ser"));
        out.writeObject(survivalchance);
        out.close();
        }
    
    static boolean fileExists(String path){
        return new File(path).exists();
    }
    
    public static void readArray(){
        String path = "plugins" +File.separator+ "naturaldisastersurvival" +File.separator+ "playerdata_sv.ser";
        if(ndstats.fileExists(path)){
            survivalchance = ndstats.loadArray(path);
        }
    }
    
    /**
     * Returns null after printing the stack trace if reading the file or the cast fails.
     */
    public static ndstats.survivalChanceValues[][] loadArray(String path) {
    
        try {
        ndstats.survivalChanceValues[][] hashtemp = null;
        FileInputStream fileIn = new FileInputStream(path);
        ObjectInputStream in = new ObjectInputStream(fileIn);
        chat.world("loading " + path);
        hashtemp = (ndstats.survivalChanceValues[][]) in.readObject();
        in.close();
        fileIn.close();
        return hashtemp;
        }catch(IOException i) {
        i.printStackTrace();
        return null;
        }catch(ClassNotFoundException c) {
        System.out.println("Employee class not found");
        c.printStackTrace();
        return null;
        }
    
    }
}
