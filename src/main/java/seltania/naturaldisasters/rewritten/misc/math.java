/*
 * Scales degrees to 256 steps per turn; 90 gives 64, fractions truncated.
 */
package seltania.naturaldisasters.rewritten.misc;

public class math {

    public static int getCompressedAngle(float value) {

        return (int) (value * 256 / 360);

    }

}
