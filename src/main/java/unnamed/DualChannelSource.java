/*
 * Lifecycle-bound source exposing two channels plus readiness and activity flags.
 */
package unnamed;

public interface DualChannelSource extends LifecycleBase {

    ChannelSource getPrimaryChannel();

    ChannelSource getSecondaryChannel();

    boolean isReady();

    boolean isActive();
}
