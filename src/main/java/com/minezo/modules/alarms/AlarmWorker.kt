/*
 * Keeps the alarms stored in Room and the alarms scheduled with AlarmManager in step, using
 * one-time WorkManager jobs. The Scheduler companion packs each request into input Data whose
 * "type" is INSERT, DELETE, SYNC, RESTART or PASS. doWork unpacks that Data with the matching
 * parser and branches on the type. Every branch reads and writes the table through SkCore's
 * alarmDao, and some branches hand the results of schedule to SkCore.updateAlarms. After any type,
 * the worker reports the stored alarm count through SkCore.
 */
package com.minezo.modules.alarms

import android.app.AlarmManager
import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import unnamed.AlarmData2
import unnamed.CalendarConverter
import unnamed.SkCore

class AlarmWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    companion object Scheduler {

        /**
         * The keys written here must match the keys parseAlarm reads; any key parseAlarm doesn't
         * find falls back to its default.
         */
        private fun buildInputData(al: AlarmData2, type: String): Data {
           return Data.Builder()
               .putString("type", type)
               .putInt("id", al.id)
               .putLong("date",CalendarConverter().fromCalendar(al.date))
               .putString("comment", al.comment)
               .putInt("tone", al.tone)
               .putBoolean("repeat", al.repeat)
               .putString("days", al.days)
               .build()
        }

        private fun buildSyncData(alarms: List<AlarmData2>, type: String): Data {

            val longDates = LongArray(alarms.size) {
                alarms[it].date.timeInMillis
            }
            for(longDate in longDates) {
                val cal = Calendar.getInstance()
                cal.toString()
                cal.timeInMillis = longDate * 1000
                cal.toString()
                CalendarConverter().toCalendar(longDate * 1000).toString()
                CalendarConverter().toCalendar(longDate * 1000).timeInMillis
            }


           // Each field goes into its own parallel array, and index i of every array describes
           // alarms[i]. parseAlarms rebuilds the alarms by that index, using the length of "ids".
           return Data.Builder()
                .putIntArray("ids", IntArray(alarms.size) { alarms[it].id})
                .putLongArray("dates", longDates)
                .putStringArray("comments", Array(alarms.size) { alarms[it].comment })
                .putStringArray("days", Array(alarms.size) { alarms[it].days })
                .putBooleanArray("repeats", BooleanArray(alarms.size) { alarms[it].repeat })
                .putIntArray("tones", IntArray(alarms.size) {alarms[it].tone})
                .putString("type", type)
                .build()
        }

        fun enqueueInsert(context: Context, al: AlarmData2) {
            val workManager = WorkManager.getInstance(context)
            val alarmWork = OneTimeWorkRequestBuilder<AlarmWorker>()
                .setInputData(buildInputData(al, "INSERT"))
                .build()

            workManager.enqueue(alarmWork)
        }

        fun enqueueDelete(context: Context, al: AlarmData2) {
            val workManager = WorkManager.getInstance(context)
            val alarmWork = OneTimeWorkRequestBuilder<AlarmWorker>()
                .setInputData(buildInputData(al, "DELETE"))
                .build()

            workManager.enqueue(alarmWork)
        }

        /**
         * A SYNC replaces the whole stored set with this list, unless syncAlarms finds the list
         * unchanged.
         */
        fun enqueueSync(context: Context, alarms: List<AlarmData2>){
            val workManager = WorkManager.getInstance(context)
            val alarmWork = OneTimeWorkRequestBuilder<AlarmWorker>()
                .setInputData(buildSyncData(alarms, "SYNC"))
                .build()

            workManager.enqueue(alarmWork)

        }

        /**
         * RESTART carries no alarm data. The worker reschedules whatever alarms are already in the
         * database.
         */
        fun enqueueRestart(context: Context){
            val workManager = WorkManager.getInstance(context)

            val alarmWork = OneTimeWorkRequestBuilder<AlarmWorker>()
                .setInputData(Data.Builder().putString("type","RESTART").build())
                .build()

            workManager.enqueue(alarmWork)
        }

