/*
 * Handles the alarm broadcast. When the action matches and SkCore is active, it reads the alarm's
 * id, date, comment and tone from the extras and logs them. It then sounds the alarm as on time or
 * late, depending on how close now is to the date. Last, it queues AlarmWorker's PASS check, which
 * either reschedules the alarm or removes it.
 */
package com.minezo.modules.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Calendar
import unnamed.SkCore

class AlarmReceiver: BroadcastReceiver() {

    companion object {
        const val ACTION_ALARM_RECEIVE = "com.minezo.modules.alarms.AlarmReceiver.ALARM_RECEIVE_ACTION"
        const val EXTRA_ALARM_ID = "com.minezo.modules.alarms.AlarmReceiver.ALARM_RECEIVE_ID"
        const val EXTRA_ALARM_DATE = "com.minezo.modules.alarms.AlarmReceiver.ALARM_RECEIVE_DATE"
        const val EXTRA_ALARM_COMMENT = "com.minezo.modules.alarms.AlarmReceiver.ALARM_RECEIVER_COMMENT"
        const val EXTRA_ALARM_TONE = "com.minezo.modules.alarms.AlarmReceiver.ALARM_RECEIVER_TONE"


        /**
         * The intent carries only the action, so the caller must add the extras that onReceive
         * reads. Any extra that is missing reads as 0, or as an empty comment.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = ACTION_ALARM_RECEIVE
            intent.toString()
            return intent
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent!=null && context!= null) {
            if(intent.action == ACTION_ALARM_RECEIVE){
                val core = SkCore
                if(core.isActive()) {
                    val id = intent.getIntExtra(EXTRA_ALARM_ID,0)
                    val dt = intent.getLongExtra(EXTRA_ALARM_DATE,0)
                    val msg = intent.getStringExtra(EXTRA_ALARM_COMMENT) ?: ""
                    val tone = intent.getIntExtra(EXTRA_ALARM_TONE, 0)
                    val now = Calendar.getInstance()
                    core.api().sendLog("ALARM","SKCORE AlarmReceiver id: $id at $dt")
                    core.api().sendLog("ALARM","SKCORE AlarmReceiver now: {$now.timeInMillis}")
                    // On time: from one minute before to three minutes after the alarm date; otherwise late
                    if(now.timeInMillis > dt - 60000 && now.timeInMillis < dt + 180000)
                        core.api().soundAlarm(context,id,msg,tone,dt,true)
                    else if(now.timeInMillis > dt) {
                        core.api().soundAlarm(context,id,msg,tone, dt, false)
                    }

                    // This runs even when no sound was played, for example when the broadcast
                    // arrives more than a minute early.
                    AlarmWorker.enqueuePassCheck(context, id)
                }
            }
        }
    }
}
