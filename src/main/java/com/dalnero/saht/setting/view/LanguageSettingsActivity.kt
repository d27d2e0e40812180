package com.dalnero.saht.setting.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import io.paperdb.Paper
import java.util.Locale

/** The app language: saved to Paper "pref_language" and applied to the app's resources. */
class LanguageSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = setUpSettingsScreen("Language")
        val current = Paper.book().read(KEY, Locale.getDefault().language) ?: "en"
        val group = RadioGroup(this)
        LANGUAGES.forEach { (tag, label) ->
            val button = RadioButton(this)
            button.id = View.generateViewId()
            button.text = label
            button.tag = tag
            group.addView(button)
            if (tag == current) button.isChecked = true
            button.setOnCheckedChangeListener { _, checked ->
                if (checked && tag != Paper.book().read<String>(KEY)) {
                    Paper.book().write(KEY, tag)
                    applyLocale(applicationContext, tag)
                    setResult(Activity.RESULT_OK)
                    recreate()
                }
            }
        }
        container.addView(group)
    }

    companion object {
        const val KEY = "pref_language"
        val LANGUAGES = listOf("en" to "English", "de" to "Deutsch", "fr" to "Français", "es" to "Español")

        /** Makes [tag] the default locale and the locale of the app's resources. */
        @JvmStatic
        fun applyLocale(context: Context, tag: String) {
            val locale = Locale.forLanguageTag(tag)
            Locale.setDefault(locale)
            val resources = context.resources
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