        /**
         * The three-minute delay matches the end of AlarmReceiver's on-time window. The check
         * therefore runs only after the alarm has had its chance to sound.
         */
        fun enqueuePassCheck(context: Context, alarmId: Int) {
            val wm = WorkManager.getInstance(context)
            val worker = OneTimeWorkRequestBuilder<AlarmWorker>()
            worker.setInitialDelay(3,TimeUnit.MINUTES)
            worker.setInputData(Data.Builder().putString("type","PASS").putInt("id", alarmId).build())
            wm.enqueue(worker.build())
        }

    }

    /**
     * Rebuilds the single alarm written by buildInputData. A missing id or date reads as 0, and a
     * missing tone reads as 0.
     */
    private fun parseAlarm(data: Data): AlarmData2 {
        return AlarmData2(
            data.getInt("id", 0),
            CalendarConverter().toCalendar(data.getLong("date", 0)),
            data.getString("comment").toString(),
            data.getBoolean("repeat", false),
            data.getString("days").toString(),
            data.getInt("tone", 0)
            )
    }

    /**
     * Returns null when any of the six arrays is absent. The caller, syncAlarms, treats null as
     * "skip the equality shortcut and insert nothing". Every array is indexed up to the length of
     * ids, so all arrays need that length.
     */
    private fun parseAlarms(data: Data): List<AlarmData2>? {
        val ids = data.getIntArray("ids")
        val comments = data.getStringArray("comments")
        val dates = data.getLongArray("dates")
        val days = data.getStringArray("days")
        val repeats = data.getBooleanArray("repeats")
        val tones = data.getIntArray("tones")

        if(comments != null && dates != null && ids != null && repeats != null && days != null && tones != null) {

            return Array(ids.size) {
                AlarmData2(
                    ids[it],
                    CalendarConverter().toCalendar(dates[it]),
                    comments[it],
                    repeats[it],
                    days[it],
                    tones[it]
                )
            }.toList()
        }
        return null
    }

    /**
     * Reads the stored next-alarm value, whose preference key comes from getResource. It returns
     * true only when that value is greater than now.time.time plus 5.minutes.inWholeSeconds (300).
     * A missing preference reads as 0, which gives false.
     */
    private fun checkIfAlarmsOk(): Boolean {
        val now = Calendar.getInstance()
        val nextAlarm = SkCore.prefs(applicationContext).getLong(SkCore.api().getResource(applicationContext,"PROPERTY_ALARM_NEXT_DATE"), 0)
        SkCore.api().sendLog("ALARM", "SKCORE AlarmWorker checkIfAlarmsOk $nextAlarm vs ${now.time.time + 5.minutes.inWholeSeconds}")
        return nextAlarm > now.time.time + 5.minutes.inWholeSeconds
    }

    /**
     * The size and each position's id, date, comment, tone, repeat and days are compared.
     */
    private fun checkIfAlarmsSame(alarms: List<AlarmData2>, alarmsOld: List<AlarmData2>): Boolean {
        // If the sizes differ, isSame starts false. The && then short-circuits, so alarms is never
        // indexed and sameAlarm is never called.
        SkCore.api().sendLog("ALARM", "SKCORE AlarmWorker checkIfAlarmsSame ${alarmsOld.size} vs ${alarms.size}")
        var isSame = alarmsOld.size == alarms.size
        alarmsOld.forEach { alarmOld ->
            isSame = isSame && sameAlarm(alarmOld, alarms[alarmsOld.indexOf(alarmOld)])
        }
        return isSame

    }

    /**
     * The dates are compared by their CalendarConverter values, not as Calendar objects.
     */
    private fun sameAlarm(a: AlarmData2, b: AlarmData2): Boolean {
        return a.id == b.id &&
            CalendarConverter().fromCalendar(a.date) == CalendarConverter().fromCalendar(b.date) &&
            a.comment == b.comment && a.tone == b.tone && a.repeat == b.repeat && a.days == b.days
    }

    /**
     * The row is stored first and the system alarm is set afterwards.
     */
    private fun scheduleAlarm(alarm: AlarmData2) {
        val core = SkCore
        core.database(applicationContext).alarmDao().insert(alarm)
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarm.schedule(applicationContext,alarmManager)
    }

    private fun syncAlarms(newAlarms: List<AlarmData2>?, alarmManager: AlarmManager){
        val core = SkCore
        val oldAlarms: List<AlarmData2> = core.database(applicationContext).alarmDao().getList()
        // Nothing to do when the stored alarms match and the next alarm is still ahead
        if(newAlarms != null&& checkIfAlarmsSame(newAlarms, oldAlarms) && checkIfAlarmsOk()) {
            core.api().sendLog("ALARM", "SKCORE AlarmWorker syncAllarm SAME ALARMS")
            return
        }

        // Each old alarm is cancelled with AlarmManager and then deleted. This clears the table
        // before any new row is inserted.
        oldAlarms.forEach {
            it.cancel(applicationContext,alarmManager)
            core.database(applicationContext).alarmDao().delete(it)

        }
        if(newAlarms != null && newAlarms.isNotEmpty()) newAlarms.forEach {
                core.database(applicationContext).alarmDao().insert(it)
            }

        // With null, the table stays empty and updateAlarms is not called. With an empty list,
        // updateAlarms receives an empty list.
        if(newAlarms != null)
            core.updateAlarms(List(newAlarms.size) { newAlarms[it].schedule(applicationContext, alarmManager) })
        core.api().sendLog("ALARM","SKCORE AlarmWorker syncAllarm ${newAlarms?.size}")
    }

    override fun doWork(): Result {
        val data = inputData
        val context = applicationContext

        val core = SkCore
        val alarmManager: AlarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // If the type is missing, Kotlin's nullable equals gives false for every branch. The job
        // then only runs the count report below.
        if(data.getString("type").equals("INSERT")) {
            scheduleAlarm(parseAlarm(data))

        } else if(inputData.getString("type").equals("DELETE")) {
            val alarmToDelete = parseAlarm(data)
            alarmToDelete.cancel(applicationContext, alarmManager)

            core.database(context).alarmDao().delete(alarmToDelete)
        } else if(inputData.getString("type").equals("SYNC")) {
            syncAlarms(parseAlarms(data), alarmManager)
        } else if(inputData.getString("type").equals("RESTART")) {
            val dbAlarms = core.database(context).alarmDao().getList()
            core.updateAlarms(dbAlarms.mapIndexed{ index: Int, alarm: AlarmData2 ->
                alarm.schedule(context,alarmManager)
            }.toList())
            core.api().sendLog("ALARM","SKCORE AlarmWorker restart ${dbAlarms.size}")

        } else if(inputData.getString("type").equals("PASS")) {
            // A repeating alarm is scheduled again, while a one-off alarm is removed from the
            // table. This branch does not call AlarmManager cancel.
            val id = data.getInt("id", 0)
            val alarm = core.database(context).alarmDao().getById(id)
            if(alarm.repeat) {
                alarm.schedule(applicationContext, alarmManager)
            } else {
                core.database(applicationContext).alarmDao().delete(alarm)
            }

            core.api().sendLog("ALARM","SKCORE AlarmWorker Pass")

        }

        // alarmsOK is called only when the table has at least one row, and it receives the row
        // count. The job reports success whatever branch ran.
        val allAlarms = core.database(applicationContext).alarmDao().getAll()

        allAlarms?.let {
            if(it.isNotEmpty())
                core.api().alarmsOK(context, it.size)
        }
        return Result.success()
    }
}
