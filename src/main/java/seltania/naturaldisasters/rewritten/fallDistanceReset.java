package seltania.naturaldisasters.rewritten;

import org.bukkit.entity.Player;

// runs on each tick after a player cannon shot, so that the flight ends without fall damage
public class fallDistanceReset implements Runnable {
	private final Player player;

	public fallDistanceReset(Player player) {
		this.player = player;
	}

	@Override
	public void run() {
		// Landing with zero fall distance deals no fall damage.
		player.setFallDistance(0);
	}
}
