/*
 * Exposes a reference to mAnalyticsTracker on AnalyticsLogger.Log, visible only within this
 * module.
 */
package com.zenvitor.logs

internal val analyticsLoggerMAnalyticsTracker = AnalyticsLogger.Log::mAnalyticsTracker
