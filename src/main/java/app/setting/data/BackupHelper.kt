package app.setting.data

import android.content.Context
import android.net.Uri
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.common.model.WeightEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.paperdb.Paper
import java.lang.reflect.Type
import typetokens.HeartRateListTypeToken
import typetokens.PedometerListTypeToken
import typetokens.StringListTypeToken

/**
 * The backup helper (`contentProvider` of the settings screen, also used by onboarding's restore):
 * writes the app's saved data to one JSON document and reads such a document back into Paper.
 */
object BackupHelper {
    /** Marks a file as a backup of this app; a file without it is not restored. */
    const val MARKER = "saht_backup_version"

    @JvmField
    val DASHBOARD_KEYS = listOf(
        "steps", "heart_rate", "bmi", "weekly_chart", "hr_zones", "distance", "calories",
        "active_duration", "bpm_activity", "peak_bpm", "recovery", "correlation",
        "weekly_summary", "records", "insights"
    ).map { "dashboard_show_$it" }

    private val gson = Gson()

    private val booleanType: Type = Boolean::class.javaObjectType
    private val stringType: Type = String::class.java

    /** Every Paper key a backup carries, with the type it is stored as. */
    private val entries: List<Pair<String, Type>> = listOf(
        "heart_rate_monitor_data" to HeartRateListTypeToken().type,
        "pedometer_data_list" to PedometerListTypeToken().type,
        "personal_information" to PersonalInformation::class.java,
        "pedometer_settings" to PedometerSettings::class.java,
        "heart_rate_monitor_settings" to HeartRateMonitorSettings::class.java,
        "weight_history" to object : TypeToken<List<WeightEntry>>() {}.type,
        "pref_theme" to stringType,
        "pref_dark_mode" to booleanType,
        "pref_nav_order" to StringListTypeToken().type,
        "pref_default_screen" to stringType,
        "dashboard_card_order" to StringListTypeToken().type,
        "pref_units" to stringType,
        "pref_language" to stringType,
        "pref_discreet_mode" to booleanType,
        "sync_id" to stringType,
        "water_reminder_enabled" to booleanType,
        "water_reminder_interval" to Int::class.javaObjectType,
        "alarm_enabled" to booleanType,
        "alarm_hour" to Int::class.javaObjectType,
        "alarm_minute" to Int::class.javaObjectType
    ) + DASHBOARD_KEYS.map { it to booleanType }

    @JvmStatic
    fun saveBackupData(context: Context, uri: Uri): Boolean = try {
        val root = JsonObject()
        root.addProperty(MARKER, 1)
        for ((key, type) in entries) {
            val value = Paper.book().read<Any>(key) ?: continue
            root.add(key, gson.toJsonTree(value, type))
        }
        val out = context.contentResolver.openOutputStream(uri, "wt")
        if (out == null) {
            false
        } else {
            out.use { it.write(gson.toJson(root).toByteArray(Charsets.UTF_8)) }
            true
        }
    } catch (e: Exception) {
        false
    }

    /**
     * Reads every value first and writes only when the whole file was understood, so a file that
     * is not a backup changes nothing. Keys the backup does not hold are cleared (the backup
     * replaces the current data).
     */
    @JvmStatic
    fun restoreBackupData(context: Context, uri: Uri): Boolean = try {
        val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
        val root = text?.let { JsonParser.parseString(it) }
        if (root == null || !root.isJsonObject || !root.asJsonObject.has(MARKER)) {
            false
        } else {
            val json = root.asJsonObject
            val values = entries.map { (key, type) ->
                key to (if (json.has(key) && !json.get(key).isJsonNull) gson.fromJson<Any>(json.get(key), type) else null)
            }
            for ((key, value) in values) {
                if (value == null) Paper.book().delete(key) else Paper.book().write(key, value)
            }
            true
        }
    } catch (e: Exception) {
        false
    }
}
