/*
 * Hosts the app's bottom-navigation screens once onboarding is done; otherwise it hands off to the
 * onboarding activity and finishes. The bottom bar's items are rebuilt in a user-saved order read
 * from Paper storage. This happens at creation and again whenever onResume finds the stored order
 * changed since the last rebuild. The starting tab comes from a "navigate_to" intent extra or,
 * without one, the saved default screen, and onNewIntent applies the same choice. Every touch is
 * also passed to a gesture detector before normal dispatch.
 */
package com.dalnero.saht.common.activity

import com.dalnero.saht.databinding.ActivityMainBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.Menu
import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalnero.saht.R
import com.dalnero.saht.onboarding.OnboardingActivity
import dagger.hilt.android.AndroidEntryPoint
import io.paperdb.Paper
import app.common.AppDefaults

@AndroidEntryPoint
class MainActivity : AppDefaults(8) {
    private lateinit var binding: ActivityMainBinding
    private lateinit var gestureDetector: GestureDetector
    /**
     * Order read by the last rebuild, or null when none is saved; onResume compares against it.
     */
    private var navOrder: List<String>? = null

    companion object {
        const val INITIAL_INDEX = 0
        const val STABILITY = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityMainBinding.inflate(this.layoutInflater)
        this.setContentView(this.binding.root)

        // A missing flag reads as false, so only an explicit true skips onboarding; the flags
        // clear the task so Back cannot return here.
        if (Paper.book().read("onboarding_complete", false) != true) {
            val intent = Intent(this, OnboardingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            return
        }

        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            // The root view is padded by the system bar insets, and the insets are returned
            // unconsumed so child views still receive them.
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }

        val navView = this.binding.navView
        // The rebuild runs before setupWithNavController, so the controller is wired to the final
        // menu items.
        this.reorderNavMenu(navView)
        val navController = (this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navView.setupWithNavController(navController)

        if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the restored selection is kept. Posting
            // defers the selection until after onCreate returns.
            navView.post { this.selectTabFromIntent(this.intent) }
        }

        gestureDetector = GestureDetector(this, SwipeGestureListener())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector's result is ignored, so views still receive every touch normally.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTabFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val currentOrder: List<String>? = Paper.book().read("pref_nav_order")
        // Kotlin list equality compares contents, so the menu is rebuilt only when the saved order
        // actually differs.
        if (currentOrder != navOrder) {
            reorderNavMenu(binding.navView)
        }
    }

    private fun reorderNavMenu(navView: BottomNavigationView) {
        val order = Paper.book().read<List<String>>("pref_nav_order")
        navOrder = order
        if (order == null) return
        val currentItemId = navView.selectedItemId

        val menu = navView.menu
        // Snapshot all items so the menu can be rebuilt in any order
        val infos = (0 until menu.size()).map { i ->
            val item = menu.getItem(i)
            // A null title becomes an empty string.
            MenuItemInfo(item.itemId, item.title ?: "", item.icon)
        }
        menu.clear()

        val menuIdForKey = mapOf(
            "dashboard" to R.id.mainFragment,
            "heartRate" to R.id.heartRateFragment,
            "meditation" to R.id.meditationFragment,
            "pedometer" to R.id.pedometerFragment,
            "settings" to R.id.settings
        )

        // Add items in the saved order; unknown keys fall back to the dashboard, and an item
        // already added is skipped
        order.forEachIndexed { index, key ->
            val id = menuIdForKey[key] ?: R.id.mainFragment
            // For example, the order ["pedometer", "bogus", "dashboard"] places pedometer at 0 and
            // dashboard at 1 (from "bogus"); the later "dashboard" finds its item already present
            // and is skipped.
            val info = infos.firstOrNull { it.id == id && menu.findItem(id) == null } ?: return@forEachIndexed
            menu.add(Menu.NONE, info.id, index, info.title).setIcon(info.icon)
        }
        // Append any items the saved order did not include
        for (info in infos) {
            if (menu.findItem(info.id) == null) {
                // Appended items get the current menu size as their order, so they follow the
                // saved ones in their original sequence.
                menu.add(Menu.NONE, info.id, menu.size(), info.title).setIcon(info.icon)
            }
        }

        // An id of 0 means nothing was selected, so the old selection is restored only when one
        // existed and its item is still in the menu.
        if (currentItemId != 0 && menu.findItem(currentItemId) != null) {
            navView.selectedItemId = currentItemId
        }
    }

    fun selectTabFromIntent(intent: Intent?) {
        // An explicit extra takes precedence over the saved default screen, and unrecognised
        // values in either fall back to the dashboard.
        val target = intent?.getStringExtra("navigate_to")
        val itemId = when {
            target != null -> when (target) {
                "heart_rate"  -> R.id.heartRateFragment
                "meditation"  -> R.id.meditationFragment
                "pedometer"   -> R.id.pedometerFragment
                "settings"    -> R.id.settings
                else          -> R.id.mainFragment
            }
            else -> {
                val default = Paper.book().read("pref_default_screen", "dashboard") ?: "dashboard"
                when (default) {
                    "heart_rate"  -> R.id.heartRateFragment
                    "meditation"  -> R.id.meditationFragment
                    "pedometer"   -> R.id.pedometerFragment
                    "settings"    -> R.id.settings
                    else          -> R.id.mainFragment
                }
            }
        }
        // Through the listener installed by setupWithNavController, selecting the item navigates
        // to its destination.
        binding.navView.selectedItemId = itemId
    }
}
