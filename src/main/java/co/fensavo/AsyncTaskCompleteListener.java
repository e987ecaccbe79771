package co.fensavo;

/**
 * Receives the reply of an OkhttpRequester on the main thread.
 */
public interface AsyncTaskCompleteListener {
    void onTaskCompleted(String hasil, int codeAPI);

    void onTimeOut();
}
