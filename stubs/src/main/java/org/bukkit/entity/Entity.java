// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private float fallDistance;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() { return type; }

	// a copy, as Bukkit gives it
	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public Vector getVelocity() { return new Vector(velocity.getX(), velocity.getY(), velocity.getZ()); }

	/**
	 * Only stored: nothing moves the entity here, unlike a server, which applies velocity each
	 * tick.
	 */
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public float getFallDistance() { return fallDistance; }

	public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }

	public void remove() { getWorld().removeEntity(this); }
}
