package typetokens

import android.content.Context
import com.dalnero.saht.R
import util.AppUtils

/** How a heart-rate zone is shown: its name, its BPM range and its colour. */
class ActivityStyle(@JvmField val label: String, @JvmField val detail: String, @JvmField val colorRes: Int) {

    companion object {
        /** The style of the zone of [bpm] (the dashboard's zones), or null when there is none. */
        @JvmStatic
        fun getStyle(context: Context, bpm: Int): ActivityStyle? {
            val zone = AppUtils.getZoneDefinition(context, bpm) ?: return null
            val colorRes = when (zone.name) {
                "Resting" -> R.color.hr_blue
                "Moderate" -> R.color.hr_green
                "Vigorous" -> R.color.hr_orange
                else -> R.color.hr_red
            }
            val detail = if (zone.maxBpm == Int.MAX_VALUE) "${zone.minBpm}+ BPM" else "${zone.minBpm}-${zone.maxBpm - 1} BPM"
            return ActivityStyle(zone.name, detail, colorRes)
        }
    }
}
