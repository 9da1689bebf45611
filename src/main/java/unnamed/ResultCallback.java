package unnamed;

/**
 * Callback interface to be invoked when the result of an asynchronous operation is ready.
 */
public interface ResultCallback<T> {
    /**
     * Called when the operation is ready and we have the result.
     *
     * @param result the completed result.
     */
    void onResult(ResultHolder<T> result);
}
