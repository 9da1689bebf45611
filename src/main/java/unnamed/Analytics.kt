package unnamed

import android.content.Context
import com.evralio.launcher_reloaded.LauncherApplication

/**
 * Screens and events for analytics, sent through the app's tracker. Java callers reach the same
 * object as INSTANCE, instance or Companion.
 */
object Analytics {
    @JvmField
    val instance: Analytics = this

    @JvmField
    val Companion: Analytics = this

    /** Whether screen recording of the session is on. */
    var sessionRecording = false

    fun trackScreen(context: Context, screenName: String, screenClass: String) {
        (context.applicationContext as? LauncherApplication)?.sendScreenView(screenName)
    }

    fun logScreen(context: Context, screenName: String, screenClass: String) = trackScreen(context, screenName, screenClass)

    fun trackCurrentScreen(context: Context, screenName: String, screenClass: String) = trackScreen(context, screenName, screenClass)

    fun b(context: Context, screenName: String, screenClass: String) = trackScreen(context, screenName, screenClass)

    fun logEvent(context: Context, category: String, action: String) {
        (context.applicationContext as? LauncherApplication)?.sendEvent(category, action, "")
    }

    fun trackEvent(context: Context, category: String, action: String) = logEvent(context, category, action)

    fun sendEvent(context: Context, category: String, action: String) = logEvent(context, category, action)

    fun tagEvent(context: Context, name: String) = logEvent(context, name, name)

    fun startSessionRecording(context: Context, start: Boolean) {
        sessionRecording = start
    }
}
