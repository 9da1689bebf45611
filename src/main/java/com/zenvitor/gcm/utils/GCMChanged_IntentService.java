package com.zenvitor.gcm.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;

import java.util.ArrayList;

import unnamed.LoginState;
import unnamed.PendingNotificationLoader;
import unnamed.TaskCallback;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class GCMChanged_IntentService extends IntentService {

    public static final String ACTION_SEND_SNS = "com.zenvitor.gcm.utils.action.sendSns";

    public GCMChanged_IntentService() {
        super("GCMChanged_IntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        // A null intent is ignored, and so is any action other than ACTION_SEND_SNS.
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (ACTION_SEND_SNS.equals(action)) {

            LoggerService.d(getApplicationContext(), new LogType("GCM", "Sending SNS refresh"));

            refreshSns(getApplicationContext());
        }

    }

    public static void requestSnsSend(Context context) {
        Intent intent = new Intent(context, GCMChanged_IntentService.class);
        intent.setAction(ACTION_SEND_SNS);
        context.startService(intent);
    }

    public static void refreshSns(Context context) {

        ArrayList taskList = PendingNotificationLoader.load(context);
        // 3 is added before the callback, so the callback is always the last element. The
        // callback's argument list holds this same task list, so the list refers to itself through
        // it.
        taskList.add(3);

        final ArrayList<Object> argList = new ArrayList<>();
        argList.add(context);
        argList.add(taskList);

        taskList.add(new TaskCallback(3, argList));

        LoginState snsTask = new LoginState();

        snsTask.execute(taskList);
    }

}
