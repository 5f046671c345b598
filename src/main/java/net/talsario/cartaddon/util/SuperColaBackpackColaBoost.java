/*
 * Records when a stats object was last marked and reports it as boosted for two seconds after
 * that, with weak keys so marked objects can still be garbage-collected and all access
 * synchronized on the map.
 */
package net.talsario.cartaddon.util;

import java.util.Map;
import java.util.WeakHashMap;

public final class SuperColaBackpackColaBoost
{
    public static final int SUPER_MAX_COLA = 1000;
    private static final long EXPIRE_TIME_MS = 2000L;

    private static final Map<Object, Long> BOOSTED_STATS = new WeakHashMap<>();

    private SuperColaBackpackColaBoost() {}

    public static void mark(Object stats)
    {
        if (stats == null)
            return;

        synchronized (BOOSTED_STATS)
        {
            BOOSTED_STATS.put(stats, System.currentTimeMillis());
        }
    }

    public static boolean isBoosted(Object stats)
    {
        if (stats == null)
            return false;

        synchronized (BOOSTED_STATS)
        {
            Long time = BOOSTED_STATS.get(stats);
            if (time == null)
                return false;

            // Strictly greater, so marked at t=0, a check at 2000 ms is still true and one at 2001
            // ms is false and removes the entry.
            if (System.currentTimeMillis() - time > EXPIRE_TIME_MS)
            {
                BOOSTED_STATS.remove(stats);
                return false;
            }

            return true;
        }
    }
}
