/*
 * Exposes SkAlarm's myContext member as a module-internal reference, needing an SkAlarm receiver.
 */
package com.minezo.modules.alarms

internal val skAlarmIsInitMyContext = SkAlarm::myContext
