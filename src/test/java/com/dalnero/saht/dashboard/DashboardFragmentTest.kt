/*
 * Checks the dashboard tab's cards, charts and navigation over data written to Paper before
 * MainActivity starts. Each test begins with wiped storage and the onboarding flag set; dashboard
 * launches the activity, takes the nav host's last child as the DashboardFragment and polls with
 * settle until the test's condition holds. Helpers build pedometer sessions dated relative to
 * today, read a chart's first data set and choose a dropdown entry through its item-click
 * listener. Covered are card visibility and order, period charts, today's figures and live steps,
 * heart-rate zones, BMI and weight, insights and the settings buttons.
 */
package com.dalnero.saht.dashboard

import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.model.HeartRateMonitorData
import com.dalnero.saht.common.model.PedometerData
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.common.model.WeightEntry
import com.dalnero.saht.setting.view.DashboardSettingsActivity
import com.dalnero.saht.setting.view.PedometerSettingsActivity
import com.github.mikephil.charting.charts.Chart
import dashboard.DashboardHelper
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import java.util.Calendar

/** The dashboard tab of MainActivity on data written to Paper first. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private lateinit var main: MainActivity

    @Before
    fun freshStorage() {
        Paper.book().destroy()
        Paper.book().write("onboarding_complete", true)
    }

    /** Launches MainActivity (dashboard tab) and waits until the dashboard's loads have landed. */
    private fun dashboard(until: (DashboardFragment) -> Boolean = { true }): DashboardFragment {
        // setup runs the full create-to-resume sequence, so the nav host has added its start
        // fragment by the time it is looked up.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle()
        val fragment = host.childFragmentManager.fragments.last() as DashboardFragment
        settle { until(fragment) }
        return fragment
    }

    /** Lets IO-dispatched loads finish and their results reach the main looper. */
    private fun settle(until: () -> Boolean = { false }) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            // At least five idle passes run before the condition is checked, so the default true
            // of dashboard still lets early loads land; settle's own default false runs all 40
            // passes, about one second of sleeps.
            if (it >= 4 && until()) return
            Thread.sleep(25)
        }
    }

    /** Noon of the day daysAgo days back (today: one minute ago). */
    private fun at(daysAgo: Int): Long = if (daysAgo == 0) System.currentTimeMillis() - 60_000 else
        Calendar.getInstance().apply {
            // Noon keeps a past day's timestamp well inside that day; today's uses one minute ago
            // so it is never in the future.
            add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0)
        }.timeInMillis

    private fun session(daysAgo: Int, steps: Int, meters: Double = 0.0, kcal: Double = 0.0, minutes: Long = 0, goal: Int = 0) =
        PedometerData(steps, goal, kcal, meters, totalExerciseDuration = minutes * 60_000, timestamp = at(daysAgo))

    private fun Chart<*>.values(): List<Float> =
        data!!.getDataSetByIndex(0).values.map { it.y }

    private fun pick(view: AutoCompleteTextView, label: String) {
        val adapter = view.adapter
        // The entry is found by its label, so the test does not rely on the dropdown's item order;
        // an absent label throws NoSuchElementException.
        val position = (0 until adapter.count).first { adapter.getItem(it) == label }
        view.onItemClickListener.onItemClick(null, view, position, position.toLong())
        settle()
    }

    @Test
    fun cardsFollowTheirShowKeys() {
        listOf("hr_zones", "insights", "heart_rate", "bmi", "correlation", "weekly_summary", "records")
            .forEach { Paper.book().write("dashboard_show_$it", false) }
        // Seven show keys are turned off; cards whose keys are never written stay visible, so an
        // unwritten key means shown.
        val b = dashboard().binding!!
        listOf(b.heartRateZonesCard, b.insightsCard, b.heartRateBmiRow, b.correlationCard, b.weeklySummaryCard, b.recordsCard)
            .forEach { assertEquals(View.GONE, it.visibility) }
        listOf(b.stepsCard, b.weeklyChart, b.distanceCard, b.caloriesCard, b.activeDurationCard, b.cardsContainer)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertEquals(View.GONE, b.emptyStateLayout.visibility)
    }

    @Test
    fun allCardsHiddenShowsEmptyState() {
        listOf("steps", "heart_rate", "bmi", "weekly_chart", "hr_zones", "distance", "calories", "active_duration",
            "bpm_activity", "peak_bpm", "recovery", "correlation", "weekly_summary", "records", "insights")
            .forEach { Paper.book().write("dashboard_show_$it", false) }
        val b = dashboard().binding!!
        // All fifteen show keys off hide every card, so the container gives way to the empty
        // state.
        assertEquals(View.VISIBLE, b.emptyStateLayout.visibility)
        assertEquals(View.GONE, b.cardsContainer.visibility)
    }

    @Test
    fun draggingACardSavesAndRestoresTheOrder() {
        val b = dashboard().binding!!
        val container = b.cardsContainer
        assertEquals(DashboardHelper.DEFAULT_CARD_ORDER.size, container.childCount)
        // The drag handle is the weekly chart card's last child; a long click on it starts the
        // drag.
        val grip = b.weeklyChart.getChildAt(b.weeklyChart.childCount - 1) as ImageView
        assertTrue(grip.performLongClick())
        val target = container.getChildAt(0)
        // Every synthetic event carries the weekly chart as local state, which the container uses
        // to tell which card is moving.
        fun drag(action: Int, y: Float = 0f) = container.dispatchDragEvent(
            DragEventBuilder.newBuilder().setAction(action).setY(y).setLocalState(b.weeklyChart).build()
        )
        drag(DragEvent.ACTION_DRAG_STARTED)
        // Hovering over the vertical middle of the first card moves the dragged card to index 0
        // while the drag is still in progress.
        drag(DragEvent.ACTION_DRAG_LOCATION, (target.top + target.bottom) / 2f)
        assertEquals(0, container.indexOfChild(b.weeklyChart))
        drag(DragEvent.ACTION_DRAG_ENDED)
        val saved = Paper.book().read<List<String>>("dashboard_card_order")!!
        // The moved card's key leads the saved list.
        assertEquals(listOf("weekly_chart", "steps", "hr_bmi_row", "hr_zones"), saved.take(4))

        val again = dashboard().binding!!
        assertEquals(again.weeklyChart, again.cardsContainer.getChildAt(0))
        assertEquals(again.stepsCard, again.cardsContainer.getChildAt(1))
    }

    @Test
    fun stepsDistanceAndCaloriesChartsFollowTheChosenPeriod() {
        Paper.book().write("pedometer_data_list", arrayListOf(
            session(0, 3000, 2000.0, 100.0), session(2, 5000, 4000.0, 200.0),
            session(10, 7000, 5000.0, 300.0), session(100, 9000, 6000.0, 400.0)
        ))
        // Waits until the step and calorie period dropdowns have adapters, so pick can read their
        // options.
        val f = dashboard { it.binding!!.stepsPeriodDropdown.adapter != null && it.binding!!.caloriesPeriodDropdown.adapter != null }
        val b = f.binding!!

        pick(b.stepsPeriodDropdown, "Weekly")
        // Weekly gives seven daily bars ending today: 5000 two days back and 3000 today, while the
        // older sessions fall outside.
        assertEquals(listOf(0f, 0f, 0f, 0f, 5000f, 0f, 3000f), b.stepBarChart.values())
        pick(b.stepsPeriodDropdown, "3 Months")
        // Three months give 13 bars; the sum 3000 + 5000 + 7000 = 15000 leaves out the session 100
        // days back.
        assertEquals(13, b.stepBarChart.values().size)
        assertEquals(15000f, b.stepBarChart.values().sum())

        pick(b.distancePeriodDropdown, "Monthly")
        assertEquals(30, b.distanceChart.values().size)
        // Monthly distance has 30 points summing 2 + 4 + 5 = 11, so the chart is in kilometres and
        // the 100-day session is excluded.
        assertEquals(11f, b.distanceChart.values().sum(), 0.001f)
        pick(b.caloriesPeriodDropdown, "6 Months")
        // Six months include all four sessions: 100 + 200 + 300 + 400 = 1000 kcal.
        assertEquals(1000f, b.caloriesChart.values().sum())

        // New live data redraws the charts for the periods chosen, not for today.
        f.pedometerViewModel.repository.setSteps(500)
        settle { b.distanceChart.values().size == 30 && f.lastCount == 5 }
        // The unchanged 30 points, 1000 kcal and 15000 steps show each card kept its chosen period
        // through the redraw.
        assertEquals(30, b.distanceChart.values().size)
        assertEquals(1000f, b.caloriesChart.values().sum())
        assertEquals(15000f, b.stepBarChart.values().sum())
    }

    @Test
    fun todaysFiguresGoalAndLiveSteps() {
        Paper.book().write("pedometer_settings", PedometerSettings(stepGoal = 8000))
        Paper.book().write("pedometer_data_list", arrayListOf(
            session(0, 2000, 1500.0, 120.0, 20), session(0, 800, 500.0, 30.0, 10), session(3, 4000, 3000.0, 200.0, 40)
        ))
        val f = dashboard { it.binding!!.durationValue.text.toString() == "30min" && it.binding!!.activeDaysText.text.startsWith("2 ") }
        val b = f.binding!!
        // Today's two sessions add up: 1500 + 500 m = 2.0 km, 120 + 30 = 150 kcal, 20 + 10 = 30
        // min; the session three days back is left out.
        assertEquals("2.0km", b.distanceValue.text.toString())
        assertEquals("150kcal", b.caloriesValue.text.toString())
        assertEquals("30min", b.durationValue.text.toString())
        assertEquals("/ 8,000", b.stepGoalText.text.toString())
        assertEquals(8000, b.stepProgress.max)
        // 70 minutes over 30 days, and two distinct days with sessions (three sessions)
        assertEquals("2", b.exerciseMinutesText.text.toString())
        assertEquals("2 active days in the last 30 days", b.activeDaysText.text.toString())

        // A live count of 1234 from the repository replaces the displayed count, formatted with a
        // grouping comma.
        f.pedometerViewModel.repository.setSteps(1234)
        settle { b.stepCountText.text.toString() == "1,234" }
        assertEquals("1,234", b.stepCountText.text.toString())
        assertEquals(1234, b.stepProgress.progress)
    }

    @Test
    fun heartRateZonesFromSavedReadingsByPeriod() {
        // Age 30: maximum 190, so Resting < 95, Moderate < 133, Vigorous < 161, Intense above
        Paper.book().write("heart_rate_monitor_data", arrayListOf(
            HeartRateMonitorData(60, at(0)), HeartRateMonitorData(70, at(0)), HeartRateMonitorData(120, at(0)),
            HeartRateMonitorData(170, at(0)), HeartRateMonitorData(140, at(20))
        ))
        val f = dashboard { it.binding!!.heartRateZoneChart.data != null }
        val b = f.binding!!
        val pie = b.heartRateZoneChart.data!!.getDataSetByIndex(0)
        // Today's four readings: 60 and 70 are Resting, 120 Moderate, 170 Intense; the 140 from 20
        // days back is outside the default period, and Vigorous, with no readings, gets no slice.
        assertEquals(mapOf("Resting" to 2f, "Moderate" to 1f, "Intense" to 1f), pie.values.associate { it.label to it.value })
        // Average of today's four: (60 + 70 + 120 + 170) / 4 = 105.
        assertEquals("105", b.hrZoneAvg.text.toString())
        assertEquals("4", b.hrZoneReadings.text.toString())
        assertEquals("Resting", b.hrZoneDominant.text.toString())
        assertEquals(3, b.hrZoneLegend.childCount)

        pick(b.hrZonesPeriodDropdown, "1 Month")
        assertEquals("5", b.hrZoneReadings.text.toString())
        // A month adds the 140 reading: 560 / 5 = 112, and 140 is Vigorous, so the legend grows to
        // four rows.
        assertEquals("112", b.hrZoneAvg.text.toString())
        assertEquals(4, b.hrZoneLegend.childCount)
    }

    @Test
    fun storedZoneDistributionsAreSummed() {
        Paper.book().write("heart_rate_monitor_data", arrayListOf(
            HeartRateMonitorData(80, at(0), zone = "Moderate", zoneDistribution = mapOf("Moderate" to 30f, "Vigorous" to 50f)),
            HeartRateMonitorData(90, at(0), zone = "Moderate", zoneDistribution = mapOf("Moderate" to 20f))
        ))
        val b = dashboard { it.binding!!.heartRateZoneChart.data != null }.binding!!
        val pie = b.heartRateZoneChart.data!!.getDataSetByIndex(0)
        // Stored distributions are added per zone, 30 + 20 = 50 Moderate and 50 Vigorous; neither
        // reading is counted by its bpm, which would make both Resting.
        assertEquals(mapOf("Moderate" to 50f, "Vigorous" to 50f), pie.values.associate { it.label to it.value })
        assertEquals("Moderate", b.hrZoneDominant.text.toString())
    }

    @Test
    fun bmiCardAndWeightChart() {
        Paper.book().write("personal_information", PersonalInformation(height = "180", weight = "81"))
        Paper.book().write("weight_history", arrayListOf(WeightEntry(84.0, at(20)), WeightEntry(82.5, at(10)), WeightEntry(81.0, at(0))))
        val b = dashboard { it.binding!!.weightChart.data != null }.binding!!
        // BMI = 81 / 1.8² = 81 / 3.24 = 25.0, which falls in the overweight band and takes the
        // wr_badge colour.
        assertEquals("25.0", b.bmiValue.text.toString())
        assertEquals("Overweight: 25.0 < .. < 29.9", b.bmiDesc.text.toString())
        assertEquals(main.getColor(R.color.wr_badge), b.bmiValue.currentTextColor)
        assertEquals(View.VISIBLE, b.weightChart.visibility)
        // The three entries are plotted in the order written, which is also oldest first.
        assertEquals(listOf(84f, 82.5f, 81f), b.weightChart.values())
    }

    @Test
    fun oneWeightEntryLeavesTheChartHidden() {
        Paper.book().write("personal_information", PersonalInformation(height = "160", weight = "45"))
        Paper.book().write("weight_history", arrayListOf(WeightEntry(45.0, at(0))))
        val b = dashboard { it.binding!!.bmiValue.text.toString() != "--" }.binding!!
        // 45 / 1.6² = 45 / 2.56 ≈ 17.58, shown as 17.6; a single weight entry leaves the weight
        // chart hidden.
        assertEquals("17.6", b.bmiValue.text.toString())
        assertEquals(View.GONE, b.weightChart.visibility)
    }

    @Test
    fun insightsAreBuiltWhenTheDataArrives() {
        Paper.book().write("pedometer_data_list", arrayListOf(
            session(0, 11000, goal = 10000), session(10, 10000, goal = 10000)
        ))
        Paper.book().write("heart_rate_monitor_data", arrayListOf(
            HeartRateMonitorData(70, at(20), isResting = true), HeartRateMonitorData(68, at(18), isResting = true),
            HeartRateMonitorData(64, at(3), isResting = true), HeartRateMonitorData(62, at(1), isResting = true)
        ))
        val b = dashboard { it.binding!!.insightsText.text.lines().size >= 4 }.binding!!
        // This week's 11000 against the earlier 10000 gives 10%; today's session beats its 10000
        // goal; one day of seven had steps; resting readings average (70 + 68) / 2 = 69 in the
        // older pair and (64 + 62) / 2 = 63 in the recent pair, a drop of 6.
        assertEquals(listOf(
            "You walked 10% more steps this week than last week 💪",
            "You hit your step goal every active day this week! 🎉",
            "You were active 1 out of the last 7 days",
            "Your resting HR dropped 6 BPM this month - great progress! 📉"
        ), b.insightsText.text.lines())
    }

    @Test
    fun stepSettingsAndDashboardSettingsOpenTheirScreens() {
        val b = dashboard().binding!!
        // Reading nextStartedActivity also consumes it, so each assertion sees only the intent
        // from its own click.
        b.stepSettingIcon.performClick()
        assertEquals(PedometerSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        b.customizeButton.performClick()
        assertEquals(DashboardSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        b.emptyStateButton.performClick()
        assertEquals(DashboardSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
