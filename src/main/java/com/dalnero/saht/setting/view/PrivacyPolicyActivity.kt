package com.dalnero.saht.setting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import meditation.DetailClickListener

/** The privacy policy text. */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = setUpSettingsScreen("Privacy policy", DetailClickListener(8, this))
        container.addText(POLICY)
    }

    companion object {
        const val POLICY = "Your heart-rate readings, step counts, profile and settings are stored only on this device. " +
            "The camera is used only while a heart-rate measurement runs, and no image is saved. " +
            "The app sends none of your data to a server. A backup file is written only where you choose, " +
            "and only when you export it. Uninstalling the app deletes its data."
    }
}
