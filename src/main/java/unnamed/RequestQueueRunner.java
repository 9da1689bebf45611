/*
 * Sends an IPC connection's queued requests one at a time. Under the connection's lock it takes
 * each request, records it as pending and schedules a 30-second timeout. Outside the lock it sends
 * a Message carrying the request's what code, its id, the reply messenger and a bundle with the
 * oneWay flag, package name and request data. The loop ends when the state changes or the queue
 * empties.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class RequestQueueRunner implements
        Runnable {
    public final IpcConnection client;
    @Override
    public final void run() {
        final IpcConnection client = this.client;
        while (true) {
            final IpcRequest request;
            synchronized (client) {
                // The state is checked again for every request, so a change made between sends
                // stops the loop.
                if (client.state != 2) {
                    return;
                }
                if (client.queue.isEmpty()) {
                    client.onQueueDrained();
                    return;
                }
                request = client.queue.poll();
                // The request is registered under its id, and its timeout is scheduled, before the
                // lock is released and the send begins.
                client.pending.put(request.requestId, request);
                client.owner.scheduler.schedule(new RequestTimeout(client, request), 30L, TimeUnit.SECONDS);
            }
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                int length = String.valueOf(request).length();
                new StringBuilder(length + 8);
            }
            final Context context = client.owner.context;
            final Messenger replyMessenger = client.replyMessenger;
            final Message obtain = Message.obtain();
            obtain.what = request.what;
            obtain.arg1 = request.requestId;
            obtain.replyTo = replyMessenger;
            final Bundle data = new Bundle();
            data.putBoolean("oneWay", request.isOneWay());
            data.putString("pkg", context.getPackageName());
            data.putBundle("data", request.data);
            obtain.setData(data);
            try {
                client.sender.send(obtain);
            } catch (RemoteException e) {
                // A failed send calls fail with code 2 and the exception message. The loop then
                // checks the state again.
                client.fail(2, e.getMessage());
            }
        }
    }

    public RequestQueueRunner(final IpcConnection client) {
        this.client = client;
    }
}
