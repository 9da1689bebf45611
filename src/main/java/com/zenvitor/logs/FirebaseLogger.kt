package com.zenvitor.logs

import unnamed.Analytics

/**
 * Where log events also go to the analytics facade, once set.
 */
class FirebaseLogger {
    class Log(var mFirebaseAnalytics: Analytics?)
}
