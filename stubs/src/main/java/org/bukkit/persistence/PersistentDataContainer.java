// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer implements Cloneable {
	private Map<NamespacedKey, Object> values = new HashMap<>();

	/**
	 * Stores the value as given, ignoring type; Bukkit converts it through the type.
	 */
	public <Z> void set(NamespacedKey key, PersistentDataType<Z> type, Z value) { values.put(key, value); }

	public <Z> boolean has(NamespacedKey key, PersistentDataType<Z> type) { return type.getComplexType().isInstance(values.get(key)); }

	public <Z> Z get(NamespacedKey key, PersistentDataType<Z> type) { return has(key, type) ? type.getComplexType().cast(values.get(key)) : null; }

	@Override
	public PersistentDataContainer clone() {
		PersistentDataContainer copy = new PersistentDataContainer();
		copy.values = new HashMap<>(values);
		return copy;
	}
}
