/*
 * Process-wide runtime reached through a wx4 component held in instance: initialize builds it once
 * from a Context, and getInstance returns the TransportRuntime that component supplies, throwing
 * until then. The injected constructor keeps two a20 executors, an f74 and a j65, and runs the
 * initializer. newJob and newScheduledJob create jx4 jobs bound to this runtime with encodings
 * from encodingsFor, and a() converts a request into a d11 through buildRequest before passing it
 * with the callback to the stored f74.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransportRuntime implements mx4 {
    /**
     * volatile so the unlocked null checks in initialize and getInstance see a fully built
     * component.
     */
    public static volatile wx4 instance = null;
    public final a20 backgroundExecutor;
    public final f74 clock;
    public final j65 storage;
    public final a20 uiExecutor;

    @Inject
    public TransportRuntime(@xb5 a20 backgroundExecutor, @cx2 a20 uiExecutor, f74 clock, j65 storage, wf5 initializer) {
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.clock = clock;
        this.storage = storage;
        initializer.c();
    }

    public static TransportRuntime getInstance() {
        wx4 current = instance;
        if (current != null) {
            return current.d();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                // Checked again under the lock so concurrent first calls build the component only
                // once; later calls with any Context are ignored.
                if (instance == null) {
                    instance = kl0.e().a(context).build();
                }
            }
        }
    }

    @VisibleForTesting
    @RestrictTo({RestrictTo.Scope.TESTS})
    public static void runWithInstance(wx4 replacement, Callable<Void> callable) throws Throwable {
        wx4 previous;
        synchronized (TransportRuntime.class) {
            previous = instance;
            instance = replacement;
        }
        // The previous instance is restored whether callable returns or throws, and the throwable
        // is rethrown.
        try {
            callable.call();
            synchronized (TransportRuntime.class) {
                instance = previous;
            }
        } catch (Throwable th) {
            synchronized (TransportRuntime.class) {
                instance = previous;
                throw th;
            }
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public j65 getStorage() {
        return this.storage;
    }

    public final d11 buildRequest(s94 request) {
        return d11.a().i(this.backgroundExecutor.H()).k(this.uiExecutor.H()).j(request.g()).h(new gz0(request.b(), request.d())).g(request.c().a()).d();
    }

    @Deprecated
    public ix4 newJob(String name) {
        return new jx4(encodingsFor(null), hx4.a().b(name).a(), this);
    }

    @Override
    public void a(s94 request, yx4 callback) {
        this.clock.a(request.f().f(request.c().c()), buildRequest(request), callback);
    }

    public static Set<kz0> encodingsFor(ir0 destination) {
        // A fz0 destination supplies its own encodings as an unmodifiable view; any other
        // destination, including the null from newJob, gets just kz0("proto").
        return destination instanceof fz0 ? Collections.unmodifiableSet(((fz0) destination).a()) : Collections.singleton(new kz0("proto"));
    }

    public ix4 newScheduledJob(ir0 destination) {
        return new jx4(encodingsFor(destination), hx4.a().b(destination.getName()).c(destination.getExtras()).a(), this);
    }
}
