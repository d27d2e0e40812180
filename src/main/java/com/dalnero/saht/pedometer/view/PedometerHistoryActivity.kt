package com.dalnero.saht.pedometer.view

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppDefaults
import app.pedometer.glue.HistoryAdapter
import app.pedometer.glue.PedometerSettingsHandler
import com.dalnero.saht.R
import com.dalnero.saht.common.model.PedometerData
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import meditation.DetailClickListener
import pedometerdetail.PedometerDetailViewModel
import com.dalnero.saht.databinding.PedometerHistoryBinding

/**
 * The saved pedometer sessions, all or those of a picked date range; a row opens its detail.
 */
@AndroidEntryPoint
class PedometerHistoryActivity : AppDefaults(2) {
    lateinit var binding: PedometerHistoryBinding
    private lateinit var viewModel: PedometerDetailViewModel
    private val adapter = HistoryAdapter(emptyList())

    @JvmField var startDate: Long = 0L
    @JvmField var endDate: Long = 0L
    @JvmField var pedometerDataList: List<PedometerData> = emptyList()

    companion object {
        const val stableFlags = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PedometerHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[PedometerDetailViewModel::class.java]

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // By tap or by the range picker's Cancel (DetailClickListener case 4)
        binding.chip.setOnCheckedChangeListener { _, checked -> if (checked) updateList(pedometerDataList) }
        binding.chipSelectedDate.setOnClickListener { showDateRangePicker() }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, since the detail screen may have deleted a session.
        lifecycleScope.launch {
            pedometerDataList = viewModel.getPedometerListFromFB().sortedByDescending { it.timestamp }
            if (binding.chipSelectedDate.isChecked && endDate > 0) {
                PedometerSettingsHandler(1, this@PedometerHistoryActivity).invoke(Pair(startDate, endDate - 86_399_999))
            } else {
                updateList(pedometerDataList)
            }
        }
    }

    private fun showDateRangePicker() {
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(R.string.pedometer_history_pick_range)
            .build()
        picker.addOnPositiveButtonClickListener { range -> PedometerSettingsHandler(1, this).invoke(range) }
        picker.addOnNegativeButtonClickListener(DetailClickListener(4, this))
        picker.show(supportFragmentManager, "pedometer_range")
    }

    fun updateList(list: List<PedometerData>) {
        adapter.submit(list)
        binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
