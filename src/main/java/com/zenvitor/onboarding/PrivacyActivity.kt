package com.zenvitor.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.zenvitor.login.ui.activities.LoginActivity
import com.zenvitor.logs.LogType
import com.zenvitor.logs.LoggerService
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evralio.launcher_reloaded.R
import unnamed.Analytics
import unnamed.SessionState
import unnamed.HomeLauncherUtils

/**
 * Privacy screen. Accepting stores "privacy_accepted" and restarts the flow at LoginActivity.
 */
class PrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        SessionState.getInstance().log("PRIVACY Activity Oncreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).title = title
        // Both the floating button and the accept button record acceptance.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { saveAcceptanceAndContinue() }
        Analytics.b(this, "PrivacyActivity", "PrivacyActivity")
        LoggerService.d(this, LogType("LOGIN", "PrivacyActivity OnCreate "))
        val toolbar = findViewById<Toolbar>(R.id.bottomAppBar)
        findViewById<TextView>(R.id.buttonAccept).setOnClickListener { saveAcceptanceAndContinue() }
        (findViewById<View>(R.id.scroll_privacy_view) as NestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > oldScrollY) {
                    toolbar.visibility = View.VISIBLE
                }
                if (scrollY < oldScrollY) {
                    toolbar.visibility = View.VISIBLE
                }
                // Runs after the direction checks, so at the top the bottom bar is always hidden.
                if (scrollY == 0) {
                    toolbar.visibility = View.GONE
                }
            })
    }

    fun saveAcceptanceAndContinue() {
        // Without prefs nothing is stored and the screen stays open.
        val prefs = HomeLauncherUtils.getPrefs(this) ?: return
        val editor = prefs.edit()
        editor.putBoolean("privacy_accepted", true)
        // The write is synchronous, so the flag is saved before LoginActivity starts.
        editor.commit()
        val loginIntent = Intent(this, LoginActivity::class.java)
        // The new task replaces this one, so Back cannot reopen this screen.
        loginIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(loginIntent)
    }
}
