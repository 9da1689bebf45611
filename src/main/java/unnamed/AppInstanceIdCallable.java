/*
 * Lets a FirebaseAnalytics instance be queried through the Callable interface: call reads its a_4
 * field and returns what G() yields, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable
    implements Callable
{
    public final FirebaseAnalytics analytics;

    @Override
    @Nullable
    public final Object call()
        throws Exception
    {
        return analytics.a_4.G();
    }

    public AppInstanceIdCallable(FirebaseAnalytics analytics)
    {
        this.analytics = analytics;
    }
}
