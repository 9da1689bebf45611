/*
 * Forwards each Status passed to J0 to ResultHelper.setResultOrException, together with the
 * TaskCompletionWrapper given at construction and the flag true.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends com.google.android.gms.common.api.internal.e.a {

    public final TaskCompletionWrapper callback;

    public StatusCallback(ApiContext apiContext, TaskCompletionWrapper callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void J0(Status status) {
        ResultHelper.setResultOrException(status, true, this.callback);
    }

}
