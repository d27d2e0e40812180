/*
 * Helpers that drive Robolectric's paused main looper, wait on work that finishes on other
 * threads, and start each settings test from an empty Paper book with onboarding marked complete.
 */
package com.dalnero.saht.setting

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.setting.view.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.paperdb.Paper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs every task now queued on the main looper.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [done] holds (IO-dispatcher work finishes on its own threads). */
fun waitFor(what: String, done: () -> Boolean) {
    // 300 tries with 10 ms sleeps give about 3 seconds before the test fails. The looper is idled
    // before each check so results posted back are applied.
    repeat(300) {
        idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

fun freshPaper() {
    Paper.book().destroy()
    // Written after destroy, so it is the only key in the book.
    Paper.book().write("onboarding_complete", true)
}

/** MainActivity past onboarding, on the settings tab. */
fun openSettings(): Pair<MainActivity, SettingsFragment> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.settings
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    // single() fails if the settings fragment is missing or present twice.
    val fragment = host.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    return activity to fragment
}

fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

/**
 * With no title view, the null text turns into the string "null", not an empty string.
 */
fun Dialog.titleText(): String = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
