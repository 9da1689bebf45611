package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback that receives a {@link Bundle}.
 *
 */

public interface ResultCallback4 extends IInterface {
    /**
     * Receives the given bundle.
     *
     * @param picture {@link Bundle} passed to the callback
     */
    void onResult(Bundle picture) throws RemoteException;
}
