package unnamed;

import android.os.Bundle;

/**
 * One result handed to a ResultListener: its values.
 */
public final class ResultData {

    public final Bundle values;

    public ResultData(Bundle values) {
        this.values = values;
    }
}
