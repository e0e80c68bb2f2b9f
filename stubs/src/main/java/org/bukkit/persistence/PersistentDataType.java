// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.persistence;

// the kind of value that a key holds
public class PersistentDataType<Z> {
	public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);

	private final Class<Z> type;

	private PersistentDataType(Class<Z> type) { this.type = type; }

	public Class<Z> getComplexType() { return type; }
}
