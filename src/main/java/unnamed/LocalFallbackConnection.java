/*
 * Handles connection callbacks for a yj client: failures are forwarded to the client unless local
 * fallback applies, and success is reported through the client's zzc.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.ConnectionResult;

public final class LocalFallbackConnection extends cu5 {
    public final yj client;

    @BinderThread
    public LocalFallbackConnection(yj owner, int i, Bundle bundle) {
        super(owner, i, null);
        this.client = owner;
    }

    @Override // unnamed.cu5
    public final void f(ConnectionResult connectionResult) {
        // Failure is reported when fallback is disabled or yj.zzo returns false; otherwise only
        // yj.zzk is called with 16, and onConnectionFailed is skipped.
        if (!this.client.enableLocalFallback() || !yj.zzo(this.client)) {
            this.client.zzc.a(connectionResult);
            this.client.onConnectionFailed(connectionResult);
            return;
        }
        yj.zzk(this.client, 16);
    }

    @Override // unnamed.cu5
    public final boolean g() {
        this.client.zzc.a(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
