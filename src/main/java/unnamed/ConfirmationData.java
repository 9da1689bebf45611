/*
 * Holds a type, a code and a data string, where data is usually a Gson-encoded list; save stores
 * the type and data as a KidsDatabase config entry, and the static helpers start a LoginState task
 * for types 51, 9 and 32 with a nested argument list.
 */
package unnamed;

import android.content.Context;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evralio.launcher_reloaded.LauncherApplication;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationData {
    public ConfirmationData(int code, int type, String data) {
        this.code = code;
        this.type = type;
        this.data = data;
    }

    /**
     * Serializes the whole list as JSON and sets code to -1.
     */
    public ConfirmationData(List list, int type) {
        this.code = -1;
        this.type = type;
        this.data = new Gson().toJson(list,  new TypeToken<List<Object>>(){}.getType());
    }

    public ConfirmationData(int type, List<Object> objectList) {
        this.code = -1;
        this.type = type;
        // A null list or one with fewer than four entries leaves data as the empty string and logs
        // the type; no exception is thrown.
        if (objectList == null || objectList.size() <= 3) {
            this.data = "";
            LoggerService.d(LauncherApplication.getAppContext(), new LogType("GENERAL", "Error saving Confirmation Data. Empty args. (" + this.type + ")"));
            return;
        }
        // Removes the first three entries from the highest index down, so no removal shifts the
        // next one; the caller's list is changed too, so [a,b,c,d,e] leaves [d,e] both there and
        // in data.
        objectList.remove(2);
        objectList.remove(1);
        objectList.remove(0);
        this.data = new Gson().toJson(objectList,  new TypeToken<List<Object>>(){}.getType());
    }

    public synchronized void save(Context context) {
        KidsDatabase.getInstance(context).insertConfigEntry(this.type, this.data);
    }

    public static synchronized void notifyType51(Long value, Context context) {
        // Builds [context, 51, value], then inserts the callback at index 2 to give [context, 51,
        // callback, value]; callbackArgs holds this same args list, so it also sees the inserted
        // callback.
        ArrayList args = new ArrayList();
        args.add(context);
        args.add(51);
        args.add(value);
        ArrayList callbackArgs = new ArrayList();
        callbackArgs.add(context);
        callbackArgs.add(args);
        callbackArgs.add(value);
        args.add(2, new TaskCallback(51, callbackArgs));
        new LoginState().execute(args);
    }

    public static synchronized void notifyType9(Long value, Context context) {
        // Does nothing for null, zero or negative values; notifyType51 and notifyType32 have no
        // such check.
        if (value != null && value > 0) {
            ArrayList args = new ArrayList();
            args.add(context);
            args.add(9);
            args.add(value);
            ArrayList callbackArgs = new ArrayList();
            callbackArgs.add(context);
            callbackArgs.add(args);
            callbackArgs.add(value);
            args.add(2, new TaskCallback(9, callbackArgs));
            new LoginState().execute(args);
        }
    }

    public static synchronized void notifyType32(Long value, Context context) {
        ArrayList args = new ArrayList();
        args.add(context);
        args.add(32);
        args.add(value);
        ArrayList callbackArgs = new ArrayList();
        callbackArgs.add(context);
        callbackArgs.add(args);
        callbackArgs.add(value);
        args.add(2, new TaskCallback(32, callbackArgs));
        new LoginState().execute(args);
    }

    public int getCode() {
        return this.code;
    }

    public List<Object> getDataList() {
        List<Object> list = (List) new Gson().fromJson(this.data, new TypeToken<List<Object>>(){}.getType());
        // Returns a new empty list when Gson yields null instead of a list.
        return list != null ? list : new ArrayList<>();
    }

    public String getData() {
        return this.data;
    }

    public int getType2() {
        return this.type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String data;
    public int code;
    public int type;
}
