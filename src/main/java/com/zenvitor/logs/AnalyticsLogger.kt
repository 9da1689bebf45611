package com.zenvitor.logs

import unnamed.Tracker

/**
 * Where log events also go to analytics: the app's tracker, once set.
 */
class AnalyticsLogger {
    class Log(var mAnalyticsTracker: Tracker?)
}
