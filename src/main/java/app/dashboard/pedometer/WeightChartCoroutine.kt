/*
 * Fills the dashboard's BMI readout and weight trend chart. It loads personal information, reads
 * weight history on the IO dispatcher, and stops if the view binding is gone by then. It sets BMI
 * only when height and weight both parse as positive numbers. The chart needs at least two history
 * entries.
 */
package app.dashboard.pedometer

import android.content.res.Configuration
import android.graphics.Color
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.dalnero.saht.R
import com.dalnero.saht.dashboard.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppUtils

internal suspend fun DashboardFragment.drawWeightChart() {
    val user = settingsViewModel.loadPersonalInformation()
    val repository = settingsViewModel.settingRepository
    val entries = withContext(Dispatchers.IO) {
        repository.getWeightHistory()
    }
    // The binding is checked only after both loads, because the view may be destroyed while
    // suspended; returning here skips both BMI and chart.
    val b = binding ?: return

    // ---- BMI: parse height (cm to m) and weight, compute, format and color by category ----
    val heightM = user.height.takeIf { it.isNotEmpty() }?.toDoubleOrNull()?.div(100)
    val weightKg = user.weight.takeIf { it.isNotEmpty() }?.toDoubleOrNull()

    if (heightM != null && weightKg != null && heightM > 0 && weightKg > 0) {
        require(weightKg > 0 && heightM > 0) { "Weight and height must be positive values." }
        // For example, 72 kg at 1.8 m gives 72 / 3.24 = 22.2, shown as "22.2" with the Normal
        // text.
        val bmi = weightKg / (heightM * heightM)

        // Display BMI value + category description
        b.bmiValue.text = "%.1f".format(bmi)

        // Thresholds are tested in ascending order and the first match wins, so exactly 25.0
        // counts as Overweight.
        b.bmiDesc.text = when {
            bmi < 18.5 -> "Underweight: .. < 18.5"
            bmi < 25.0 -> "Normal: 18.5 < .. < 24.9"
            bmi < 30.0 -> "Overweight: 25.0 < .. < 29.9"
            else -> "Obesity"
        }

        // Color by BMI category
        val ctx = requireContext()
        b.bmiValue.setTextColor(
            when {
                bmi < 18.5 -> ctx.getColor(R.color.f_30d_line)
                bmi < 25.0 -> ctx.getColor(R.color.success_teal)
                bmi < 30.0 -> ctx.getColor(R.color.wr_badge)
                else -> ctx.getColor(R.color.lb_16d_line)
            }
        )
    }

    // ---- Weight chart from the last 30 entries ----
    if (entries.size < 2) return

    // This keeps at most the last 30 entries in list order; a shorter history is used whole.
    val chartEntries = entries.takeLast(30)

    // Show weight chart
    b.weightChart.isVisible = true

    val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES

    // Build data points
    val dataPoints = chartEntries.mapIndexed { index, entry ->
        Entry(index.toFloat(), entry.weightKg.toFloat())
    }

    val accent = AppUtils.getPrimaryColor(requireContext())
    val dataSet = LineDataSet(dataPoints, "").apply {
        color = accent
        setCircleColor(accent)
        circleRadius = 3f
        lineWidth = 2f
        setDrawValues(false)
        setDrawIcons(false)
        mode = LineDataSet.Mode.CUBIC_BEZIER
        setDrawFilled(true)
        fillColor = accent
        fillAlpha = 30
    }

    // Calculate y-axis bounds with padding
    val minY = dataPoints.minOf { it.y }
    val maxY = dataPoints.maxOf { it.y }
    // The range is clamped to at least 1, so a flat series of 70 kg gives an axis from 69.8 to
    // 70.2 instead of zero height.
    val range = (maxY - minY).let { if (it < 1f) 1f else it }
    val padding = range * 0.2f

    val labelColor = if (isDarkMode) Color.WHITE else Color.DKGRAY

    b.weightChart.apply {
        // Old data is cleared first because each call rebuilds the same chart view.
        clear()
        data = LineData(dataSet)

        description.isEnabled = false
        legend.isEnabled = false

        setTouchEnabled(false)

        xAxis.isEnabled = false

        axisLeft.apply {
            isEnabled = true
            setDrawGridLines(false)
            setDrawAxisLine(false)
            textSize = 9f
            textColor = labelColor
            axisMinimum = minY - padding
            axisMaximum = maxY + padding
            // With force set, exactly three evenly spaced labels are drawn, including the minimum
            // and maximum.
            setLabelCount(3, true)
        }

        axisRight.isEnabled = false

        animateY(400)
    }
}
