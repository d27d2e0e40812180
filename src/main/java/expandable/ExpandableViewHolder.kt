package expandable

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnero.saht.R

/** One FAQ row: the question, its answer (itemSummary) and the arrow (expandIcon). */
class ExpandableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val itemTitle: TextView = view.findViewById<TextView>(R.id.itemTitle)!!

    @JvmField
    val itemSummary: View = view.findViewById<View>(R.id.itemSummary)!!

    @JvmField
    val expandIcon: View = view.findViewById<View>(R.id.expandIcon)!!
}
