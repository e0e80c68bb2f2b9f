/*
 * Runs a repeating disaster minigame as a Bukkit plug-in, driven by a timer that calls second()
 * once a second. The static seconds counter and gameFunction.currentstatus hold the game state
 * that the methods share. While the status holds "lobby", second() counts down and calls
 * startRound, which picks a map and a disaster, puts every online player in adventure mode at the
 * spawn and starts the disaster. Otherwise second() counts the round down and calls endRound,
 * which pays the survivors, saves the data and puts the state back to the lobby. Deaths turn
 * players into spectators, sign clicks go to the shop and the command buys or removes hats.
 */
package seltania.naturaldisasters.rewritten;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

import seltania.naturaldisasters.rewritten.disasters.acidrain;
import seltania.naturaldisasters.rewritten.disasters.arrowrain;
import seltania.naturaldisasters.rewritten.disasters.dontstopmoving;
import seltania.naturaldisasters.rewritten.disasters.hurricane;
import seltania.naturaldisasters.rewritten.disasters.shootout;
import seltania.naturaldisasters.rewritten.disasters.spreading;
import seltania.naturaldisasters.rewritten.misc.deathEvents;
import seltania.naturaldisasters.rewritten.misc.itemTagging;

public class main extends JavaPlugin implements Listener {
	/**
	 * Set first in onEnable; repeatCommand and the delayed block and lightning helpers schedule
	 * with it, so they work only after enabling.
	 */
	public static main plugin;
	static Random random = new Random();

	// the round cycle: a lobby wait, then a round; seconds counts down the one that runs
	static int lobbySeconds = 20;
	/**
	 * Paid by endRound to each survivor; killCoins is paid per kill, but only while currentstatus
	 * holds "killingrewardspoints".
	 */
	static int survivalCoins = 10;
	static int killCoins = 5;
	/**
	 * One counter serves both phases: endRound resets it to lobbySeconds and roundLength sets it
	 * for a round.
	 */
	static int seconds = lobbySeconds;
	/**
	 * Each pick has equal chance; the chosen name becomes the status tag and the bossbar title,
	 * and startRound calls a disaster method only for the five names its switch lists.
	 */
	static String[] codedDisasters = {"hurricane", "acidrain", "arrowrain", "shootout", "spreading", "tntrun"};

