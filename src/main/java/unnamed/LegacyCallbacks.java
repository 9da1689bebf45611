/*
 * Deprecated interface that only combines eight legacy callback interfaces into one type.
 */
package unnamed;

@Deprecated
public interface LegacyCallbacks extends LegacyCallbackBase, LegacyListener, LegacyObserver, LegacyHandler,
        LegacyReceiver, LegacyTarget, LegacyWatcher, LegacyHook {

}
