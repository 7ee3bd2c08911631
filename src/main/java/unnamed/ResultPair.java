/*
 * Holds two values fixed at construction and hands them back unchanged through getFirst and
 * getSecond; either may be null.
 */
package unnamed;

/**
 * Two values kept together.
 */
public class ResultPair {
    private final Object first;
    private final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
