package unnamed;

import com.evralio.launcher_reloaded.LauncherApplication;
import com.minezo.modules.alarms.AlarmWorker;

import java.util.List;

/**
 * Hands the alarms the server sent to the alarm module, which stores and schedules them.
 */
public class HomeworkDao {

    public static final HomeworkDao INSTANCE = new HomeworkDao();

    public void insertAlarms(List<AlarmData2> alarms) {
        AlarmWorker.Scheduler.enqueueSync(LauncherApplication.getAppContext(), alarms);
    }
}
