package unnamed;

/**
 * Extra values a ViewModel factory gets when it creates a ViewModel; Empty holds none.
 */
public abstract class CreationExtras {

    /** The extras of an owner that has none of its own. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
