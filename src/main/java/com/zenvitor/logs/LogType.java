package com.zenvitor.logs;

/**
 * One log line: its tag (GENERAL, ERROR, URLTASK, LOGIN, …), its text and the time it was made.
 */
public class LogType {

    public final String tag;
    public final String message;
    public final long time;

    public LogType(String tag, String message) {
        this.tag = tag;
        this.message = message;
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return time + " [" + tag + "] " + message;
    }
}
