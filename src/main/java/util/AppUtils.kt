package util

import android.content.Context
import com.dalnero.saht.common.model.PersonalInformation
import io.paperdb.Paper
import theme.ThemeManager

object AppUtils {

    /** A heart-rate zone: readings from minBpm (inclusive) to maxBpm (exclusive). */
    data class ZoneDef(val name: String, val minBpm: Int, val maxBpm: Int)

    /** The theme's primary colour (pref_theme), as the settings screens use it. */
    fun getPrimaryColor(context: Context): Int = ThemeManager.getPrimaryColor(context)

    /**
     * The zone of a reading, by share of the age-based maximum heart rate (220 - age; age from
     * "personal_information", 30 when unknown): Resting under 50%, Moderate to 70%, Vigorous to 85%,
     * Intense above. Null for a reading of no beats.
     */
    fun getZoneDefinition(context: Context, bpm: Int): ZoneDef? {
        if (bpm <= 0) return null
        val age = Paper.book().read<PersonalInformation>("personal_information", null)
            ?.age?.trim()?.toIntOrNull()?.takeIf { it in 1..120 } ?: 30
        val maxHr = 220 - age
        val zones = listOf(
            ZoneDef("Resting", 0, (maxHr * 0.50).toInt()),
            ZoneDef("Moderate", (maxHr * 0.50).toInt(), (maxHr * 0.70).toInt()),
            ZoneDef("Vigorous", (maxHr * 0.70).toInt(), (maxHr * 0.85).toInt()),
            ZoneDef("Intense", (maxHr * 0.85).toInt(), Int.MAX_VALUE)
        )
        return zones.first { bpm >= it.minBpm && bpm < it.maxBpm }
    }
}
