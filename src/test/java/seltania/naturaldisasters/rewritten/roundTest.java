/*
 * Runs whole game rounds on one server that every test in the class shares. start clears the data
 * folder, starts the server with the plug-in and joins Steve and Alex. Each test forces a disaster
 * through round, ticks the server, then checks blocks, entities, player state, coins, stats or
 * console lines. The server, players and the plug-in's static game state carry from one test to
 * the next, so round first waits for the lobby, and most tests end with finish.
 */
package seltania.naturaldisasters.rewritten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import seltania.naturaldisasters.rewritten.misc.itemTagging;

class roundTest {
	/**
	 * Set once in start and used by every test; the game state in gameFunction and
	 * playerDataStorage also carries over between tests.
	 */
	static Server server;
	static World world;
	static Player steve;
	static Player alex;

	@BeforeAll
	static void start() throws Exception {
		// The folder is cleared before the plug-in loads, so money, survivals and stats saved by
		// an earlier test class cannot shift the counts asserted here.
		testServer.clean();
		server = testServer.start();
		world = server.getWorld("world");
		// Two joined players is why the spreading and bomb tests expect totalplayers 2.
		steve = server.join("Steve");
		alex = server.join("Alex");
	}

	// the lobby wait, then a round of the disaster; no round after it
	static void round(String disaster) {
		// Waiting for the lobby first keeps a round left over from the previous test from being
		// taken for this one.
		finish();
		gameFunction.gameLoop = true;
		// currentstatus is polled for at most 1000 ticks; if the disaster never shows up, the
		// assertion fails rather than the test hanging.
		gameFunction.forceddisaster = disaster;
		for(int i = 0; i < 1000 && !gameFunction.currentstatus.contains(disaster); i++) {server.tick();}
		assertTrue(gameFunction.currentstatus.contains(disaster));
		// The loop is switched off only once the disaster is running, so this round still plays to
		// its end.
		gameFunction.gameLoop = false;
	}

	static void finish() {
		// The 3000-tick limit turns a round that never ends into a failed assertion.
		for(int i = 0; i < 3000 && !gameFunction.currentstatus.contains("lobby"); i++) {server.tick();}
		assertTrue(gameFunction.currentstatus.contains("lobby"));
	}

	/**
	 * Scans x 411 to 489 and z -59 to -4; with maxY 3 it covers exactly the stone layers the world
	 * starts with, y 0 to 3.
	 */
	static int count(Material type, int maxY) {
		int n = 0;
		for(int x = 411; x <= 489; x++) {
			for(int z = -59; z <= -4; z++) {
				for(int y = 0; y <= maxY; y++) {
					if(world.getBlockAt(x, y, z).getType() == type) {n++;}
				}
			}
		}
		return n;
	}

	static int fallingBlocks() {
		int n = 0;
		for(Entity e : world.getEntities()) {
			if(e instanceof FallingBlock) {n++;}
		}
		return n;
	}

	/**
	 * Null and air slots are skipped before the tag check.
	 */
	static boolean holdsForbiddenItem(Player p) {
		for(ItemStack i : p.getInventory().getContents()) {
			if(i != null && i.getType() != Material.AIR && itemTagging.checkTag(i, "forbiddenitem")) {return true;}
		}
		return false;
	}

	@Test
	void hurricaneFloodsLayersForTheRoundLengthOfItsHeight() {
		int from = server.getConsole().size();
		round("hurricane");
		String max = "";
		for(String line : server.getConsole().subList(from, server.getConsole().size())) {
			// The last matching line wins; its final word is the round length.
			if(line.contains("bossbar set minecraft:disaster max ")) {max = line;}
		}
		int length = Integer.parseInt(max.substring(max.lastIndexOf(' ') + 1));
		// Inverts the formula asserted next, with w = mapWidth. The formula's integer division can
		// drop up to 19, so 20·length lies between 40h+2wh+21 and 40h+2wh+40. Subtracting 21
		// leaves a remainder below 20, and the division returns h exactly. For example, with w 40
		// and h 3: length = 400/20 = 20, then (400−21)/120 = 3.
		int height = (length * 20 - 21) / (gameFunction.mapWidth * 2 + 40);
		assertEquals((height * gameFunction.mapWidth * 2 + 40 * height + 40) / 20, length);
		// Enough ticks for the round to finish and print all of its fill commands.
		testServer.ticks(server, 3000);
		long fills = server.getConsole().subList(from, server.getConsole().size()).stream().filter(l -> l.contains("/fill ") && l.endsWith(" -4 water")).count();
		// The test expects 79 water fills for each layer of height.
		assertEquals(height * 79, fills);
	}

	@Test
	void acidRainBurnsTheExposedAndEatsTopBlocks() {
		// Air in the stone layers before the round; the count should grow once rain eats top
		// blocks.
		int air = count(Material.AIR, 3);
		round("acidrain");
		testServer.ticks(server, 4);
		assertTrue(steve.getHealth() < 20);
		testServer.ticks(server, 60);
		assertTrue(count(Material.AIR, 3) > air);
		finish();
	}

	@Test
	void arrowRainDropsBlocksArrowsAndTnt() {
		int from = server.getConsole().size();
		int falling = fallingBlocks();
		round("arrowrain");
		testServer.ticks(server, 60);
		assertTrue(fallingBlocks() > falling);
		assertTrue(testServer.printed(server, from, "/summon minecraft:arrow "));
		assertTrue(testServer.printed(server, from, "/summon tnt "));
		finish();
	}

