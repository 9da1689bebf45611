/*
 * Keeps one lazily created Volley queue from jb5.b for all callers; addRequest configures each
 * request before queueing it, and cancelAll passes its tag to the queue's f.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

public class VolleyHelper {
    public static com.android.volley.g queue;

    public static com.android.volley.g getQueue(Context context){
        if(queue==null){
            queue = jb5.b(context,null);
        }
        return queue;
    }

    public static <T> void addRequest(Context context, Request<T> request, String str){
        // A null or empty str is replaced by com.android.volley.i.a before it goes to U.
        request.U(TextUtils.isEmpty(str)?com.android.volley.i.a:str);
        request.R(true);
        request.P(new ep0(5000,4,1f));
        if(queue==null)
            getQueue(context);
        queue.a(request);
    }

    public static void cancelAll(Context context,Object tag){
        if(queue==null)
            getQueue(context);
        queue.f(tag);
    }
}
