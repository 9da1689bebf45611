/*
 * A Binder that is its own IInterface: the constructor attaches this object under the given
 * descriptor, and onTransact checks the interface token for ordinary codes, then passes each call
 * Binder does not handle to dispatchTransaction, the hook for subclasses.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above 0xFFFFFF are offered to Binder first
        if (code <= 16777215) {
            // enforceInterface throws SecurityException when the caller's token does not match
            // this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
