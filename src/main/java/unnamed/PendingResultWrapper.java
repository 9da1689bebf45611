/*
 * Exposes a BasePendingResult through the OptionalPendingResult API. Each method forwards to the
 * wrapped result: isDone maps to isReady, and get is built from isReady plus a zero-timeout await.
 * The casts to R are unchecked, so the wrapped result's actual type decides what callers receive.
 */
package unnamed;

import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.TransformedResult;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

public final class PendingResultWrapper<R extends Result> extends OptionalPendingResult<R> {

    public final BasePendingResult pendingResult;

    public PendingResultWrapper(@NonNull PendingResult pendingResult) {
        // A PendingResult that is not a BasePendingResult fails here with ClassCastException.
        this.pendingResult = (BasePendingResult)pendingResult;
    }

    @Override
    public final void addStatusListener(@NonNull PendingResult.StatusListener listener) {
        this.pendingResult.addStatusListener(listener);
    }

    @Override
    public final void cancel() {
        this.pendingResult.cancel();
    }

    @Override
    public final boolean isDone() {
        return this.pendingResult.isReady();
    }

    @Override
    @NonNull
    public final R await() {
        // Blocks until the wrapped result is ready.
        return (R) this.pendingResult.await();
    }

    @Override
    @NonNull
    public final R await(long time, @NonNull TimeUnit unit) {
        return (R) this.pendingResult.await(time, unit);
    }

    @Override
    @NonNull
    public final R get() {
        // get never waits. It throws IllegalStateException unless the result is ready, and only
        // then awaits with a zero timeout to read it.
        if (!this.pendingResult.isReady()) {
            throw new IllegalStateException("Result is not available. Check that isDone() returns true before calling get().");
        } else {
            return (R) this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.pendingResult.isCanceled();
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback) {
        this.pendingResult.setResultCallback(callback);
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback, long time, @NonNull TimeUnit unit) {
        this.pendingResult.setResultCallback(callback, time, unit);
    }

    @Override
    @NonNull
    public final <S extends Result> TransformedResult<S> then(@NonNull ResultTransform<? super R, ? extends S> transform) {
        // The TransformedResult comes straight from the wrapped result's then.
        return this.pendingResult.then(transform);
    }
}
