package unnamed;

import java.util.AbstractList;

/**
 * Base of the ProtoList implementations: a list made with allowEdits false refuses every edit.
 */
public abstract class AbstractMutableList extends AbstractList implements ProtoList {

    private final boolean allowEdits;

    protected AbstractMutableList(boolean allowEdits) {
        this.allowEdits = allowEdits;
    }

    /**
     * Called first by every edit: throws UnsupportedOperationException when edits are refused.
     */
    protected final void ensureIsMutable() {
        if (!allowEdits) {
            throw new UnsupportedOperationException();
        }
    }
}
