/*
 * Holds an unbound reference to SkAlarm's myContext member, called with an SkAlarm receiver.
 */
package com.minezo.modules.alarms

internal val skAlarmInitMyContext = SkAlarm::myContext
