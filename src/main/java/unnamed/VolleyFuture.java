package unnamed;

import android.os.SystemClock;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Blocks callers until the request delivers a response or an error. Both result callbacks wake all
 * waiting threads.
 */
public class VolleyFuture<T>
    implements Future<T>, com.android.volley.h.b<T>, com.android.volley.h.a
{
    public Request<?> request;
    public boolean hasResponse = false;
    public T response;
    public VolleyError error;

    public static <E> VolleyFuture<E> newFuture()
    {
        return new VolleyFuture<E>();
    }

    @Override
    public synchronized void a(VolleyError error)
    {
        this.error = error;
        notifyAll();
    }

    @Override
    public synchronized void c(T response)
    {
        hasResponse = true;
        this.response = response;
        notifyAll();
    }

    /**
     * Returns false without touching the request if none was set or the future is already done.
     */
    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning)
    {
        if (request == null)
        {
            return false;
        }

        if (!isDone())
        {
            request.d();
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Retrieves the result, possibly waiting until it is ready.
     * 
     * @param timeoutMs Maximum time to wait for the result in milliseconds,
     * <code>null</code> to wait indefinitely.
     * @return The result that is ready.
     * @throws InterruptedException if the current thread was interrupted while
     * waiting
     * @throws ExecutionException if the computation threw an exception
     * @throws TimeoutException if the wait timed out
     */
    public final synchronized T awaitResult(Long timeoutMs)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        // An error wins over a response, both here and after waiting.
        if (error != null)
        {
            throw new ExecutionException(error);
        }

        if (hasResponse)
        {
            return response;
        }

        // wait(0) has no time limit. The loop re-checks after every wake-up, including spurious
        // ones.
        if (timeoutMs == null)
        {
            while (!isDone())
            {
                wait(0);
            }
        }
        else if (timeoutMs > 0)
        {
            // Uptime sets the deadline, so wall-clock changes neither shorten nor stretch the
            // wait. A zero or negative timeout skips waiting and fails unless the future is
            // already done.
            long now = SystemClock.uptimeMillis();
            long deadline = now + timeoutMs;
            while (!isDone() && now < deadline)
            {
                wait(deadline - now);
                now = SystemClock.uptimeMillis();
            }
        }

        if (error != null)
        {
            throw new ExecutionException(error);
        }
        else if (!hasResponse)
        {
            throw new TimeoutException();
        }
        else
        {
            return response;
        }
    }

    /**
     * Sets the request this future belongs to, used for cancellation.
     * 
     * @param request the request
     */
    public void setRequest(Request<?> request)
    {
        this.request = request;
    }

    @Override
    public T get()
        throws InterruptedException, ExecutionException
    {
        try
        {
            return awaitResult(null);
        }
        catch (TimeoutException ex)
        {
            if (isCancelled())
            {
                throw new CancellationException();
            }
            // should never happen
            throw new AssertionError(ex);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        // The conversion truncates: 1500 microseconds becomes 1 ms, and anything under 1 ms
        // becomes 0, which does not wait.
        return awaitResult(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    @Override
    public boolean isCancelled()
    {
        if (request == null)
        {
            return false;
        }
        return request.F();
    }

    @Override
    public synchronized boolean isDone()
    {
        return hasResponse || error != null || isCancelled();
    }
}
