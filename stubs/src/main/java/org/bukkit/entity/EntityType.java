// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.entity;

public enum EntityType { PLAYER, ZOMBIE, FALLING_BLOCK }
