// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setY(double y) { this.y = y; }

	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public Location add(Vector v) {
		x += v.getX();
		y += v.getY();
		z += v.getZ();
		return this;
	}

	// no rotation is kept: every location faces south, as at yaw 0 and pitch 0
	public Vector getDirection() { return new Vector(0, 0, 1); }

	@Override
	public Location clone() { return new Location(world, x, y, z); }

	/**
	 * Bukkit prints Location{world=...,x=...}; this prints the world name and x y z.
	 */
	@Override
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
