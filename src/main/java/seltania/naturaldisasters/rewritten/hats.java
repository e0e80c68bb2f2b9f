package seltania.naturaldisasters.rewritten;

/**
 * Parallel arrays indexed by hat number; amount is the last index (17), not the count, since each
 * array holds 18 entries.
 */
public class hats {
    public static int amount = 17;
    public static String[] hatname = {"dirt_hat","wool_hat","tophat","stained_glass","diamond_hat","cake_hat","fedora","jeb_wool","sunglasses","sombrero","horned_helmet","crown","spartan","world","halo","horns","catears","witch"};
    public static String [] price = {"30","40","50","100","200","400","35","500","50","200","100","75","200","400","50","150","100","400"};
}
