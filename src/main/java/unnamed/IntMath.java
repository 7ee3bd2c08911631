/*
 * Bounds an int to the inclusive range min to max, testing min first.
 */
package unnamed;

public abstract class IntMath {
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
