// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
	private final String id;

	public NamespacedKey(Plugin plugin, String key) { id = plugin.getName().toLowerCase() + ":" + key.toLowerCase(); }

	@Override
	public boolean equals(Object o) { return o instanceof NamespacedKey && id.equals(((NamespacedKey) o).id); }

	@Override
	public int hashCode() { return id.hashCode(); }

	@Override
	public String toString() { return id; }
}
