/*
 * Receives binder transactions for a fused-location callback interface and turns them into calls
 * to onResult and onComplete.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 reads a zzg from the parcel, requires that the parcel be fully consumed and
        // delivers the result. Code 2 signals completion, and any other code returns false as
        // unhandled.
        if (code == 1) {
            zzg result = (zzg) ParcelHelper.createFromParcel(data, zzg.CREATOR);
            ParcelHelper.checkFullyRead(data);
            onResult(result);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            onComplete();
            return true;
        }
    }
}
