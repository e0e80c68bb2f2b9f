/*
 * Sets plugin-namespaced integer flags on item metadata and later tests whether an item carries
 * such a flag set to 1.
 */
package seltania.naturaldisasters.rewritten.misc;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import seltania.naturaldisasters.rewritten.main;

public class itemTagging {

    public static void addTagToItem(ItemMeta im, String tag) {

        // The key is built from the plugin and the tag, so the same tag string always maps to the
        // same key that checkTag rebuilds.
        final NamespacedKey key = new NamespacedKey(main.plugin, tag);
        im.getPersistentDataContainer().set(key, PersistentDataType.INTEGER, 1);

    }

    public static boolean checkTag(ItemStack is, String tag) {

        final ItemMeta im = is.getItemMeta();
        final PersistentDataContainer container = im.getPersistentDataContainer();

        final NamespacedKey key = new NamespacedKey(main.plugin, tag);
        // A missing key, or any stored value other than 1, counts as untagged.
        if (container.has(key, PersistentDataType.INTEGER)) {
            int foundValue = container.get(key, PersistentDataType.INTEGER);
            if(foundValue == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

}
