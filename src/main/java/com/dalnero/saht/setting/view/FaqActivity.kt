package com.dalnero.saht.setting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnero.saht.R
import expandable.ExpandableAdapter
import meditation.DetailClickListener

/** Questions with answers that open and close on tap. */
class FaqActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpSettingsScreen("FAQ", DetailClickListener(6, this), recycler = true)
        val recycler = findViewById<RecyclerView>(R.id.settingsRecycler)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = ExpandableAdapter(QUESTIONS)
    }

    companion object {
        val QUESTIONS = listOf(
            "How is my heart rate measured?" to "Cover the rear camera and the flash with a fingertip. The app reads the small changes in colour with each beat during the measuring time set in Heart rate monitor settings.",
            "How are steps counted?" to "The pedometer uses the phone's step sensor in a background service. Its sensitivity and your daily goal are set in Pedometer settings.",
            "Where is my data kept?" to "Everything stays on this device. Use Data > Export data to keep a copy and Import data to bring it back.",
            "How do I change the theme or the tab order?" to "Open Customization to pick a theme and Tab order to drag the tabs into the order you like.",
            "Which cards does the dashboard show?" to "Choose them in Dashboard settings; you can also drag the cards on the dashboard to reorder them."
        )
    }
}
