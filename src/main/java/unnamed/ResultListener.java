package unnamed;

import android.os.Bundle;

public interface ResultListener {

    /**
     * Receives one result together with the request id passed alongside it.
     */
    void onResult(String resultRequestId, Bundle result);

}
