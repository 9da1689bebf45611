/*
 * Returns null when the Boolean from task.r() is true; false fails the continuation with an
 * ApiException carrying status code 13.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class UnregisterCheck implements TaskContinuation {
    @Override
    public final Object then(@NonNull Task task) throws Exception {
        if (!(Boolean) task.r()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        } else {
            return null;
        }
    }
}
