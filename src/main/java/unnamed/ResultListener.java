/*
 * Callback that receives a result together with the id of the request it answers.
 */
package unnamed;

public interface ResultListener {

    void onResult(String resultRequestId, ResultData result);

}
