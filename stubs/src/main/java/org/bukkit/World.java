// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

// A flat world: stone from y 0 to 3 until a block is set through the API.
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private boolean pvp;

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Location getSpawnLocation() { return new Location(this, 0, 4, 0); }

	private static Material ground(int y) { return y >= 0 && y <= 3 ? Material.STONE : Material.AIR; }

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block b = blocks.get(key);
		if (b == null) {
			b = new Block(ground(y));
			blocks.put(key, b);
		}
		return b;
	}

	// the first y above the highest block that is not air
	public int getHighestBlockYAt(Location loc) {
		int x = (int) Math.floor(loc.getX()), z = (int) Math.floor(loc.getZ());
		for (int y = 255; y >= 0; y--) {
			Block b = blocks.get(x + "," + y + "," + z);
			if ((b != null ? b.getType() : ground(y)) != Material.AIR) {
				return y + 1;
			}
		}
		return 0;
	}

	public List<Entity> getEntities() { return new ArrayList<>(entities); }

	public void addEntity(Entity entity) { entities.add(entity); }

	public void removeEntity(Entity entity) { entities.remove(entity); }

	public FallingBlock spawnFallingBlock(Location loc, Material material, byte data) {
		FallingBlock fb = new FallingBlock(loc, material);
		entities.add(fb);
		return fb;
	}

	public boolean createExplosion(Location loc, float power) {
		Bukkit.getServer().log("Explosion of power " + power + " at " + loc);
		return true;
	}

	public void strikeLightning(Location loc) { Bukkit.getServer().log("Lightning strikes at " + loc); }

	public boolean getPVP() { return pvp; }

	public void setPVP(boolean pvp) { this.pvp = pvp; }
}
