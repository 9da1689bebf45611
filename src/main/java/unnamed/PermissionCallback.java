/*
 * Declares a remote-capable callback (IInterface, RemoteException) that reports, for a request
 * code, a PendingIntent to launch or the permissions granted or denied.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback for the results of permission requests.
 */
public interface PermissionCallback extends IInterface {

    void onPermissionRequestIntent(int requestCode, PendingIntent pendingIntent)
            throws RemoteException;

    void onPermissionsGranted(int requestCode, String[] perms) throws RemoteException;

    void onPermissionsDenied(int requestCode, String[] perms) throws RemoteException;
}
