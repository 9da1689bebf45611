/*
 * Hook with fixed priority 5 that, when run, calls onResume on the host's delegate and ignores the
 * callbacks argument.
 */
package unnamed;

public final class ResumeObserver implements PriorityResumable {
    public final ActivityHost host;

    @Override
    public final void run(LifecycleCallbacks callbacks) {
        this.host.delegate.onResume();
    }

    public ResumeObserver(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final int getPriority() {
        return 5;
    }
}
