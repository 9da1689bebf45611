/*
 * Declares five logging levels; error, fatal and warn also take a throwable.
 */
package unnamed;

public interface Logger {
    void debug(String debugMessage);

    void info(String infoMessage);

    void error(String errorMessage, Throwable e);

    void fatal(String fatalMessage, Throwable e);

    void warn(String fatalMessage, Throwable e);
}
