/*
 * Subscription contract keyed by event class, where a listener typed c11 for any supertype of the
 * event may register; addListenerOn also takes the Executor to use.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface EventBus {
   <T> void addListener(Class<T> eventTypeClass, c11<? super T> listener);

   <T> void addListenerOn(Class<T> eventTypeClass, Executor executor, c11<? super T> listener);

   <T> void removeListener(Class<T> eventTypeClass, c11<? super T> listener);
}
