package unnamed;

public interface TimedStatus extends LifecycleBase {
    boolean isReady();

    boolean isActive();

    int getCount();

    long getTimeMillis();
}
