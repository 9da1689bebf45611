/*
 * Wraps a kt4 and forwards every overridden method to the current delegate, passing arguments
 * through and returning its result unchanged. The methods that return a kt4 therefore give back
 * what the delegate returns, not this wrapper. The delegate can be replaced through m, and the
 * constructor and m both reject null.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Forwards calls to a delegate.
 */
public class wg1 extends kt4 {
    /**
     * Read on every forwarded call, so swapping it via m redirects all later calls.
     */
    public kt4 e;

    public wg1(kt4 delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.e = delegate;
    }

    /**
     * Returns the delegate.
     */
    public final kt4 l() {
        return e;
    }

    /**
     * Sets the delegate.
     */
    public final wg1 m(kt4 delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.e = delegate;
        return this;
    }

    @Override
    public kt4 i(long timeout, TimeUnit unit) {
        return e.i(timeout, unit);
    }

    @Override
    public long j() {
        return e.j();
    }

    @Override
    public boolean f() {
        return e.f();
    }

    @Override
    public long d() {
        return e.d();
    }

    @Override
    public kt4 e(long deadlineNanoTime) {
        return e.e(deadlineNanoTime);
    }

    @Override
    public kt4 b() {
        return e.b();
    }

    @Override
    public kt4 a() {
        return e.a();
    }

    @Override
    public void h() throws IOException {
        e.h();
    }
}
