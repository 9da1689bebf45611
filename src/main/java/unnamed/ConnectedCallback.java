/*
 * Connection listener for a GoogleApiClient that, once connected, passes the stored manager, the
 * client held in a shared AtomicReference, the callback and a true flag to q.O; suspension is
 * ignored.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectedCallback implements GoogleApiClient.ConnectionCallbacks {
   public final com.google.android.gms.common.api.internal.q manager;
   public final AtomicReference clientRef;
   public final dk4 callback;

   @Override
   public final void onConnectionSuspended(int i) {
   }

   public ConnectedCallback(com.google.android.gms.common.api.internal.q manager, AtomicReference clientRef, dk4 callback) {
      this.manager = manager;
      this.clientRef = clientRef;
      this.callback = callback;
   }

   @Override
   public final void onConnected(@Nullable Bundle bundle) {
      // The reference is read only when the connection arrives, so it must already be filled by
      // then; the value passes through ErrorLogger.checkNotNull first.
      com.google.android.gms.common.api.internal.q.O(this.manager, ErrorLogger.checkNotNull((GoogleApiClient) this.clientRef.get()), this.callback, true);
   }

}
