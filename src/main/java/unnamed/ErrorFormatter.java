package unnamed;

public interface ErrorFormatter {

    String format(String threadName, Throwable throwable);
}
