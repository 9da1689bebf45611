/*
 * Holds an unbound reference to SkAlarm's skAlarmCallBack member, called with an SkAlarm receiver.
 */
package com.minezo.modules.alarms

internal val skAlarmInitCallBack = SkAlarm::skAlarmCallBack
