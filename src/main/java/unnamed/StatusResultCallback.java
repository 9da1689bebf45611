/*
 * Receives a Status through J0 and passes it, together with the key and completion wrapper stored
 * at construction, to ResultHelper.completeWithStatus. The client argument is not kept.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends com.google.android.gms.common.api.internal.e.a {
    public final Object resultKey;
    public final TaskCompletionWrapper resultCallback;

    public StatusResultCallback(com.google.android.gms.internal.location.a client, Object resultKey, TaskCompletionWrapper voidTaskCompletionWrapper) {
        this.resultKey = resultKey;
        this.resultCallback = voidTaskCompletionWrapper;
    }

    @Override
    public final void J0(Status status) {
        ResultHelper.completeWithStatus(status, this.resultKey, this.resultCallback);
    }
}
