/*
 * Shifts Y values up 5 on maps flagged "isThickMap", so 60 becomes 65; otherwise unchanged.
 */
package seltania.naturaldisasters.rewritten.misc;

import seltania.naturaldisasters.rewritten.gameFunction;

public class mapFlags {

    public static int thickMapY(int yValue) {

        if(gameFunction.currentmapFlags.contains("isThickMap")) {
            return yValue + 5;
        } else {
            return yValue;
        }

    }

}
