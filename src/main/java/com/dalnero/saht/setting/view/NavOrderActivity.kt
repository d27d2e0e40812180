package com.dalnero.saht.setting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.heartrate.settings.ItemAdapter
import app.heartrate.settings.ItemCallback
import app.heartrate.settings.SettingsItem
import com.dalnero.saht.R
import io.paperdb.Paper
import java.util.Collections
import meditation.DetailClickListener

/** The five bottom-navigation tabs; dragging a row by its handle saves the order to "pref_nav_order". */
class NavOrderActivity : AppCompatActivity() {
    lateinit var adapter: ItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpSettingsScreen("Tab order", DetailClickListener(7, this), recycler = true)
        val saved = Paper.book().read<List<String>>("pref_nav_order") ?: emptyList()
        val ordered = saved.mapNotNull { key -> TABS.firstOrNull { it.key == key } } +
            TABS.filter { tab -> tab.key !in saved }
        adapter = ItemAdapter(ArrayList(ordered), ItemCallback { items ->
            Paper.book().write("pref_nav_order", items.map { it.key })
        })
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun isLongPressDragEnabled() = false

            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                moveItem(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(rv, viewHolder)
                saveOrder()
            }
        })
        adapter.listener = touchHelper
        val recycler = findViewById<RecyclerView>(R.id.settingsRecycler)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        touchHelper.attachToRecyclerView(recycler)
    }

    fun moveItem(from: Int, to: Int) {
        if (from < 0 || to < 0) return
        Collections.swap(adapter.data, from, to)
        adapter.notifyItemMoved(from, to)
    }

    fun saveOrder() {
        adapter.callback.onOrderChanged(adapter.data.map { it as SettingsItem })
    }

    companion object {
        /** Keys as MainActivity maps them to menu items. */
        val TABS = listOf(
            SettingsItem("Dashboard", android.R.drawable.ic_menu_view, "dashboard"),
            SettingsItem("Heart rate", android.R.drawable.ic_menu_camera, "heartRate"),
            SettingsItem("Meditation", android.R.drawable.ic_menu_recent_history, "meditation"),
            SettingsItem("Pedometer", android.R.drawable.ic_menu_directions, "pedometer"),
            SettingsItem("Settings", android.R.drawable.ic_menu_preferences, "settings")
        )
    }
}
