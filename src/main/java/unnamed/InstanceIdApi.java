/*
 * Declares instance-id operations: delete, id lookup and auto-init toggle returned as Tasks, plus
 * one synchronous request call.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface InstanceIdApi {
    @NonNull
    Task<Void> deleteInstance();

    @NonNull
    Task<String> getId();

    @ApiMethod
    InstanceIdResult processRequest(@NonNull InstanceIdRequest request);

    @NonNull
    Task<AutoInitState> setAutoInitEnabled(boolean enabled);
}
