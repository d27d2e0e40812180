/*
 * Shows question and answer pairs in a list and keeps the open rows as positions in
 * expandedPositions. Every bind reads that set to choose the answer's visibility and the arrow's
 * angle, then gives the row a click listener.
 */
package expandable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnero.saht.R
import meditation.DialogClickListener

/** Question/answer rows; tapping a row shows or hides its answer (DialogClickListener kind 3). */
class ExpandableAdapter(private val items: List<Pair<String, String>>) : RecyclerView.Adapter<ExpandableViewHolder>() {

    /** Positions whose answer is shown. */
    @JvmField
    val expandedPositions: MutableSet<Int> = mutableSetOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder =
        ExpandableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        val (question, answer) = items[position]
        holder.itemTitle.text = question
        (holder.itemSummary as TextView).text = answer
        val expanded = position in expandedPositions
        // Both visibility and rotation are set on every bind, because a recycled holder would
        // otherwise keep the previous row's state. For example, a position in the set gives
        // VISIBLE and 90 degrees; otherwise the row gets GONE and 270.
        holder.itemSummary.visibility = if (expanded) View.VISIBLE else View.GONE
        holder.expandIcon.rotation = if (expanded) 90f else 270f
        holder.itemView.setOnClickListener(DialogClickListener(holder, 3, this))
    }
}
