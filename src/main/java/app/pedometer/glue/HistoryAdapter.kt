/*
 * Binds each PedometerData to a history row showing its date, steps and a calorie, distance and
 * duration summary; submit swaps the whole list and redraws every row.
 */
package app.pedometer.glue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnero.saht.R
import com.dalnero.saht.common.model.PedometerData
import util.PedometerFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rows of saved pedometer sessions, newest first as given. */
class HistoryAdapter(@JvmField var items: List<PedometerData>) : RecyclerView.Adapter<HistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(R.layout.pedometer_history_item, parent, false)
        )

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val data = items[position]
        // Uses a 12-hour clock with an AM/PM marker and month names from the device locale;
        // timestamp is read as epoch milliseconds.
        holder.date.text = SimpleDateFormat("MMM dd, yyyy  hh:mm a", Locale.getDefault()).format(Date(data.timestamp))
        holder.steps.text = "${PedometerFormatter.formatSteps(data.steps)} steps"
        // Calories are rounded to the nearest whole number, so 123.5 shows as 124 kcal.
        holder.summary.text = "${Math.round(data.caloriesBurned)} kcal · ${PedometerFormatter.formatDistance(data.distanceMeters)} · ${PedometerFormatter.formatDuration(data.totalExerciseDuration)}"
    }

    override fun getItemCount(): Int = items.size

    fun submit(list: List<PedometerData>) {
        // No diff is computed: notifyDataSetChanged rebinds all rows, and the new list is kept by
        // reference.
        items = list
        notifyDataSetChanged()
    }
}
