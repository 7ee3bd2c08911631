/*
 * Returns a new one-element array holding 1 on each call, so changes a caller makes to it affect
 * nothing else.
 */
package unnamed;

public abstract class SingleValueArrays {

    public static int[] defaultValues() {

        return new int[] {
            1
        };

    }

}
