/*
 * Shows a list of sounds followed by one extra row. Both row kinds inflate the same layout and
 * differ only in how they are bound. Click listeners are made again on each bind and capture this
 * adapter. Both setters replace state and then redraw every row.
 */
package meditation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnero.saht.R
import com.dalnero.saht.common.model.Sound

/**
 * The meditation sound list: one row per sound (SoundItemViewHolder), then the "add" row
 * (SoundItemHolder). The playing sound's row shows the playing mark.
 */
class SoundAdapter(
    items: List<Sound>,
    @JvmField val onSoundClick: (Sound) -> Unit,
    @JvmField val onSoundLongClick: (Sound) -> Unit,
    @JvmField val onAddClick: () -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Sound> = items
        private set

    var playingSound: Sound? = null
        private set

    fun setPlayingSound(sound: Sound?) {
        playingSound = sound
        // Every row is rebound because the rows of the old and new playing sounds are not tracked.
        notifyDataSetChanged()
    }

    fun updateItems(newItems: List<Sound>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * The extra row is the add row, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * With 3 sounds, positions 0 to 2 are sound rows and position 3 is the add row.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_SOUND else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound_meditation, parent, false)
        return if (viewType == TYPE_SOUND) SoundItemViewHolder(this, view) else SoundItemHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SoundItemViewHolder) {
            // Only positions below items.size get this holder type, so the index is in range.
            val sound = items[position]
            holder.binding.soundName.text = sound.name
            // Compared with equals, so a null playingSound marks no row.
            holder.binding.playingText.visibility = if (sound == playingSound) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener(DialogClickListener(this, 0, sound))
            holder.itemView.setOnLongClickListener(SoundLongClickListener(this, sound))
        } else if (holder is SoundItemHolder) {
            holder.binding.soundName.setText(R.string.meditation_add_sound)
            holder.binding.playingText.visibility = View.GONE
            // The add row clears any long-click left by its layout's earlier use only if the
            // holder is always of this type; it sets no long-click itself.
            holder.itemView.setOnClickListener(DetailClickListener(0, this))
        }
    }

    private companion object {
        const val TYPE_SOUND = 0
        const val TYPE_ADD = 1
    }
}
