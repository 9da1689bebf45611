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
 * Disclosure screen. Accepting stores "accesibility_accepted" and restarts the flow at
 * LoginActivity.
 */
class AccesibilityDisclosureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        SessionState.getInstance().log("AccesibilityDisclosureActivity Activity Oncreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accesibility_disclosure)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).title = title
        // The floating button and the accept button both lead to the same acceptance.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { saveAcceptanceAndContinue() }
        Analytics.b(
            this,
            "AccesibilityDisclosureActivity",
            "AccesibilityDisclosureActivity"
        )
        LoggerService.d(this, LogType("LOGIN", "AccesibilityDisclosureActivity OnCreate "))
        val toolbar = findViewById<Toolbar>(R.id.bottomAppBar)
        findViewById<TextView>(R.id.buttonAccept).setOnClickListener { saveAcceptanceAndContinue() }
        (findViewById<View>(R.id.scroll_accesibility_view) as NestedScrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                toolbar.visibility = View.VISIBLE
            }
            if (scrollY < oldScrollY) {
                toolbar.visibility = View.VISIBLE
            }
            // Checked last so that at the very top the bottom bar ends hidden, even after an
            // upward scroll made it visible.
            if (scrollY == 0) {
                toolbar.visibility = View.GONE
            }
        })
    }

    fun saveAcceptanceAndContinue() {
        // Without prefs nothing is stored and the user stays on this screen.
        val prefs = HomeLauncherUtils.getPrefs(this) ?: return
        val editor = prefs.edit()
        editor.putBoolean("accesibility_accepted", true)
        // commit() writes synchronously, so the flag is saved before the next activity starts.
        editor.commit()
        val loginIntent = Intent(this, LoginActivity::class.java)
        // Clearing the task keeps Back from returning to this screen.
        loginIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(loginIntent)
    }
}
