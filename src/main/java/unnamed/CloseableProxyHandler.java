/*
 * Backs a dynamic proxy around an EntityResponse. A close() call consumes the response entity
 * through EntityHelper instead of reaching the delegate, and every other call is forwarded
 * reflectively to the delegate.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Marker
public class CloseableProxyHandler implements InvocationHandler {

    public static final Method CLOSE_METHOD;

    static {
        try {
            // Closeable declares close(), so NoSuchMethodException cannot occur here.
            CLOSE_METHOD = Closeable.class.getMethod("close");
        }
        catch (final NoSuchMethodException ex) {
            throw new Error(ex);
        }
    }

    public final EntityResponse delegate;

    public CloseableProxyHandler(final EntityResponse delegate) {
        this.delegate = delegate;
    }

    public void closeEntity() throws IOException {
        EntityHelper.consume(delegate.getEntity());
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        // Method.equals compares declaring class, name and parameter types, so this matches
        // close() as declared by Closeable.
        if (method.equals(CLOSE_METHOD)) {
            closeEntity();
            return null;
        } else {
            try {
                return method.invoke(delegate, args);
            }
            catch (final InvocationTargetException ex) {
                // Unwrapping rethrows the delegate's own exception rather than the reflection
                // wrapper.
                final Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw ex;
                }
            }
        }
    }

}
