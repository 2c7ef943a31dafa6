/*
 * Returns a uniformly chosen int between two inclusive bounds.
 */
package com.zenmeza.ycregextool.Util;

import java.util.Random;

public class RandomUtil {
    /**
     * @param lowerLimit 最小值
     * @param hightLimit 最大值
     */
    public static int getRandomNum(int lowerLimit, int hightLimit) {
        Random r = new Random();
        int Low, High;
        int result;
        Low = lowerLimit;
        High = hightLimit;
        // The bound High - Low + 1 makes both ends reachable (1 and 6 give nextInt(6) + 1), and it
        // must be positive.
        result = r.nextInt(High - Low + 1) + Low;
        return result;
    }
}