	@Test
	void shootoutArmsTheRoundLocksEnderChestsRewardsKillsAndDisarmsAfterIt() {
		// The ender chest is placed before the round; opening it should be cancelled during the
		// shootout and allowed again after it.
		Block chest = world.getBlockAt(420, 4, -30);
		chest.setType(Material.ENDER_CHEST);
		round("shootout");
		assertTrue(world.getPVP());
		assertTrue(holdsForbiddenItem(steve));
		// The event is built directly and passed through the plugin manager, then its cancelled
		// flag is read.
		PlayerInteractEvent open = new PlayerInteractEvent(steve, chest);
		server.getPluginManager().callEvent(open);
		assertTrue(open.isCancelled());
		int coins = playerDataStorage.getMoney(steve);
		// A kill by Steve should raise his money by exactly main.killCoins.
		alex.damage(100, steve);
		assertEquals(coins + main.killCoins, playerDataStorage.getMoney(steve));
		steve.setGameMode(GameMode.SPECTATOR);
		finish();
		assertFalse(world.getPVP());
		assertFalse(holdsForbiddenItem(steve));
		open = new PlayerInteractEvent(steve, chest);
		server.getPluginManager().callEvent(open);
		assertFalse(open.isCancelled());
	}

	@Test
	void spreadingGrowsSlimeInTheArena() {
		round("spreading");
		testServer.ticks(server, 40);
		assertTrue(count(Material.SLIME_BLOCK, 20) > 0);
		finish();
		// The first index is 0; the second is the disaster's position in gameFunction.disasters.
		assertEquals(2, ndstats.survivalchance[0][Arrays.asList(gameFunction.disasters).indexOf("spreading")].totalplayers);
	}

	@Test
	void tntRunLaunchesWhoStandsStillThenBlowsThemUp() {
		int from = server.getConsole().size();
		double up = steve.getVelocity().getY();
		round("tntrun");
		testServer.ticks(server, 6);
		// The launch is expected to add exactly 3 to Steve's upward velocity.
		assertEquals(up + 3, steve.getVelocity().getY());
		testServer.ticks(server, 40);
		// World.createExplosion logs the location's toString, so this text matches only if the
		// explosion is centred on Steve's current location.
		assertTrue(testServer.printed(server, from, "Explosion of power 4.0 at " + steve.getLocation()));
		steve.setGameMode(GameMode.SPECTATOR);
		alex.setGameMode(GameMode.SPECTATOR);
		finish();
	}

	@Test
	void theRoundsEndRewardsSurvivorsInTheArenaOnlyAndSavesTheStats() {
		int survivals = playerDataStorage.getSurvivals(steve);
		int coins = playerDataStorage.getMoney(steve);
		int alexSurvivals = playerDataStorage.getSurvivals(alex);
		int alexCoins = playerDataStorage.getMoney(alex);
		round("bomb");
		// Spawn at 0, 4, 0 lies outside the arena, so Alex should get neither a survival nor
		// coins.
		alex.teleport(new Location(world, 0, 4, 0));
		finish();
		assertEquals(survivals + 1, playerDataStorage.getSurvivals(steve));
		assertEquals(coins + main.survivalCoins, playerDataStorage.getMoney(steve));
		assertEquals(alexSurvivals, playerDataStorage.getSurvivals(alex));
		assertEquals(alexCoins, playerDataStorage.getMoney(alex));
		// Reads the stats back from disk to check they were written at the end of the round: 2
		// players and 1 survivor.
		ndstats.survivalChanceValues saved = ndstats.loadArray("plugins/naturaldisastersurvival/playerdata_sv.ser")[0][0];
		assertEquals(2, saved.totalplayers);
		assertEquals(1, saved.survivors);
	}

	@Test
	void theDeadSpectateAndGetInsideExplodesWhereTheyDied() {
		// An earlier test may have left Alex a spectator.
		alex.setGameMode(GameMode.ADVENTURE);
		int from = server.getConsole().size();
		// The location is taken before death, because the explosion is expected at this exact
		// place.
		Location at = alex.getLocation();
		// get_inside is set only around the death, so the status cannot leak into later tests.
		gameFunction.currentstatus.add("get_inside");
		alex.damage(100);
		gameFunction.currentstatus.remove("get_inside");
		assertTrue(testServer.printed(server, from, "Explosion of power 6.0 at " + at));
		testServer.ticks(server, 1);
		assertEquals(GameMode.SPECTATOR, alex.getGameMode());
		// assertSame checks that the shared menu inventory is open, not a copy of it.
		assertSame(spectatorMenu.myInventory, alex.getOpenInventory().getTopInventory());
	}

	@Test
	void boundariesPushBackAndHurtWhoLeavesTheArena() {
		round("lava");
		// x 200 is outside the arena.
		steve.teleport(new Location(world, 200, 31, -33));
		double health = steve.getHealth();
		double push = steve.getVelocity().getX();
		testServer.ticks(server, 20);
		// After 20 ticks, exactly one push of 100 and one loss of 5 health are expected.
		assertEquals(push + 100, steve.getVelocity().getX());
		assertEquals(health - 5, steve.getHealth());
		steve.setGameMode(GameMode.SPECTATOR);
		alex.setGameMode(GameMode.SPECTATOR);
		finish();
	}
}
