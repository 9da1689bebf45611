/*
 * Lets a caller register a callback that receives an AsyncResult of type T.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface TaskSource<T> {

    interface ResultCallback<T> {
        @CallbackMethod
        void onResult(AsyncResult<T> result);
    }


    void subscribe(@NonNull ResultCallback<T> callback);
}
