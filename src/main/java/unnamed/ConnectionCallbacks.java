package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

@ExperimentalApi
public interface ConnectionCallbacks {
    @ExperimentalApi
    @KeepName
    void onConnected(@Nullable Bundle connectionHint);

    @ExperimentalApi
    @KeepName
    void onConnectionSuspended(int cause);
}
