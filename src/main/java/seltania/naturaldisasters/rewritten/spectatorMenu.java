/*
 * Builds and handles a 54-slot spectator menu. It holds one named player head for each online
 * player in adventure mode in the first slots, plus a shop item and a stats item in the last two
 * slots when there is room. The nested listener recognises the menu by its title and either makes
 * the clicker spectate the chosen player or sends them to the shop. The menu lives in one static
 * inventory that makeInventory rebuilds, so everyone who opens it shares it.
 */
package seltania.naturaldisasters.rewritten;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public class spectatorMenu implements Plugin {
	
	
	/**
	 * The title is used both to create the menu and to recognise it in click events, so changing
	 * it here changes both.
	 */
	static String invname = "§b§lSpectator Menu";
	static String shopname = "§bShop";
	static String statsname = "§bStats";
	
	/**
	 * One inventory serves all players, and each makeInventory call replaces it.
	 */
	public static Inventory myInventory = Bukkit.createInventory(null, 6 * 9, invname);
	public  static class MyListenerSpectator implements Listener {
		
		 
		
	    /*************************************
	     * On Inventory Click: This is what runs when a player clicks in an inventory.
	     *************************************/  
	    
		@EventHandler
		public void onInventoryClick(final InventoryClickEvent event) {
		    
		    final Player player = (Player) event.getWhoClicked();
		    
		    ItemStack clicked = event.getCurrentItem();
		    
		    InventoryView iv = event.getView();
		    
		    //check if the inv is the one we want an if its one of the items we want
		    
		    if(iv.getTitle().equals(invname)) {
		    	// Empty slots and items without meta are ignored before getItemMeta is used to
		    	// read the name.
		    	if(clicked == null || clicked.getItemMeta() == null) {
		    		return;
		    	}
		    	ItemMeta mdata = clicked.getItemMeta();
		    	String itemname = mdata.getDisplayName();
		    	
		    	if(clicked.getType() == Material.PLAYER_HEAD) {
		    	
				    event.setCancelled(true);
				    player.closeInventory();
				    
				    // The head's display name is the player name set in makeInventory, so
				    // getPlayer looks up that player. The click is cancelled first so the head is
				    // not taken out of the menu.
				    player.setSpectatorTarget(Bukkit.getServer().getPlayer(itemname));
		    	
		    	}
		    	
		    	// The shop item must match both its type and its display name.
		    	if(clicked.getType() == Material.DIAMOND_BLOCK && itemname.equals(shopname)) {
		    		event.setCancelled(true);
				    player.closeInventory();
				    
				    main.sendToShop(player);
		    	}
		    }
		    
		    
		    
		    
		}
	
	}
	
	/**
	 * Fills heads from slot 0 onward in online-player order, skipping players not in adventure
	 * mode, and puts each one's survival count in its lore. The player argument only supplies the
	 * coins and survivals shown on the stats item, which therefore reflect the last player the
	 * menu was built for.
	 */
	public static void makeInventory(Player player) {
		
			int currentslot = 0;
			myInventory = Bukkit.createInventory(null, 6 * 9, invname);
			
			for (int x = 0; x < Bukkit.getServer().getOnlinePlayers().size(); x++) {
				
				// toArray runs on every pass, converting the whole online collection each time to
				// pick element x.
				Player onlinePlayer = (Player) Bukkit.getServer().getOnlinePlayers().toArray()[x];
				
				if(onlinePlayer.getGameMode() == GameMode.ADVENTURE) {
					//make a fucking head item
					ItemStack playerhead = new ItemStack(Material.PLAYER_HEAD, 1, (short)3);
					
					SkullMeta playerheadmeta = (SkullMeta) playerhead.getItemMeta();
					
					playerheadmeta.setOwner(onlinePlayer.getName());
					playerheadmeta.setDisplayName(onlinePlayer.getName());
					
			        List<String> lore = new ArrayList<String>(); 
			        lore.add("Wins: " + playerDataStorage.getSurvivals(onlinePlayer));
			        
			        playerheadmeta.setLore(lore);
					
					
					playerhead.setItemMeta(playerheadmeta);
					
					myInventory.setItem(currentslot, playerhead);
					
					currentslot += 1;
				}
			}
	   
			
			// currentslot is the next free slot. The shop goes in slot 53 only with 52 or fewer
			// heads, and the stats item in slot 52 only with 51 or fewer. With exactly 52 heads,
			// the shop appears and the stats item does not.
			if(currentslot <= 52) {
				ItemStack shopitem = new ItemStack(Material.DIAMOND_BLOCK, 1);
				
				ItemMeta im = shopitem.getItemMeta();
				
				im.setDisplayName(shopname);
				
				List<String> lore = new ArrayList<String>(); 
		        lore.add("Go to shop");
		        im.setLore(lore);
		        
				shopitem.setItemMeta(im);
				
				myInventory.setItem(53, shopitem);
			}
			
			if(currentslot <= 51) {
				ItemStack statsitem = new ItemStack(Material.GOLD_BLOCK, 1);
				
				ItemMeta im = statsitem.getItemMeta();
				
				im.setDisplayName(statsname);
				
				List<String> lore = new ArrayList<String>(); 
		        lore.add("Coins: " + playerDataStorage.getMoney(player));
		        lore.add("Survivals: " + playerDataStorage.getSurvivals(player));
		        
		        im.setLore(lore);
		        
				statsitem.setItemMeta(im);
				
				myInventory.setItem(52, statsitem);
			}
		    
	}
	
	/**
	 * Counts online players in adventure mode, the same test makeInventory uses to choose which
	 * heads to show.
	 */
	public static int amountOfPlayersInAdventure() {
		
		int number = 0;
		
		for (Player p : Bukkit.getOnlinePlayers()) {
			if(p.getGameMode() == GameMode.ADVENTURE) {
				number++;
			}
		}
		
		return number;
		
	}

	/**
	 * From here down, the Plugin interface methods return null or false or do nothing; the class's
	 * behaviour lies in its static members and the listener.
	 */
	@Override
	public List<String> onTabComplete(CommandSender arg0, Command arg1, String arg2, String[] arg3) {
		return null;
	}

	@Override
	public boolean onCommand(CommandSender arg0, Command arg1, String arg2, String[] arg3) {
		return false;
	}

	@Override
	public FileConfiguration getConfig() {
		return null;
	}

	@Override
	public File getDataFolder() {
		return null;
	}

	@Override
	public ChunkGenerator getDefaultWorldGenerator(String arg0, String arg1) {
		return null;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return null;
	}

	@Override
	public Logger getLogger() {
		return null;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public PluginLoader getPluginLoader() {
		return null;
	}

	@Override
	public InputStream getResource(String arg0) {
		return null;
	}

	@Override
	public Server getServer() {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isNaggable() {
		return false;
	}

	@Override
	public void onDisable() {
		
	}

	@Override
	public void onEnable() {
		
	}

	@Override
	public void onLoad() {
		
	}

	@Override
	public void reloadConfig() {
		
	}

	@Override
	public void saveConfig() {
		
	}

	@Override
	public void saveDefaultConfig() {
		
	}

	@Override
	public void saveResource(String arg0, boolean arg1) {
		
	}

	@Override
	public void setNaggable(boolean arg0) {
		
	}
	

}
