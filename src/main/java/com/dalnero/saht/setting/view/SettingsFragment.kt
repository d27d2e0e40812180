/*
 * Builds the settings screen: the layout is inflated and bound, the view model is created and
 * loaded, and its LiveData fills the profile name. Each row opens a screen or dialog, some through
 * activity-result launchers that refresh the view model on RESULT_OK. The header and status bar
 * are tinted from the two theme colors, and the status bar's color and icon look are put back in
 * onDestroyView. onResume refreshes the data and resumes sync on every return to the screen.
 */
package com.dalnero.saht.setting.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.common.InjectableFragment
import app.heartrate.settings.SettingsClickListener
import app.heartrate.settings.SettingsResultCallback
import app.heartrate.settings.loadSettings
import app.heartrate.settings.resumeSync
import app.pedometer.glue.LiveDataObserverAdapter
import app.pedometer.glue.PedometerSettingsHandler
import app.setting.data.BackupHelper
import androidx.lifecycle.lifecycleScope
import com.dalnero.saht.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsBinding
import kotlinx.coroutines.launch
import app.heartrate.settings.SettingsOffsetChangedListener
import theme.ThemeManager
import app.setting.data.SettingsViewModel

/**
 * Settings screen: lists the settings rows, opens the matching screens and
 * paints its header with the current theme colors.
 */
@AndroidEntryPoint
class SettingsFragment : InjectableFragment() {

    /** Generated ViewBinding for this screen. */
    @JvmField
    var binding: SettingsBinding? = null
    /**
     * Reads the same field as binding, so it is null before onCreateView and again after
     * onDestroyView.
     */
    val _binding: SettingsBinding? get() = binding
    /** View model that supplies the settings data. */
    lateinit var settingsViewModel: SettingsViewModel

    /** The backup helper: export to and import from a JSON document. */
    val contentProvider = BackupHelper

