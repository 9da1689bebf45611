/*
 * Exposes a reference to mFirebaseAnalytics on FirebaseLogger.Log, visible only within this
 * module.
 */
package com.zenvitor.logs

internal val firebaseLoggerMFirebaseAnalytics = FirebaseLogger.Log::mFirebaseAnalytics
