/*
 * Runs a callable and, if it throws SecurityException, retries it once with the Binder calling
 * identity cleared; that identity is restored afterwards even when the retry throws.
 */
package unnamed;

import android.os.Binder;

public final class CallingIdentityHelper {
    public static Object callWithoutCaller(la6 callable) {
        try {
            return callable.zza();
        } catch (SecurityException unused) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return callable.zza();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }
}