	@Override
	public void onEnable() {
		// Must come before the scheduling below, since the tasks it starts can reach the static
		// helpers that use plugin.
		plugin = this;
		new File("plugins" + File.separator + "naturaldisastersurvival").mkdirs();
		playerDataStorage.loadHashMaps();
		ndstats.readArray();
		// With one map, startRound always picks index 0.
		gameFunction.maplist = new String[] {"arena"};
		// second() tests for this tag, so the plug-in starts in the lobby phase.
		gameFunction.currentstatus.add("lobby");
		Bukkit.getPluginManager().registerEvents(new customitems.MyListenerCustomItems(), this);
		Bukkit.getPluginManager().registerEvents(new spectatorMenu.MyListenerSpectator(), this);
		Bukkit.getPluginManager().registerEvents(this, this);
		new every2TickEvent(this).runTaskTimer(this, 0, 2);
		// 20 ticks is one second at the server's 20 ticks a second; the first call comes after one
		// second.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				second();
			}
		}, 20, 20);
	}

	static void second() {
		if(gameFunction.currentstatus.contains("lobby")) {
			// The && short-circuits, so the lobby counter only drops while gameLoop is on and
			// someone is online; from 20 it takes 20 such calls to start a round.
			if(gameFunction.gameLoop && !Bukkit.getOnlinePlayers().isEmpty() && --seconds <= 0) {startRound();}
			return;
		}
		// In a round the counter drops every call; after roundLength(60) the 60th call reaches 0
		// and ends the round, or earlier once no player is in adventure mode.
		bossbar.setValue(--seconds);
		for(Player p : Bukkit.getOnlinePlayers()) {playBoundaries.barrierChecks(p);}
		if(seconds <= 0 || spectatorMenu.amountOfPlayersInAdventure() == 0) {endRound();}
	}

	static void startRound() {
		gameFunction.map = gameFunction.maplist[randInt(0, gameFunction.maplist.length - 1)];
		// "none" means random; any other value is used as given, even a name outside
		// codedDisasters.
		gameFunction.disaster = gameFunction.forceddisaster.equals("none") ? codedDisasters[randInt(0, codedDisasters.length - 1)] : gameFunction.forceddisaster;
		ndstats.map = gameFunction.map;
		ndstats.disaster = gameFunction.disaster;
		// Swapping the tag sends the next second() call into the round branch.
		gameFunction.currentstatus.remove("lobby");
		gameFunction.currentstatus.add(gameFunction.disaster);
		for(Player p : Bukkit.getOnlinePlayers()) {
			p.setGameMode(GameMode.ADVENTURE);
			p.teleport(gameFunction.spawnLocation);
		}
		// All online players count, as every one was just moved into the round.
		ndstats.startingPlayers = Bukkit.getOnlinePlayers().size();
		ndstats.calcProb();
		bossbar.showBossBar();
		bossbar.setName(gameFunction.disaster);
		// Set before the disaster starts, so a disaster method that sets its own length overrides
		// the 60.
		roundLength(60);
		playBoundaries.checkForIllegalPosition = true;
		switch(gameFunction.disaster) {
			case "hurricane": hurricane.disaster(); break;
			case "acidrain": acidrain.disaster(); break;
			case "arrowrain": arrowrain.disaster(); break;
			case "shootout": shootout.disaster(); break;
			case "spreading": spreading.disaster(); break;
		}
	}

	static void endRound() {
		int survivors = 0;
		try {
			for(Player p : Bukkit.getOnlinePlayers()) {
				// A survivor is still in adventure mode and stands at x 300 or more.
				if(p.getGameMode() == GameMode.ADVENTURE && p.getLocation().getX() >= 300) {
					scoreboard.addSurvival(p);
					playerDataStorage.addMoney(p, survivalCoins);
					survivors++;
				}
			}
			// If an IOException is thrown in the loop, later players go unpaid and calcPercent and
			// the save are skipped, but the reset below still runs.
			ndstats.calcPercent(survivors);
			playerDataStorage.saveHashMap();
		} catch (IOException e) {
			e.printStackTrace();
		}
		scoreboard.displayScoreboard();
		bossbar.hide();
		// Clearing drops the disaster tag and any extra tags, such as "killingrewardspoints",
		// before the lobby tag comes back.
		gameFunction.currentstatus.clear();
		gameFunction.currentstatus.add("lobby");
		Bukkit.getWorld("world").setPVP(false);
		gameFunction.disableEnderchests = false;
		playBoundaries.checkForIllegalPosition = false;
		changeSkyColor(0, null);
		sendCommand("weather clear");
		dontstopmoving.lastloc.clear();
		dontstopmoving.ignore.clear();
		for(Player p : Bukkit.getOnlinePlayers()) {
			ItemStack[] items = p.getInventory().getContents();
			for(int i = 0; i < items.length; i++) {
				// Null and air slots are passed over before the tag check; only tagged items are
				// removed.
				if(items[i] != null && items[i].getType() != Material.AIR && itemTagging.checkTag(items[i], "forbiddenitem")) {p.getInventory().setItem(i, null);}
			}
		}
		// Reset last, so the next lobby waits the full lobbySeconds again.
		seconds = lobbySeconds;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		deathEvents.processDeath(p);
		if(gameFunction.currentstatus.contains("killingrewardspoints") && p.getKiller() != null) {
			try {
				playerDataStorage.addMoney(p.getKiller(), killCoins);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		// Respawning one tick later lets the death event finish first; the player is then made a
		// spectator at the spawn.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				p.spigot().respawn();
				spectate(p);
			}
		}, 1);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Block b = e.getClickedBlock();
		// Clicks that hit no block, such as on air, end here.
		if(b == null) {return;}
		if(b.getType() == Material.ENDER_CHEST && gameFunction.disableEnderchests) {e.setCancelled(true);}
		// Independent of the ender chest check, so a sign click is always sent to the shop.
		if(b.getState() instanceof Sign) {signshop.buyItem(e.getPlayer(), (Sign) b.getState());}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Keyed by uuid, so a renamed player overwrites their old name.
		playerDataStorage.UUIDdatabase.put(e.getPlayer().getUniqueId(), e.getPlayer().getName());
		scoreboard.stats(e.getPlayer());
	}

	// ndhats buy <hat>, ndhats remove: false gives the command's usage
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// remove clears the helmet with no refund.
		if(!(sender instanceof Player) || args.length == 0) {return false;}
		Player player = (Player) sender;
		if(args[0].equals("remove")) {
			player.getInventory().setHelmet(null);
			return true;
		}
		// -1 when no hat name is given or it is not in hats.hatname, which makes the check below
		// return false.
		int index = args.length > 1 ? Arrays.asList(hats.hatname).indexOf(args[1]) : -1;
		if(!args[0].equals("buy") || index < 0) {return false;}
		String hat = args[1];
		int price = Integer.parseInt(hats.price[index]);
		playerDataStorage.initHatData(player, hat);
		// A state of 1 means owned, so an owned hat is put on again for free; an equal balance is
		// enough to buy.
		if(playerDataStorage.playerdatahats.get(player.getUniqueId()).get(hat) != 1) {
			if(playerDataStorage.getMoney(player) < price) {
				player.spigot().sendMessage(new TextComponent("§cNot enough money!\nYour balance: " + playerDataStorage.getMoney(player)));
				return true;
			}
			try {
				playerDataStorage.addMoney(player, -price);
				playerDataStorage.changeHatState(player, hat, 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		ItemStack hatItem = new ItemStack(Material.IRON_HOE, 1);
		ItemMeta im = hatItem.getItemMeta();
		// The hat at index 2 gets model data 3; the new helmet replaces any old one.
		im.setCustomModelData(index + 1);
		hatItem.setItemMeta(im);
		player.getInventory().setHelmet(hatItem);
		return true;
	}

	// runs the command as the server's console
	public static void sendCommand(String command) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}

	// a random whole number, both ends included
	public static int randInt(int min, int max) {
		// randInt(411, 489) gives nextInt(79) + 411, so 411 to 489; min equal to max gives min,
		// and max below min makes nextInt throw.
		return random.nextInt(max - min + 1) + min;
	}

	/**
	 * Schedules times separate tasks at 0, interval, 2 × interval … ticks; interval 20 and times 3
	 * run at 0, 20 and 40, and times of 0 or less schedules none.
	 */
	public static void repeatCommand(final String command, int interval, int times) {
		for(int i = 0; i < times; i++) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				public void run() {
					sendCommand(command);
				}
			}, i * interval);
		}
	}

	// the length of the running round, in seconds
	public static void roundLength(int length) {
		seconds = length;
		bossbar.setMax(length);
	}

	// the top block of a random column of the arena
	static Location randomTopBlock() {
		World world = Bukkit.getWorld("world");
		// x 411 to 489 and z -59 to -4; the y of 15 is replaced by one less than
		// getHighestBlockYAt.
		Location loc = new Location(world, randInt(411, 489), 15, randInt(-59, -4));
		loc.setY(world.getHighestBlockYAt(loc) - 1);
		return loc;
	}

	public static void deleterandomblock(int tick) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				// The column is chosen when the task runs, not when it is scheduled.
				randomTopBlock().getBlock().setType(Material.AIR);
			}
		}, tick);
	}

	public static void ripoffrandomblockandfly(int tick) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				Location loc = randomTopBlock();
				// The type is read before the block becomes air, so the falling block keeps the
				// material and is launched straight up at speed 1.
				Material type = loc.getBlock().getType();
				loc.getBlock().setType(Material.AIR);
				loc.getWorld().spawnFallingBlock(loc, type, (byte) 0).setVelocity(new Vector(0, 1, 0));
			}
		}, tick);
	}

	public static void spawnLightning(int tick) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				Location loc = randomTopBlock();
				loc.getWorld().strikeLightning(loc);
			}
		}, tick);
	}

	// 1 darkens the sky that the player sees (every online player's when null), 0 gives back the server's
	public static void changeSkyColor(int value, Player player) {
		for(Player p : player == null ? Bukkit.getOnlinePlayers() : Collections.singletonList(player)) {
			// Any value other than 1 resets the weather.
			if(value == 1) {p.setPlayerWeather(WeatherType.DOWNFALL);}
			else {p.resetPlayerWeather();}
		}
	}

	public static void spectate(Player player) {
		player.setGameMode(GameMode.SPECTATOR);
		player.teleport(gameFunction.spawnLocation);
		// The menu is rebuilt before the shared myInventory is opened.
		spectatorMenu.makeInventory(player);
		player.openInventory(spectatorMenu.myInventory);
	}

	// the hat shop in the lobby, between the signs that debug.updateHatshop places
	public static void sendToShop(Player player) {
		player.setGameMode(GameMode.ADVENTURE);
		player.teleport(new Location(Bukkit.getWorld("world"), 44.5, 4, -7));
	}
}
