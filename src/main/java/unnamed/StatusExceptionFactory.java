package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * A factory which converts a {@link Status} to the corresponding {@link Exception}
 */
@ExperimentalApi
public interface StatusExceptionFactory {
    /**
     * Creates an exception for the given {@link Status}.
     */
    @ExperimentalApi
    @NonNull
    Exception createException(@NonNull Status status);
}
