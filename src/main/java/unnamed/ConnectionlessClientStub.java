/*
 * Gives a client object whose every overridden method throws UnsupportedOperationException with
 * one shared message instead of doing any work. A caller that reaches any of these methods fails
 * at that call and never receives a ConnectionResult, a PendingResult or a boolean answer. No
 * state other than the message is kept, so the order of calls makes no difference: the first call
 * to any override throws.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * Each override is final, so a subclass cannot give any of these methods back a working body.
 */
public class ConnectionlessClientStub extends com.google.android.gms.common.api.c {
    /**
     * Holds the message thrown by every override and is assigned once in the constructor.
     */
    public final String unsupportedMessage;

    /**
     * Assigns the same fixed text for every instance, so all exceptions from this class carry
     * identical wording.
     */
    public ConnectionlessClientStub(String s) {
        unsupportedMessage =
                "Method is not supported by connectionless client. APIs supporting connectionless client "
                        + "must not call this method.";
    }

    /**
     * The boolean queries t, u and v throw rather than return false, so a caller cannot read a
     * negative answer from them.
     */
    @Override
    public final boolean t(@NonNull com.google.android.gms.common.api.a<?> api) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean u() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean v() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    @NonNull
    public final ConnectionResult p(@NonNull com.google.android.gms.common.api.a<?> api) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void g() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void i() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * The six methods that take a c.b or c.c_2 listener (B, C, w, x, F, G) all throw, so no
     * listener is stored, checked or reported on.
     */
    @Override
    public final void B(@NonNull com.google.android.gms.common.api.c.b listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void C(@NonNull com.google.android.gms.common.api.c.c_2 listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean w(@NonNull com.google.android.gms.common.api.c.b listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean x(@NonNull com.google.android.gms.common.api.c.c_2 listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void F(@NonNull com.google.android.gms.common.api.c.b listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void G(@NonNull com.google.android.gms.common.api.c.c_2 listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * The exception is thrown before the timeout is read, so the call never waits for any length
     * of time.
     */
    @Override
    public final ConnectionResult e(long timeout, @NonNull TimeUnit units) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void A() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final ConnectionResult d() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void E(@NonNull FragmentActivity activity) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * The declared PendingResult<Status> is never created.
     */
    @Override
    public final PendingResult<Status> f() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * Nothing is written to the PrintWriter, because the exception is thrown before any output.
     */
    @Override
    public final void j(String outerPrefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

}
