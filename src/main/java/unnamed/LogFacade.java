/*
 * Routes static log calls at five levels to one shared Logger, which starts as a DefaultLogger.
 * setLogger replaces that instance for every caller, and each call uses whichever logger is set at
 * that moment.
 */
package unnamed;

public class LogFacade {

    public static Logger logger = new DefaultLogger();

    public static void logInfo(String message)
    {
        logger.info(message);
    }

    public static void logFatal(String message, Throwable throwable)
    {
        logger.fatal(message, throwable);
    }

    public static void logWarning(String message, Throwable throwable)
    {
        logger.warn(message, throwable);
    }

    public static void setLogger(Logger logger)
    {
        LogFacade.logger = logger;
    }

    public static void logDebug(String message)
    {
        logger.debug(message);
    }

    public static void logError(String message, Throwable throwable)
    {
        logger.error(message, throwable);
    }
}
