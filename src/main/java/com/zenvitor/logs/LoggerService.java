package com.zenvitor.logs;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.LogQueue;

/**
 * Queues the app's log lines and has LoggerWorker ship them to the log sink.
 */
public class LoggerService {

    /**
     * Prints the line, queues it and schedules a send.
     */
    public static void d(Context context, LogType type) {
        Log.d(type.tag, String.valueOf(type.message));
        LogQueue.INSTANCE.add(type);
        LoggerWorker.Companion.scheduleSendLogs(context);
    }

    public static void writeLog(Context context, LogType type) {
        d(context, type);
    }

    /**
     * Schedules a send of whatever is queued.
     */
    public static void start(Context context) {
        LoggerWorker.Companion.scheduleSendLogs(context);
    }

    /**
     * Writes the batch to the sink, one line each, and takes it off the queue once written.
     */
    public static void a(Socket socket, OutputStream outputStream, List<LogType> batch) throws IOException {
        for (LogType log : batch) {
            outputStream.write((log + "\n").getBytes(StandardCharsets.UTF_8));
        }
        outputStream.flush();
        LogQueue.INSTANCE.markSent(batch);
    }
}
