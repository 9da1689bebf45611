/*
 * Exposes SkAlarm's skAlarmCallBack member as a module-internal reference, needing an SkAlarm
 * receiver.
 */
package com.minezo.modules.alarms

internal val skAlarmIsInitCallBack = SkAlarm::skAlarmCallBack
