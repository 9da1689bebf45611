package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

@ExperimentalApi
public abstract class AbstractPendingResult<A extends Result, B extends Result> extends PendingResult<B> {
    @Override
    @NonNull
    public final B await() {
        throw null;
    }

    @Override
    @NonNull
    public final B await(long j, @NonNull TimeUnit timeUnit) {
        throw null;
    }

    @Override
    @NonNull
    public final <S extends Result> TransformedResult<S> then(@NonNull ResultTransform<? super B, ? extends S> resultTransform) {
        throw null;
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback2<? super B> resultCallback) {
        throw null;
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback2<? super B> resultCallback, long j, @NonNull TimeUnit timeUnit) {
        throw null;
    }

    @Override
    public final void cancel() {
        throw null;
    }

    @Override
    public final boolean isCanceled() {
        throw null;
    }

    @Override
    public final void addStatusListener(@NonNull PendingResult.StatusListener statusListener) {
        throw null;
    }
}