    /**
     * Launchers are field initializers so they are registered at construction, before the fragment
     * is created, as registerForActivityResult requires. Only RESULT_OK refreshes; a cancelled
     * units screen leaves the data as it was.
     */
    private val firstResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            settingsViewModel.refreshAll()
        }
    }

    /**
     * Used by the wallet row only when no id is stored, so a completed connection reloads the view
     * model data.
     */
    private val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            settingsViewModel.refreshAll()
        }
    }

    /**
     * Shared by the llRow3 and llRow6 rows; the Int given to SettingsResultCallback selects its
     * behavior, here 2.
     */
    @JvmField
    val thirdResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            SettingsResultCallback(this, 2).onActivityResult(result) // recreates (theme change), which reloads the data
        }
    }

    /** Backup export (ACTION_CREATE_DOCUMENT) and import (ACTION_OPEN_DOCUMENT) results. */
    @JvmField
    val backupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 0)
    )

    /**
     * Paired with backupLauncher: the same callback type with 1 where the backup launcher passes
     * 0.
     */
    @JvmField
    val restoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 1)
    )

    /**
     * Stays 0 until onCreateView saves the window's color, and onDestroyView writes it back.
     */
    private var originalStatusBarColor: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // From here until onDestroyView clears it, binding is non-null, which the binding!! uses
        // below rely on.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        binding = SettingsBinding.bind(view)

    // 1. Setup ViewModel
    settingsViewModel = androidx.lifecycle.ViewModelProvider(this)[SettingsViewModel::class.java]
    // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled only when the
    // fragment itself is destroyed.
    lifecycleScope.launch { loadSettings() }
    // Bound to viewLifecycleOwner, so the observer goes away with the view and a fresh one is
    // added on each onCreateView.
    settingsViewModel.personalInformation.observe(viewLifecycleOwner, LiveDataObserverAdapter(2, PedometerSettingsHandler(2, this)))
    lifecycleScope.launch {
         settingsViewModel.loadData(requireContext())
    }

    // 2. Observe Data
    settingsViewModel.dataLiveData.observe(viewLifecycleOwner) { data ->
        binding?.tvValue1?.text = data.profileName
    }

        // Add click listeners
        binding!!.apply {
            // Personal information and alarms both return through thirdResultLauncher, so
            // RESULT_OK from either gets the same handling.
            llRow3.setOnClickListener {
                val intent = android.content.Intent(requireContext(), PersonalInformationActivity::class.java)
                thirdResultLauncher.launch(intent)
            }
            llRow2.setOnClickListener {
                val intentA = Intent(
                    requireContext(),
                    PedometerSettingsActivity::class.java
                )
                startActivity(intentA)
            }
            llRow9.setOnClickListener {
                // Sync is paused before the host activity is finished, so this screen is not left
                // under the new activity on the back stack.
                settingsViewModel.pauseSync()
                val intent = android.content.Intent(requireContext(), PersonalInformationActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
            llRow8.setOnClickListener {
                settingsViewModel.toggleDiscreetMode()
            }
            llRow6.setOnClickListener {
                val intent = android.content.Intent(requireContext(), com.dalnero.saht.alarm.ui.AlarmActivity::class.java)
                thirdResultLauncher.launch(intent)
            }
            llRow7.setOnClickListener {
                // A null id and an empty id both count as not connected and open the connect
                // screen; any other value is shown in the dialog.
                val currentId = Wallet.getId(requireContext())
                if (currentId.isNullOrEmpty()) {
                    val intentB = android.content.Intent(requireContext(), WalletConnectActivity::class.java)
                    secondResultLauncher.launch(intentB)
                } else {
                    com.dalnero.saht.util.ActivityThemeUtils.showThemedDialog(
                        activity = requireActivity(),
                        title = "Sync ID",
                        message = "Logged in as: $currentId\n\nYour steps will be backed up to the Web Dashboard.",
                        positiveButtonText = "OK"
                    )
                }
            }
            llRow4.setOnClickListener {
                val intent = android.content.Intent(requireContext(), com.dalnero.saht.reminder.WaterReminderSettingsActivity::class.java)
                // Started without a launcher, so changes made there are picked up by the
                // refreshAll in onResume, not by a result callback.
                requireContext().startActivity(intent)
            }
            llRow5.setOnClickListener {
                val intent = android.content.Intent(requireContext(), UnitsSettingsActivity::class.java)
                firstResultLauncher.launch(intent)
            }
            llRow10.setOnClickListener {
                val intentLang = Intent(requireContext(), LanguageSettingsActivity::class.java)
                requireContext().startActivity(intentLang)
            }
            // The entries of SettingsClickListener (type 8 is the Data dialog).
            listOf(faqRow, privacyRow, dashboardRow, customizationRow, personalInfoRow, pedometerRow,
                heartRateRow, notificationsRow, dataRow).forEachIndexed { type, row ->
                row.setOnClickListener(SettingsClickListener(this@SettingsFragment, type))
            }
            // navOrderRow is outside the indexed list above, so it gets no SettingsClickListener
            // type; in that list faqRow gets 0, personalInfoRow 4 and dataRow 8.
            navOrderRow.setOnClickListener { startActivity(Intent(requireContext(), NavOrderActivity::class.java)) }
        }

        // --- Dynamic Theme Application (Header) ---
        val window = requireActivity().window
        
        // Save original color to restore on destroy
        originalStatusBarColor = window.statusBarColor
        
        // Both colors are read once per view creation, so a new theme shows only after the view is
        // built again.
        val userPrimary = ThemeManager.getPrimaryColor(requireContext())
        val secondary = ThemeManager.getSecondaryColor(requireContext())

        // 1. Set Status Bar Color to primary brand color
        window.statusBarColor = userPrimary

        // 2. Use light status bar icons over the colored header
        val windowInsetsController = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.isAppearanceLightStatusBars = false
        
        // 3. Update AppBar and Background Gradients
        // AppBarLayout background
        (binding!!.appBar.background as? android.graphics.drawable.GradientDrawable)?.let {
            // If the background is not a GradientDrawable the safe cast gives null and the view
            // keeps its own background.
            it.colors = intArrayOf(userPrimary, secondary)
        }
        
        // ConstraintLayout background
        (binding!!.constraint.background as? android.graphics.drawable.GradientDrawable)?.let {
            it.colors = intArrayOf(userPrimary, secondary)
        }
        
        // CollapsingToolbarLayout scrim
        val toolbarGradient = android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(userPrimary, secondary)
        )
        // A new drawable is built each time, running from primary at the top to secondary at the
        // bottom, like the two gradients above.
        binding!!.collapsing.contentScrim = toolbarGradient

        // Setup Collapsing Toolbar Transition
        binding!!.appBar.addOnOffsetChangedListener(SettingsOffsetChangedListener(this))

        return view

    }

    /**
     * An explicit app night mode wins; any other mode, such as following the system, falls back to
     * the current configuration. Example: MODE_NIGHT_FOLLOW_SYSTEM with the system in dark mode
     * gives true.
     */
    private fun isDarkTheme(): Boolean {
        val themeMode = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode()
        return when (themeMode) {
            androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES -> true
            androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == 
                    android.content.res.Configuration.UI_MODE_NIGHT_YES
        }
    }

    override fun onDestroyView() {
        // Restore the original status bar color and the theme's icon appearance
        val window = requireActivity().window
        // requireActivity still works here because the fragment is attached while its view is
        // destroyed.
        window.statusBarColor = originalStatusBarColor
        
        val windowInsetsController = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
        // The icon look comes from the current theme, not from a saved value: a dark theme gives
        // light icons (false), a light theme dark icons (true).
        windowInsetsController?.isAppearanceLightStatusBars = !isDarkTheme()

        super.onDestroyView()
        // Cleared after super, so any binding!! after this point would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // Both calls run in order inside one coroutine launched on every resume, including the
            // first one after onCreateView.
            settingsViewModel.refreshAll()
            resumeSync()
        }
    }

}
