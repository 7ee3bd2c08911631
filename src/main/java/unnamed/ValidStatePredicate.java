/*
 * Shared predicate that accepts only states 1 and 2 and rejects every other int.
 */
package unnamed;

public final class ValidStatePredicate implements Predicate {
    public static final Predicate INSTANCE = new ValidStatePredicate();

    @Override
    public final boolean isValidState(int state) {
        return state == 1 || state == 2;
    }
}
