/*
 * Runs one HTTP request through a RequestExecutor as a Callable, parses the response and tells an
 * optional callback of success, failure or cancellation. call records start and end times and
 * keeps the counters and timers in the shared RequestStats up to date. cancel only sets a flag,
 * which call checks once before it starts.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestTask<V>
    implements Callable<V>
{
    public final RequestExecutor transport;
    public final HttpRequest request;
    public final RetryPolicy retryPolicy;
    public final ResponseParser<V> responseParser;
    public final RequestCallback<V> callback;

    public final RequestStats stats;

    // flag indicating whether the request has been cancelled
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    // request creation time
    public final long createdTime;
    // when request was actually executed
    public long startTime = -1;
    // when request execution completed
    public long endTime = -1;

    public RequestTask(RequestExecutor transport, HttpRequest request, RetryPolicy retryPolicy, ResponseParser<V> responseParser,
            RequestCallback<V> callback, RequestStats stats)
    {
        this.createdTime = System.currentTimeMillis();
        this.transport = transport;
        this.responseParser = responseParser;
        this.request = request;
        this.retryPolicy = retryPolicy;
        this.callback = callback;
        this.stats = stats;
    }

    @Override
    public V call()
        throws Exception
    {
        // A cancelled task fails before it touches any counter, so the finally block never
        // decrements counts it did not increment.
        if (cancelled.get())
        {
            throw new IllegalStateException("call has been cancelled for request " + request.getURI());
        }

        try
        {
            // The counters rise on entry and fall in finally, so they return to their earlier
            // values whether the request succeeds or throws.
            stats.pending.incrementAndGet();
            startTime = System.currentTimeMillis();

            V response;
            try
            {
                stats.active.incrementAndGet();

                response = transport.execute(request, responseParser, retryPolicy);
                endTime = System.currentTimeMillis();
                stats.completedTimer.update(startTime);

                if (callback != null)
                {
                    callback.completed(response);
                }
            }
            catch (Exception ex)
            {
                stats.failedTimer.update(startTime);

                endTime = System.currentTimeMillis();

                if (callback != null)
                {
                    callback.failed(ex);
                }

                // The exception is rethrown after the callback runs, so whoever invoked call sees
                // the failure too.
                throw ex;
            }
            return response;
        }
        finally
        {
            // These two timers are updated on success and on failure alike, both from the same
            // startTime.
            stats.submittedTimer.update(startTime);
            stats.durationTimer.update(startTime);

            stats.active.decrementAndGet();
            stats.pending.decrementAndGet();
        }
    }

    /**
     * The flag does not stop a call that is already past its check, but the callback is told of
     * the cancellation even then.
     */
    public void cancel()
    {
        cancelled.set(true);
        if (callback != null)
        {
            callback.cancelled();
        }
    }

    public long getEndTime()
    {
        return endTime;
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    public long getStartTime()
    {
        return startTime;
    }
}
