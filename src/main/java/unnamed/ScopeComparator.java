/*
 * Orders Google Sign-In Scope objects by comparing their b fields with compareTo; INSTANCE is a
 * shared comparator with no state.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Scope instances, otherwise the cast throws ClassCastException.
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.b.compareTo(scope2.b);
    }
}
