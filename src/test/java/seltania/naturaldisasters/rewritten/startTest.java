/*
 * Tests behaviour that needs no round, with the game loop off. Before the server starts, start
 * writes a money file for the player named Saver, so that loading saved coins can be checked. Each
 * test joins its own players, then drives the plug-in through events, ticks and static calls, and
 * checks velocity, item lore, open views, health and console lines.
 */
package seltania.naturaldisasters.rewritten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import seltania.naturaldisasters.rewritten.disasters.shootout;
import seltania.naturaldisasters.rewritten.misc.itemTagging;
import seltania.naturaldisasters.rewritten.misc.mapFlags;
import seltania.naturaldisasters.rewritten.misc.math;

class startTest {
	static Server server;
	static World world;

	@BeforeAll
	static void start() throws Exception {
		testServer.clean();
		HashMap<UUID, Integer> money = new HashMap<>();
		// This UUID is built from "OfflinePlayer:" and the name; the test expects join to give
		// Saver the same one.
		money.put(UUID.nameUUIDFromBytes("OfflinePlayer:Saver".getBytes(StandardCharsets.UTF_8)), 500);
		// Written after clean and before start, so the plug-in finds the file when it loads.
		try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("plugins/naturaldisastersurvival/playerdata_money.ser"))) {
			out.writeObject(money);
		}
		server = testServer.start();
		gameFunction.gameLoop = false;
		world = server.getWorld("world");
	}

	@Test
	void coinsSavedBeforeTheStartAreThePlayersAfterIt() {
		assertEquals(500, playerDataStorage.getMoney(server.join("Saver")));
	}

	@Test
	void playerCannonLaunchesFromTheArenaOnly() {
		Player p = server.join("Gunner");
		p.setGameMode(GameMode.ADVENTURE);
		p.teleport(new Location(world, 420, 31, -30));
		ItemStack cannon = new ItemStack(Material.IRON_HOE, 1);
		ItemMeta im = cannon.getItemMeta();
		im.setLore(Arrays.asList("", "player_cannon"));
		cannon.setItemMeta(im);
		p.getInventory().setItem(0, cannon);
		// A null block stands for using the item in the air.
		PlayerInteractEvent use = new PlayerInteractEvent(p, null);
		server.getPluginManager().callEvent(use);
		assertTrue(use.isCancelled());
		assertEquals("cooldown", cannon.getItemMeta().getLore().get(0));
		p.setFallDistance(10);
		testServer.ticks(server, 18);
		// After 18 ticks the fall distance is back at 0, but no upward push has happened yet.
		assertEquals(0, p.getFallDistance());
		assertEquals(0, p.getVelocity().getY());
		testServer.ticks(server, 1);
		// On tick 19 the push of 3 arrives and the cooldown mark is cleared.
		assertEquals(3, p.getVelocity().getY());
		assertEquals("", cannon.getItemMeta().getLore().get(0));

		// x 299 is outside the arena, so the use should pass untouched and leave the lore as it
		// was.
		p.teleport(new Location(world, 299, 31, -30));
		use = new PlayerInteractEvent(p, null);
		server.getPluginManager().callEvent(use);
		assertFalse(use.isCancelled());
		assertEquals("", cannon.getItemMeta().getLore().get(0));
	}

	@Test
	void spectatorMenuWatchesAPlayerOrGoesToTheShop() {
		Player runner = server.join("Runner");
		runner.setGameMode(GameMode.ADVENTURE);
		Player ghost = server.join("Ghost");
		main.spectate(ghost);
		List<String> heads = new ArrayList<>();
		for(ItemStack i : ghost.getOpenInventory().getTopInventory().getContents()) {
			if(i != null && i.getType() == Material.PLAYER_HEAD) {heads.add(i.getItemMeta().getDisplayName());}
		}
		assertTrue(heads.contains("Runner"));
		// The menu should list other players' heads but not the spectator's own.
		assertFalse(heads.contains("Ghost"));
		playerDataStorage.money.put(ghost.getUniqueId(), 7);
		main.spectate(ghost);
		main.spectate(server.join("Other"));
		// Slot 52's lore should show the spectator's own 7 coins, even after another player opened
		// the menu.
		assertEquals("Coins: 7", ghost.getOpenInventory().getTopInventory().getItem(52).getItemMeta().getLore().get(0));
		// The head's index in the list is used as its slot, which holds only while the heads fill
		// slots from 0 with no gap.
		server.getPluginManager().callEvent(new InventoryClickEvent(ghost.getOpenInventory(), heads.indexOf("Runner")));
		assertSame(runner, ghost.getSpectatorTarget());
		// Choosing a player should close the menu.
		assertNull(ghost.getOpenInventory());

		main.spectate(ghost);
		server.getPluginManager().callEvent(new InventoryClickEvent(ghost.getOpenInventory(), 53));
		assertEquals(GameMode.ADVENTURE, ghost.getGameMode());
		// Slot 53 should put the spectator back in adventure mode between x 40 and 49.
		assertTrue(ghost.getLocation().getX() > 40 && ghost.getLocation().getX() < 49);
	}

	@Test
	void everyTwoTicksHungerWaterAcidAndTheWatchedPlayersBar() {
		Player swimmer = server.join("Swimmer");
		swimmer.teleport(new Location(world, 10, 4, 10));
		world.getBlockAt(10, 4, 10).setType(Material.WATER);
		swimmer.setFoodLevel(5);
		Player burnt = server.join("Burnt");
		burnt.setGameMode(GameMode.ADVENTURE);
		burnt.teleport(new Location(world, 20, 4, 20));
		Player watcher = server.join("Watcher");
		watcher.setGameMode(GameMode.SPECTATOR);
		watcher.setSpectatorTarget(burnt);
		int from = server.getConsole().size();
		// Acid rain is on only for these two ticks, so later tests do not see it.
		gameFunction.currentstatus.add("acidrain");
		testServer.ticks(server, 2);
		gameFunction.currentstatus.remove("acidrain");
		// After two ticks, hunger should be refilled to 20, the swimmer should have lost 5 health,
		// and the exposed player 2.
		assertEquals(20, swimmer.getFoodLevel());
		assertEquals(15, swimmer.getHealth());
		assertEquals(18, burnt.getHealth());
		// The spectator's action bar should name the watched player.
		assertTrue(testServer.printed(server, from, "title Watcher actionbar [\"\",{\"text\":\"Burnt \""));
	}

	@Test
	void smallPublicCalls() {
		assertEquals(10, mapFlags.thickMapY(10));
		gameFunction.currentmapFlags.add("isThickMap");
		// With the isThickMap flag set, y 10 becomes 15; the flags are cleared afterwards for
		// later tests.
		assertEquals(15, mapFlags.thickMapY(10));
		gameFunction.currentmapFlags.clear();
		assertEquals(128, math.getCompressedAngle(180));
		assertTrue(itemTagging.checkTag(shootout.Bow(), "forbiddenitem"));
		// Only the bow from shootout carries the tag; a plain bow does not.
		assertFalse(itemTagging.checkTag(new ItemStack(Material.BOW, 1), "forbiddenitem"));
	}
}
