/*
 * Defines the Room database "skCoreDB", which holds AlarmData2 rows and converts Calendar fields
 * through CalendarConverter. Its alarmDao gives access to the alarm table.
 */
package com.minezo.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.AlarmDao
import unnamed.AlarmData2
import unnamed.CalendarConverter

@Database(entities = [AlarmData2::class], exportSchema = true, version = 1)
@TypeConverters(CalendarConverter::class)
abstract class SkCoreDatabase : RoomDatabase() {

    abstract fun alarmDao(): AlarmDao

    companion object {
        @Volatile
        private var INSTANCE : SkCoreDatabase? = null

        /**
         * Returns the cached instance when one is set. Otherwise it builds the database while
         * holding the companion's lock and caches it, using the application context.
         */
        fun getDatabase(context: Context): SkCoreDatabase =
            INSTANCE?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    SkCoreDatabase::class.java,
                    "skCoreDB"
                ).build().also {
                    INSTANCE = it
                }
            }
    }
}
