package unnamed;

import android.content.Context;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;

public class AppLogger {

    public static void log(String tag, String message, Context context) {
        LoggerService.d(context, new LogType(tag, message));
    }
}
