package com.dalnero.saht.heartRate.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppDefaults
import app.heartrate.callbacks.HeartRateAdapter
import app.heartrate.callbacks.HeartRateHistoryCallback
import app.heartrate.callbacks.HistoryDismissListener
import app.pedometer.glue.LiveDataObserverAdapter
import com.dalnero.saht.R
import com.dalnero.saht.common.model.HeartRateMonitorData
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityHistoryBinding
import heartrate.viewmodel.HeartRateViewModel
import java.util.Calendar

/** The saved heart-rate records, filtered by the chips or by a picked date range. */
@AndroidEntryPoint
class HeartRateHistoryActivity : AppDefaults(10) {

    lateinit var binding: ActivityHistoryBinding
    lateinit var heartRateViewModel: HeartRateViewModel
    @JvmField val adapter = HeartRateAdapter()
    @JvmField var heartRateHistory: List<HeartRateMonitorData> = emptyList()
    @JvmField var startDate = 0L
    @JvmField var endDate = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        heartRateViewModel = ViewModelProvider(this)[HeartRateViewModel::class.java]
        heartRateViewModel.uiState.observe(this, LiveDataObserverAdapter(3, HeartRateHistoryCallback(this, 0)))
        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.chipSelectedDate) showDateRangePicker() else filterByChip(checkedId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Also after a record was deleted on the detail screen.
        heartRateViewModel.refresh()
    }

    private fun showDateRangePicker() {
        val picker = MaterialDatePicker.Builder.dateRangePicker().build()
        val onRange = HeartRateHistoryCallback(this, 1)
        picker.addOnPositiveButtonClickListener { onRange.invoke(it) }
        picker.addOnDismissListener(HistoryDismissListener(this))
        picker.show(supportFragmentManager, "heartRateDateRange")
    }

    /** All records, today's, or those of the last 7 or 30 days. */
    fun filterByChip(chipId: Int) {
        val since = when (chipId) {
            R.id.chipToday -> Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            R.id.chipWeek -> System.currentTimeMillis() - 7 * DAY_MS
            R.id.chipMonth -> System.currentTimeMillis() - 30 * DAY_MS
            else -> Long.MIN_VALUE
        }
        showHistory(heartRateHistory.filter { it.timeStamp >= since })
    }

    /** Shows [list], newest first. */
    fun showHistory(list: List<HeartRateMonitorData>) {
        adapter.submit(list.sortedByDescending { it.timeStamp })
        binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        const val MODE = 0
        private const val DAY_MS = 24L * 60 * 60 * 1000
    }
}
