package unnamed;

import android.os.Looper;

public class ShellLog {
    public static final String TAG = "libsuperuser";
    public static final int FLAG_GENERAL = 1;
    public static final int FLAG_COMMAND = 2;
    public static final int FLAG_OUTPUT = 4;
    public static final int FLAG_PROCESS = 8;
    public static final int FLAG_NONE = 0;
    /**
     * Sets the low 16 bits, so every defined flag passes by default.
     */
    public static final int FLAG_ALL = 65535;

    public static boolean enabled = false;
    public static int logMask = FLAG_ALL;
    public static Logger logger = null;

    /**
     * Only isLoggingActive reads this; dispatch checks enabled and the mask alone.
     */
    public static boolean logEnabled = true;

    /**
     * Is the logging enabled for a given logMask?
     * @param logMask the logMask
     * @return logging enabled
     */
    public static boolean isLoggable(int logMask) {
        return enabled && isMaskSet(logMask);
    }

    public static boolean isLoggingActive(){
        return  enabled && logEnabled;
    }


    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isMaskSet(int logMask) {
        // True only if every requested bit is set: with a stored mask of 5, a query of 1 passes
        // and 3 fails.
        return (ShellLog.logMask & logMask) == logMask;
    }

    public static Logger getLogger() {
        return logger;
    }



    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void logGeneral(String str) {
        dispatch(FLAG_GENERAL, "G", str);
    }

    public static void logCommand(String str) {
        dispatch(FLAG_COMMAND, "C", str);
    }

    public static void logOutput(String str) {
        dispatch(FLAG_OUTPUT, "O", str);
    }

    public static void logProcess(String str) {
        dispatch(FLAG_PROCESS, "P", str);
    }

    /**
     * Checks whether the caller runs on the main thread as a non-root user.
     */
    public static boolean isMainThreadNonRoot() {
        // myLooper is null on threads without a looper; uid 0 is root.
        return (Looper.myLooper() != null) &&
                (Looper.myLooper() == Looper.getMainLooper()) &&
                (android.os.Process.myUid() != 0);
    }

    /**
     * Dispatches the log message to the logger, if logging is enabled for the flag.
     *
     * @param flag The flag, which is one of ShellLog.FLAG_GENERAL, ShellLog.FLAG_COMMAND
     *             ShellLog.FLAG_OUTPUT, or ShellLog.FLAG_PROCESS.
     * @param logChar The character which will be the first char of the log message
     * @param message The log message
     */
    public static void dispatch(int flag, String logChar, String message) {
        if (enabled && (logMask & flag) == flag) {
            // Messages are emitted only through a set logger.
            if (logger != null) {
                logger.onLog(flag, logChar, message);
            } else if (!message.startsWith("[")) {
                message.startsWith(" ");
            }
        }
    }

    /**
     * Enables and disables logging.
     * @param value Enabled
     */
    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Sets or clears the given bits of the log mask
     * @param mask The log mask
     */
    public static void setMask(int mask, boolean enabled) {
        // Other bits are kept; clearing FLAG_OUTPUT from FLAG_ALL leaves 65531.
        ShellLog.logMask = (enabled) ?
                ShellLog.logMask | mask :
                ShellLog.logMask & ~mask;
    }

    /**
     * Provide your own Logger to handle log messages.
     * @param logger The logger
     */
    public static void setLogger(Logger logger) {
        ShellLog.logger = logger;
    }

    public static void setLogEnabled(boolean logEnabled) {
        ShellLog.logEnabled = logEnabled;
    }

    /**
     * Interface for logging implementations
     */
    public interface Logger {
        void onLog(int flag, String flagChar, String message);
    }

}
