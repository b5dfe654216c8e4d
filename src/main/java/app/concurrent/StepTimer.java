/*
 * Turns a duration and step rate into a step interval and maps each index to the index where its
 * step began; millisToSeconds supplies the duration in seconds.
 */
package app.concurrent;

import Uh.k_2;

import java.util.LinkedHashMap;
import java.util.Map;

import zh.T_2;
import zh.v_2;

public final class StepTimer {
    private final int rate;

    public StepTimer(int rate) {
        this.rate = rate;
    }

    /**
     * For example, 1500 gives 1.5f.
     */
    public final float millisToSeconds(int millis) {
        return millis / 1000.0f;
    }

    // Maps every index below count to the last index at which a new step started.
    public final Map buildStepMap(int durationMillis, int count, int stepsPerSecond) {
        float stepCount = k_2.e(k_2.k(k_2.f(stepsPerSecond, 1), this.rate) * millisToSeconds(durationMillis), 0.0f);
        float interval = count / k_2.j(stepCount, count);
        int step = 0;
        Iterable indices = k_2.x(0, count);
        Map linkedHashMap = new LinkedHashMap(k_2.f(T_2.e(v_2.y(indices, 10)), 16));
        for (Object index : indices) {
            int intValue = ((Number) index).intValue();
            // Truncating the float remainder also resets on near hits: with interval 2.5, indices
            // 0 to 5 map to 0, 0, 0, 3, 3, 5.
            if ((int) (intValue % interval) == 0) {
                step = intValue;
            }
            linkedHashMap.put(index, Integer.valueOf(step));
        }
        return linkedHashMap;
    }
}
