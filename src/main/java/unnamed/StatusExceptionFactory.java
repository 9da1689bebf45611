package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * A factory which converts a {@link Status} to the corresponding {@link Exception}
 */
public interface StatusExceptionFactory {
    /**
     * Creates an exception for the given {@link Status}.
     */
    @NonNull
    Exception createException(@NonNull Status status);
}
