/*
 * Single-method callback that receives a non-null ModuleInstallStatusUpdate.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public interface ModuleInstallListener {
    void onUpdate(@NonNull ModuleInstallStatusUpdate update);
}
