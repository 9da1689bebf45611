/*
 * Callbacks for a connection becoming ready, with a possibly null hint Bundle, or being suspended
 * with an int cause.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepName;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ConnectionCallbacks {
    @KeepName
    void onConnected(@Nullable Bundle connectionHint);

    @KeepName
    void onConnectionSuspended(int cause);
}
