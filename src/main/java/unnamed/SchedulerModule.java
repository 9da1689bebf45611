/*
 * Dependency-injection module that supplies a JobTaskScheduler built from the context, event clock
 * and scheduler config, and declares an abstract binding from StoreConfig to EventRecordStore.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

@DiModule
public abstract class SchedulerModule {

    @DiProvides
    public static TaskScheduler create(Context context, EventClock eventClock, SchedulerConfig config, @MonotonicTime TimestampSource uptimeClock) {
        return new JobTaskScheduler(context, eventClock, config);
    }

    @DiBinds
    public abstract EventRecordStore createEventStore(StoreConfig config);
}
