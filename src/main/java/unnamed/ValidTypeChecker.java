/*
 * Shared validator that accepts only the type values 0, 1, 2 and 3. Any other int, including a
 * negative one, is invalid.
 */
package unnamed;

public final class ValidTypeChecker implements IntValidator {

    public static final IntValidator INSTANCE;

    @Override
    public final boolean isValid(int type) {
        return type == 0 || type == 1 || type == 2 || type == 3;
    }

    static {
        INSTANCE = new ValidTypeChecker();
    }

}
