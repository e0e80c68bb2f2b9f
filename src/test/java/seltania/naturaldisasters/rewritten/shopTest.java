/*
 * Tests sign shops and joining with the game loop off, so no round runs. start clears the data
 * folder and starts the server. Each test joins its own player, builds signs with sign, clicks
 * them through click, then checks coins in playerDataStorage, inventory, helmet, game mode, open
 * view or console lines.
 */
package seltania.naturaldisasters.rewritten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class shopTest {
	static Server server;
	static World world;
	/**
	 * Each sign takes the next x from 60 at y 4, z 0, so signs from different tests never share a
	 * block.
	 */
	static int signs = 0;

	@BeforeAll
	static void start() throws Exception {
		testServer.clean();
		server = testServer.start();
		gameFunction.gameLoop = false;
		world = server.getWorld("world");
	}

	// a new sign in the lobby with these lines
	static Block sign(String... lines) {
		Block b = world.getBlockAt(60 + signs++, 4, 0);
		b.setType(Material.OAK_SIGN);
		// setType gave the block a new Sign state, and getState returns that same object each
		// time, so the lines set here stay on the block.
		for(int i = 0; i < lines.length; i++) {((Sign) b.getState()).setLine(i, lines[i]);}
		return b;
	}

	static void click(Player p, Block b) {
		// The event carries only the player and block, as a plain right-click would.
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, b));
	}

	/**
	 * Counts slots, not amounts.
	 */
	static int count(Player p, Material type) {
		int n = 0;
		for(ItemStack i : p.getInventory().getContents()) {
			if(i != null && i.getType() == type) {n++;}
		}
		return n;
	}

	@Test
	void buySignSellsTheItemForItsCost() throws IOException {
		Player p = server.join("Buyer");
		// 15 coins against a cost of 10: the first click leaves 5 and one arrow, and the second
		// click fails with both unchanged.
		playerDataStorage.addMoney(p, 15);
		Block shop = sign("[BUY]", "[ITEM]", "arrow", "10");
		click(p, shop);
		assertEquals(5, playerDataStorage.getMoney(p));
		assertEquals(1, count(p, Material.ARROW));
		int from = server.getConsole().size();
		click(p, shop);
		assertEquals(5, playerDataStorage.getMoney(p));
		assertEquals(1, count(p, Material.ARROW));
		assertTrue(testServer.printed(server, from, "[to Buyer] §cNot enough money!\nYour balance: 5"));
	}

	@Test
	void hatSignsBuyAHatOnceAndPutItOnOrTakeItOff() throws IOException {
		Player p = server.join("Hatter");
		playerDataStorage.addMoney(p, 50);
		Block dirtHat = sign("[NDHATS]", "dirt_hat");
		click(p, dirtHat);
		// 50 − 20 shows the dirt hat costs 30.
		assertEquals(20, playerDataStorage.getMoney(p));
		assertEquals(1, (int) playerDataStorage.playerdatahats.get(p.getUniqueId()).get("dirt_hat"));
		assertEquals(1, (int) p.getInventory().getHelmet().getItemMeta().getCustomModelData());
		click(p, sign("[CLEAR]"));
		assertNull(p.getInventory().getHelmet());
		// Clicking an owned hat again charges nothing and puts it back on as an iron hoe.
		click(p, dirtHat);
		assertEquals(20, playerDataStorage.getMoney(p));
		assertEquals(Material.IRON_HOE, p.getInventory().getHelmet().getType());

		int from = server.getConsole().size();
		// At 20 coins the witch hat cannot be bought, so the balance stays.
		click(p, sign("[NDHATS]", "witch"));
		assertEquals(20, playerDataStorage.getMoney(p));
		assertTrue(testServer.printed(server, from, "[to Hatter] §cNot enough money!\nYour balance: 20"));
		p.performCommand("ndhats buy nohat");
		// An unknown hat name answers with the command's usage.
		assertTrue(testServer.printed(server, from, "[to Hatter] /ndhats buy <hat> | /ndhats remove"));
	}

	@Test
	void exitSignSpectatesAndDebugSignBuildsTheHatShop() {
		Player p = server.join("Leaver");
		click(p, sign("[EXIT]"));
		assertEquals(GameMode.SPECTATOR, p.getGameMode());
		assertEquals(spectatorMenu.invname, p.getOpenInventory().getTitle());
		int from = server.getConsole().size();
		click(p, sign("[DEBUG]"));
		assertTrue(testServer.printed(server, from, "/summon minecraft:zombie 50 4 -7 "));
		// The debug sign should print summon and setblock commands that build the hat shop.
		assertTrue(testServer.printed(server, from, "/setblock 49 4 -7 oak_sign[rotation=4]"));
	}

	@Test
	void joiningNamesThePlayerAndShowsTheStatsSidebar() {
		Player p = server.join("Newcomer");
		assertEquals("Newcomer", playerDataStorage.UUIDdatabase.get(p.getUniqueId()));
		assertEquals("§6Natural Disasters", p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		Set<String> sidebar = p.getScoreboard().getEntries();
		// The sidebar entries end with a space.
		assertTrue(sidebar.contains("Survivals: §a0 "));
		assertTrue(sidebar.contains("Coins: §a0 "));
		assertTrue(sidebar.stream().anyMatch(e -> e.startsWith("Position: §a")));
	}
}
