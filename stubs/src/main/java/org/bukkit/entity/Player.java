// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private int remainingAir = 300;
	private boolean invulnerable;
	private boolean dead;
	private Player killer;
	private Entity spectatorTarget;
	private InventoryView openView;
	private WeatherType playerWeather;
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

	// an offline-mode player: the uuid comes from the name
	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public UUID getUniqueId() { return uuid; }
	public PlayerInventory getInventory() { return inventory; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public double getHealth() { return health; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public int getRemainingAir() { return remainingAir; }
	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
	/**
	 * Effects are only appended, unlike Bukkit, where a new effect replaces one of the same type.
	 */
	public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }
	public Player getKiller() { return killer; }
	public Entity getSpectatorTarget() { return spectatorTarget; }
	public void setSpectatorTarget(Entity target) { spectatorTarget = target; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public void setPlayerWeather(WeatherType weather) { playerWeather = weather; }
	public void resetPlayerWeather() { playerWeather = null; }
	public InventoryView getOpenInventory() { return openView; }

	public InventoryView openInventory(Inventory inventory) {
		openView = new InventoryView(this, inventory);
		return openView;
	}

	public void closeInventory() { openView = null; }

	// damage that takes health to 0 kills the player; spectators and the dead take none
	public void damage(double amount) {
		if (invulnerable || dead || gameMode == GameMode.SPECTATOR) {
			return;
		}
		health = Math.max(0, health - amount);
		if (health == 0) {
			dead = true;
			Bukkit.getServer().log(name + " died");
			Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
		}
	}

	public void damage(double amount, Entity source) {
		if (source instanceof Player) {
			killer = (Player) source;
		}
		damage(amount);
	}

	@Override
	public void sendMessage(String message) { Bukkit.getServer().log("[to " + name + "] " + message); }

	public boolean performCommand(String command) { return Bukkit.dispatchCommand(this, command); }

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void sendMessage(BaseComponent... components) { Player.this.sendMessage(BaseComponent.toPlainText(components)); }

		/**
		 * Only revives and moves to the world spawn; no PlayerRespawnEvent is called, unlike
		 * Spigot's respawn.
		 */
		public void respawn() {
			if (dead) {
				dead = false;
				health = 20;
				teleport(getWorld().getSpawnLocation());
			}
		}
	}
}
