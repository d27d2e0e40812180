/*
 * Shows heart-rate history records in a RecyclerView. submit replaces the whole backing list and
 * redraws all rows. onBindViewHolder fills a row's BPM, activity and formatted time from the
 * record at that row's position.
 */
package app.heartrate.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnero.saht.databinding.ItemHeartRateHistoryBinding
import com.dalnero.saht.R
import com.dalnero.saht.common.model.HeartRateMonitorData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rows of the heart-rate history: BPM, activity tag and time; a row opens the record. */
class HeartRateAdapter : RecyclerView.Adapter<HeartRateViewHolder>() {
    @JvmField
    val items: MutableList<HeartRateMonitorData> = ArrayList()

    fun submit(list: List<HeartRateMonitorData>) {
        // Clearing before adding makes submit a full replacement. notifyDataSetChanged redraws
        // every row because no per-item changes are computed.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeartRateViewHolder =
        HeartRateViewHolder(this, ItemHeartRateHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HeartRateViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.binding.bpmText.text = "${item.bpm} ${context.getString(R.string.label_steps)}"
        holder.binding.activityText.text = item.activityPerformed
        // timeStamp is read as epoch milliseconds and shown to the minute on a 24-hour clock in
        // the default locale and time zone.
        holder.binding.dateText.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.timeStamp))
    }

    override fun getItemCount(): Int = items.size
}
