package com.evralio.modules.alarm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evralio.launcher_reloaded.R;
import com.minezo.database.SkCoreDatabase;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlarmData2;

/**
 * The alarms the parent set on this device, with their time and text.
 */
public class AlarmResumeActivityActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_resume);
        final ListView list = findViewById(R.id.alarm_list);
        new Thread(() -> {
            List<String> rows = new ArrayList<>();
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
            for (AlarmData2 alarm : SkCoreDatabase.Companion.getDatabase(this).alarmDao().getAll()) {
                rows.add(format.format(alarm.date.getTime()) + "  " + alarm.comment);
            }
            runOnUiThread(() -> list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows)));
        }).start();
    }
}
