/*
 * Runs a dashboard screen of health cards built from step and heart-rate data. When the view is
 * created it reads a show/hide flag for each card from Paper storage, applies a saved card order,
 * and adds a grip to each card so it can be dragged to a new place; the new order is written back
 * to storage. It then subscribes to view-model streams. Each new step history, intraday step list
 * or heart-rate list is stored in a field and redraws the matching chart for the period held in
 * the range fields or in customWindows. The charts group values by day, by week or by month,
 * depending on the length of that period. A companion function turns the stored step and
 * heart-rate lists into up to four text insights.
 */
package com.dalnero.saht.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.InjectableFragment
import app.dashboard.pedometer.drawWeightChart
import app.dashboard.pedometer.pickDateRange
import app.dashboard.pedometer.startFlows
import app.dashboard.pedometer.updatePeriodOptions
import app.dashboard.pedometer.updateStats
import app.dashboard.pedometer.updateStepGoal
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.card.MaterialCardView
import com.dalnero.saht.R
import com.dalnero.saht.common.model.HeartRateMonitorData
import com.dalnero.saht.common.model.PedometerData
import dagger.hilt.android.AndroidEntryPoint
import dashboard.DashboardHelper
import app.binding.DashboardBinding
import heartrate.viewmodel.HeartRateViewModel
import io.paperdb.Paper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import meditation.DetailClickListener
import pedometerdetail.PedometerDetailViewModel
import app.setting.data.SettingsViewModel
import util.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Hilt injects this fragment. The fields below keep the latest data and the chosen periods, so
 * that a later emission can redraw a chart without asking the user again.
 */
@AndroidEntryPoint
class DashboardFragment : InjectableFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The drawing methods read it through
     * `binding ?: return`, so a callback that arrives after the view is gone does nothing.
     */
    var binding: DashboardBinding? = null
    /**
     * Assigned in onCreateView, like the two view models below. Reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pedometerViewModel: PedometerDetailViewModel

    lateinit var heartRateViewModel : HeartRateViewModel
    /**
     * Kept so that cancelPendingScroll can remove it from the root view's message queue on drop,
     * on drag end and when the view is destroyed.
     */
    var scrollRunnable: Runnable? = null

    lateinit var settingsViewModel: SettingsViewModel
    /**
     * Set to the size of each intraday step list. It is copied into lastCount after the distance
     * and calories charts are redrawn; lastRange records selectedRange at that same moment.
     */
    var pendingCount = 0
    var lastCount = 0
    var lastRange = 0

    /**
     * Latest step history. drawStepsChart reads this field directly instead of taking a list, so
     * the collector assigns it before asking for a redraw.
     */
    var pedometerData: List<PedometerData> = emptyList()
    /**
     * A number of days. The chart methods draw daily bars up to 31, weekly buckets up to 93 and
     * calendar-month buckets above that.
     */
    var selectedRange: Int = 1
    // Periods chosen for the distance and calories charts and the heart-rate zones card, kept like
    // selectedRange (the steps chart's) so that new data redraws them for the same period.
    var distanceRange: Int = 1
    var caloriesRange: Int = 1
    /**
     * 0 means from local midnight today (see setHeartRateRange); any other value counts that many
     * days back from now.
     */
    var hrRange: Int = 0
    // Date ranges (from, to) chosen with "Custom", by card key; a preset period removes its entry.
    val customWindows = mutableMapOf<String, Pair<Long, Long>>()



    /**
     * Replaced by each of the several heartRateList observers registered in onViewCreated, which
     * all write to this one field.
     */
    var heartRateData: List<HeartRateMonitorData> = emptyList()


    /**
     * Six labels against five day counts: the last position, "Custom", falls outside rangeDays,
     * and the dropdown handler opens a date picker for it.
     */
    val rangeLabels = listOf("Today", "1 Month", "3 Months", "6 Months", "1 Year", "Custom")
    /**
     * Each index matches the label at the same index. The 0 for "Today" becomes local midnight in
     * setHeartRateRange.
     */
    val rangeDays = listOf(0,30, 90, 180, 365)
    /**
     * Inflates the binding and creates the three view models; onViewCreated relies on all four
     * being set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DashboardBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes each view model to the fragment, so it returns the same
        // instance for the fragment's lifetime even when its view is recreated.
        pedometerViewModel = ViewModelProvider(this)[PedometerDetailViewModel::class.java]
        heartRateViewModel = ViewModelProvider(this)[HeartRateViewModel::class.java]
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    /**
     * Order matters here: card visibility is set first, then the saved order is applied and drag
     * grips are added, and only then do the collectors start. The distance and calories collectors
     * test the visibility set at the top.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply card visibility from saved preferences
        binding?.let { b ->
            val showSteps  = Paper.book().read<Boolean>("dashboard_show_steps",    true) != false
            val showHr     = Paper.book().read<Boolean>("dashboard_show_heart_rate", true) != false
            val showBmi    = Paper.book().read<Boolean>("dashboard_show_bmi",          true) != false
            val showChart  = Paper.book().read<Boolean>("dashboard_show_weekly_chart", true) != false
            val showHrZones = Paper.book().read<Boolean>("dashboard_show_hr_zones",    true) != false
            b.stepsCard.visibility     = if (showSteps)  View.VISIBLE else View.GONE
            b.heartRateCard.visibility = if (showHr)     View.VISIBLE else View.GONE
            b.bmiCard.visibility       = if (showBmi)    View.VISIBLE else View.GONE
            b.weeklyChart.visibility   = if (showChart)  View.VISIBLE else View.GONE
            b.heartRateZonesCard.visibility = if (showHrZones) View.VISIBLE else View.GONE

            // The row holds both the heart-rate and BMI cards, so it is hidden only when both of
            // them are off.
            val bothHrHidden = !showHr && !showBmi
            b.heartRateBmiRow.visibility = if (bothHrHidden) View.GONE else View.VISIBLE

            // 6 dp converted to pixels; at a density of 2.0 this gives 12 px.
            val gapPx = (6 * resources.displayMetrics.density).toInt()
            val hrParams = b.heartRateCard.layoutParams as LinearLayout.LayoutParams
            val bmiParams = b.bmiCard.layoutParams as LinearLayout.LayoutParams
            // With one card showing, that card gets zero margins so it fills the row. With both
            // showing, each gets gapPx on its inner side, so the gap between them is 2 × gapPx.
            // When both are off, the last branch runs, but the row is already GONE.
            if (showHr && !showBmi) {
                hrParams.setMargins(0, 0, 0, 0)
            } else if (!showHr && showBmi) {
                bmiParams.setMargins(0, 0, 0, 0)
            } else {
                hrParams.setMargins(0, 0, gapPx, 0)
                bmiParams.setMargins(gapPx, 0, 0, 0)
            }
            // The params are assigned back because setLayoutParams requests a new layout, which
            // editing the margins alone does not.
            b.heartRateCard.layoutParams = hrParams
            b.bmiCard.layoutParams = bmiParams

            val showDistance   = Paper.book().read<Boolean>("dashboard_show_distance",        true) != false
            val showCalories   = Paper.book().read<Boolean>("dashboard_show_calories",        true) != false
            val showActiveDur  = Paper.book().read<Boolean>("dashboard_show_active_duration", true) != false
            b.distanceCard.visibility       = if (showDistance)  View.VISIBLE else View.GONE
            b.caloriesCard.visibility       = if (showCalories)  View.VISIBLE else View.GONE
            b.activeDurationCard.visibility = if (showActiveDur) View.VISIBLE else View.GONE

            val showBpmAct  = Paper.book().read<Boolean>("dashboard_show_bpm_activity", true) != false
            val showPeakBpm = Paper.book().read<Boolean>("dashboard_show_peak_bpm",      true) != false
            val showRecov   = Paper.book().read<Boolean>("dashboard_show_recovery",      true) != false
            b.bpmActivityCard.visibility = if (showBpmAct)  View.VISIBLE else View.GONE
            b.peakBpmCard.visibility     = if (showPeakBpm) View.VISIBLE else View.GONE
            b.recoveryCard.visibility    = if (showRecov)   View.VISIBLE else View.GONE

            // These four flags only feed allHidden here. The correlation, weekly summary and
            // records cards get their visibility in loadExtraCards.
            val showCorr   = Paper.book().read<Boolean>("dashboard_show_correlation",    true) != false
            val showWk     = Paper.book().read<Boolean>("dashboard_show_weekly_summary", true) != false
            val showRec    = Paper.book().read<Boolean>("dashboard_show_records",        true) != false
            val showIns    = Paper.book().read<Boolean>("dashboard_show_insights",       true) != false
            b.insightsCard.visibility = if (showIns) View.VISIBLE else View.GONE
            // Every card hidden: show the empty state instead of the card list
            val allHidden  = !showSteps && !showHr && !showBmi && !showChart && !showHrZones &&
                    !showDistance && !showCalories && !showActiveDur &&
                    !showBpmAct && !showPeakBpm && !showRecov &&
                    !showCorr && !showWk && !showRec && !showIns
            b.emptyStateLayout.visibility = if (allHidden)  View.VISIBLE else View.GONE
            b.cardsContainer.visibility   = if (allHidden)  View.GONE else View.VISIBLE
                // The gear icon on the steps card opens the step screen through the navigation
                // graph.
                b.stepSettingIcon.setOnClickListener {
                findNavController().navigate(R.id.stepFragment)
            }
            // The customize button and the empty-state button get the same listener type with the
            // same argument.
            b.customizeButton.setOnClickListener(DetailClickListener(14, this))
            b.emptyStateButton.setOnClickListener(DetailClickListener(14, this))

        }

        // Applies the stored order before the grips are added. onResume calls it again.
        reorderCards()

        // Add drag handles to each card
        binding?.let { b ->
            val handleSize    = (32 * resources.displayMetrics.density).toInt()
            val handleOffset  = (6  * resources.displayMetrics.density).toInt()
            // Each of these cards is a direct child of cardsContainer, so its grip drags the card
            // itself.
            for (card in listOf(b.stepsCard, b.weeklyChart, b.heartRateZonesCard,
                    b.distanceCard, b.caloriesCard, b.activeDurationCard,
                    b.bpmActivityCard, b.peakBpmCard, b.recoveryCard,
                    b.correlationCard, b.insightsCard, b.weeklySummaryCard, b.recordsCard)) {
                addDragHandle(card, card, handleSize, handleOffset)
            }
            // The heart-rate grip drags the whole heartRateBmiRow, because the row, under the key
            // "hr_bmi_row", is the container's child. The BMI card gets no grip of its own.
            addDragHandle(b.heartRateCard, b.heartRateBmiRow, handleSize, handleOffset)
            val container = b.cardsContainer
            // The container moves the dragged view while the pointer moves, then saves the order
            // on drop or drag end. Returning true for the other actions keeps it receiving events
            // for the rest of the drag.
            container.setOnDragListener { _, event ->
                when (event.action) {
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        // localState is the dragTarget that addDragHandle passes to startDrag; a
                        // drag without a View as local state is ignored.
                        val draggedView = event.localState as? View ?: return@setOnDragListener true
                        // Only a direct child of the container can be moved.
                        if (draggedView.parent !== container) return@setOnDragListener true
                        val currentIndex = container.indexOfChild(draggedView)
                        // Finds the first child whose top/bottom span holds the pointer's y, in
                        // container coordinates. If the pointer is over a gap, nothing moves on
                        // that event.
                        val targetIndex = (0 until container.childCount).firstOrNull {
                            val child = container.getChildAt(it)
                            event.y >= child.top && event.y < child.bottom
                        } ?: return@setOnDragListener true
                        // The view is removed and then added at the hovered index of the shortened
                        // list. Dragging B over D in A,B,C,D gives A,C,D,B; dragging D over B
                        // gives A,D,B,C.
                        if (targetIndex != currentIndex) {
                            container.removeView(draggedView)
                            container.addView(draggedView, targetIndex)
                        }
                        true
                    }
                    // Both actions save. DRAG_ENDED also arrives when the drop lands outside the
                    // container, so the new order is kept either way.
                    DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED -> {
                        cancelPendingScroll()
                        // Persist the new card order
                        val keyToView = getCardViewsByKey()
                        // Maps each child back to its key by identity; any child without a key is
                        // skipped.
                        val order = (0 until container.childCount).mapNotNull { i ->
                            keyToView.entries.find { it.value === container.getChildAt(i) }?.key
                        }
                        // Stored under the key that reorderCards reads.
                        Paper.book().write("dashboard_card_order", order)
                        true
                    }
                    else -> true
                }
            }
        }

        // Collect step history for the steps chart
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed;
            // collectLatest cancels an unfinished block when a newer list arrives.
            pedometerViewModel.getStepHistory().collectLatest { list ->
                pedometerData = list
                // Each history emission redraws the steps chart for selectedRange, which starts at
                // 1, meaning today only, or for the custom dates chosen.
                customWindows["steps"]?.let { (from, to) -> drawStepsChart(from, to, selectedRange) }
                    ?: setStepsRange(selectedRange)
                // Rebuilds the insights from this new step history and whatever heart-rate data is
                // held now.
                showInsights()
            }
        }

        // Collect real-time step data
        viewLifecycleOwner.lifecycleScope.launch {
            // The intraday list feeds the distance and calories charts, not the steps chart. Each
            // chart keeps a custom date window over its preset.
            pedometerViewModel.getIntradayStepHistory().collectLatest { list ->
                pendingCount = list.size
                // Hidden cards are not drawn. The visibility tested here is the one set from
                // preferences at the top of this method.
                if (binding?.distanceCard?.visibility == View.VISIBLE) {
                    customWindows["distance"]?.let { (from, to) -> drawDistanceChart(list, from, to, distanceRange) }
                        ?: setDistanceRange(list, distanceRange)
                }
                if (binding?.caloriesCard?.visibility == View.VISIBLE) {
                    customWindows["calories"]?.let { (from, to) -> drawCaloriesChart(list, from, to, caloriesRange) }
                        ?: setCaloriesRange(list, caloriesRange)
                }
                // These record the list size and steps period that were current when this redraw
                // ended.
                lastCount = pendingCount
                lastRange = selectedRange
            }
        }

        // Loads the heart-rate data; the observer below keeps heartRateData and the insights card
        // up to date.
        heartRateViewModel.loadHeartRateData()
        heartRateViewModel.heartRateList.observe(viewLifecycleOwner) { list ->
            heartRateData = list
            showInsights()
        }

        // loadExtraCards itself launches in this same scope, so this outer launch only queues the
        // call.
        viewLifecycleOwner.lifecycleScope.launch {
            loadExtraCards()
        }

        // Heart rate zones
        if (Paper.book().read<Boolean>("dashboard_show_hr_zones", true) == false) {
            // With the zones card hidden, this observer only stores the list and draws nothing.
            heartRateViewModel.loadHeartRateData()
            heartRateViewModel.heartRateList.observe(viewLifecycleOwner) { list ->
                heartRateData = list
            }
        } else {
            // With the zones card shown, each emission redraws the zones, and the period dropdown
            // is wired up.
            heartRateViewModel.loadHeartRateData()
            heartRateViewModel.heartRateList.observe(viewLifecycleOwner) { list ->
                heartRateData = list
                // Every emission of the heart-rate list redraws the zone card for the period
                // chosen (today at first).
                customWindows["hr_zones"]?.let { (from, to) ->
                    showHeartRateZones(ArrayList(heartRateData.filter { it.timeStamp in from..to }))
                } ?: setHeartRateRange(hrRange)
            }
            // The dropdown offers the six rangeLabels. The position it reports indexes both
            // rangeLabels and rangeDays.
            binding?.hrZonesPeriodDropdown?.apply {
                setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, rangeLabels))
                setOnItemClickListener { _, _, position, _ ->
                    if (position < rangeDays.size) {
                        // A preset position maps to its day count (position 2 gives 90) and drops
                        // any custom window, so later emissions use this preset too.
                        hrRange = rangeDays[position]
                        customWindows.remove("hr_zones")
                        setHeartRateRange(hrRange)
                    } else {
                        // pickDateRange reports the chosen from/to times; the third value is not
                        // used. The window is saved so later heart-rate emissions filter by the
                        // same dates, with both ends included.
                        pickDateRange { from, to, _ ->
                            customWindows["hr_zones"] = from to to
                            showHeartRateZones(ArrayList(heartRateData.filter { it.timeStamp in from..to }))
                        }
                    }
                }
            }
        }

        // Intraday calorie summary (only if visible)
        if (binding != null) {
            // The flags are read again, so the collector below only covers cards that are shown.
            val showDistance  = Paper.book().read<Boolean>("dashboard_show_distance",        true) != false
            val showCalories  = Paper.book().read<Boolean>("dashboard_show_calories",        true) != false
            val showActiveDur = Paper.book().read<Boolean>("dashboard_show_active_duration", true) != false
            // The summary flow is collected only if at least one of the three cards is shown; the
            // flags are also passed to the view model.
            val needsPedometer = showDistance || showCalories || showActiveDur
            if (needsPedometer) {
                viewLifecycleOwner.lifecycleScope.launch {
                    pedometerViewModel.getIntradayCaloriesSummary(showDistance, showCalories, showActiveDur)
                        .collectLatest { summary ->
                            val updates = mapOf(
                                binding?.distanceValue?.takeIf { showDistance } to summary?.distanceKm?.let { "%.1fkm".format(it) },
                                binding?.caloriesValue?.takeIf { showCalories } to summary?.totalCalories?.let { "%.0fkcal".format(it) },
                                binding?.durationValue?.takeIf { showActiveDur } to summary?.totalDurationMinutes?.let { "%.0fmin".format(it) }
                            )
                            // Each pair links a text view (null when its card is hidden) to
                            // formatted text (null when the summary or its field is missing). Only
                            // pairs where both are set are written, so a missing value leaves the
                            // earlier text; a distanceKm of 3.456 shows as "3.5km".
                            updates.forEach { (view, value) ->
                                if (view != null && value != null) view.text = value
                            }
                        }
                }
            }
        }

        // Heart rate activity/BPM/recovery cards
        if (binding != null) {
            // When any of these three cards is shown, one more observer keeps heartRateData in
            // step with the view model.
            val showBpmActivity = Paper.book().read<Boolean>("dashboard_show_bpm_activity", true) != false
            val showPeakBpm     = Paper.book().read<Boolean>("dashboard_show_peak_bpm",      true) != false
            val showRecovery    = Paper.book().read<Boolean>("dashboard_show_recovery",      true) != false
            val needsHr = showBpmActivity || showPeakBpm || showRecovery
            if (needsHr) {
                heartRateViewModel.loadHeartRateData()
                heartRateViewModel.heartRateList.observe(viewLifecycleOwner) { hrList ->
                    heartRateData = hrList
                }
            }
        }

        // The dropdowns and figures of the steps, distance, calories, activity and BMI cards
        if (binding != null) {
            // Flags read again for updateStats, which gets the same three switches as the summary
            // collector.
            val showDistance  = Paper.book().read<Boolean>("dashboard_show_distance",        true) != false
            val showCalories  = Paper.book().read<Boolean>("dashboard_show_calories",        true) != false
            val showActiveDur = Paper.book().read<Boolean>("dashboard_show_active_duration", true) != false
            // Each extension function runs in its own coroutine, so one that suspends does not
            // hold up the others; all stop when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { updatePeriodOptions() }
            viewLifecycleOwner.lifecycleScope.launch { updateStats(showDistance, showCalories, showActiveDur) }
            viewLifecycleOwner.lifecycleScope.launch { updateStepGoal() }
            viewLifecycleOwner.lifecycleScope.launch { drawWeightChart() }
            viewLifecycleOwner.lifecycleScope.launch { startFlows() }
        }
    }

    /** Fills the insights card from the step and heart-rate data at hand; called as each arrives. */
    fun showInsights() {
        // buildInsights returns at most four lines; an empty list leaves the text empty.
        binding?.insightsText?.text = buildInsights(this, pedometerData, heartRateData).joinToString("\n")
    }

    /**
     * Applies the stored order again each time the fragment resumes. reorderCards returns early if
     * the order already matches, so the views are not rebuilt without need.
     */
    override fun onResume() {
        super.onResume()
        reorderCards()
    }

    /**
     * Sets the correlation, weekly summary and records cards from their stored flags.
     * viewLifecycleOwner throws when there is no view, so the method returns first when binding is
     * null.
     */
    fun loadExtraCards() {
        if (binding == null) return
        val showCorrelation   = Paper.book().read<Boolean>("dashboard_show_correlation",    true) != false
        val showWeeklySummary = Paper.book().read<Boolean>("dashboard_show_weekly_summary", true) != false
        val showRecords       = Paper.book().read<Boolean>("dashboard_show_records",        true) != false
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.correlationCard?.visibility   = if (showCorrelation)   View.VISIBLE else View.GONE
            binding?.weeklySummaryCard?.visibility = if (showWeeklySummary) View.VISIBLE else View.GONE
            binding?.recordsCard?.visibility       = if (showRecords)       View.VISIBLE else View.GONE
        }
    }

    /**
     * position is a day count from rangeDays, not a dropdown index. Readings at or after the start
     * time are kept and passed on as a new ArrayList.
     */
    fun setHeartRateRange(position:Int){
        // 0 starts at local midnight today, so "Today" means the calendar day, not the last 24
        // hours.
        val since = if (position == 0) {
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        } else {
            val now = System.currentTimeMillis()
            // position becomes a Long before the multiplication; 365 days is 31,536,000,000 ms,
            // which would overflow an Int. A position of 30 starts 2,592,000,000 ms before now.
            now - position.toLong() * 24 * 60 * 60 * 1000
        }
        val filtered = heartRateData.filter { it.timeStamp >= since }
        showHeartRateZones(ArrayList(filtered))
    }

    /**
     * The window runs from local midnight (range − 1) days ago to now. A range of 7 starts at
     * midnight six days ago, giving seven calendar days including today; a range of 1 starts at
     * today's midnight.
     */
    fun setCaloriesRange(list: List<PedometerData>, range: Int) {
        val now = System.currentTimeMillis()
        val since = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -(range - 1))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        drawCaloriesChart(list, since, now, range)
    }

    /**
     * Sums caloriesBurned into buckets whose size depends on range and draws them as bars;
     * setCaloriesRange and the custom-window path both end here.
     */
    fun drawCaloriesChart(list: List<PedometerData>, fromMillis: Long, toMillis: Long, range: Int) {
        val b = binding ?: return
        val chart = b.caloriesChart
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val labels = mutableListOf<String>()
        val entries = mutableListOf<BarEntry>()
        val labelCount: Int
        val barWidth: Float

        when {
            // Up to 31 days gives one bar per calendar day. Weekday names are shown up to 7 days,
            // day-of-month numbers above that.
            range <= 31 -> {
                val displayFormat = if (range <= 7) SimpleDateFormat("EEE", Locale.getDefault()) else SimpleDateFormat("d", Locale.getDefault())
                barWidth = if (range <= 7) 0.6f else 0.8f
                labelCount = if (range <= 7) 7 else 10
                val pointCal = Calendar.getInstance()
                pointCal.timeInMillis = fromMillis
                var index = 0
                // Steps one day at a time from fromMillis while the time is still ≤ toMillis. From
                // midnight six days ago to now this gives 7 bars.
                while (pointCal.timeInMillis <= toMillis) {
                    val dateKey = dateFormat.format(pointCal.time)
                    labels.add(displayFormat.format(pointCal.time))
                    // Matches each record's date string against the "yyyy-MM-dd" key of this day,
                    // not its timestamp.
                    val dayCal = list.filter { it.date == dateKey }.sumOf { it.caloriesBurned }
                    entries.add(BarEntry(index.toFloat(), dayCal.toFloat()))
                    pointCal.add(Calendar.DAY_OF_YEAR, 1)
                    index++
                }
            }
            // Up to 93 days gives seven-day buckets counted from fromMillis, matched by timestamp.
            range <= 93 -> {
                val displayFormat = SimpleDateFormat("d MMM", Locale.getDefault())
                barWidth = 0.7f
                var startMillis = fromMillis
                var index = 0
                while (startMillis < toMillis) {
                    // 7 × 24 × 60 × 60 × 1000 = 604,800,000 fits in an Int. The end is capped at
                    // toMillis + 1 because `until` excludes its end, so toMillis itself falls in
                    // the last bucket. A 30-day range covers about 29 days, so it gives four full
                    // weeks and one short bucket: 5 bars.
                    val endMillis = minOf(startMillis + 7 * 24 * 60 * 60 * 1000, toMillis + 1)
                    val weekCal = list.filter { it.timestamp in startMillis until endMillis }.sumOf { it.caloriesBurned }
                    labels.add(displayFormat.format(Date(startMillis)))
                    entries.add(BarEntry(index.toFloat(), weekCal.toFloat()))
                    startMillis = endMillis
                    index++
                }
                // At most 7 labels on the x axis.
                labelCount = minOf(entries.size, 7)
            }
            else -> {
                // Longer ranges use calendar months. monthCal is moved back to the first of
                // fromMillis's month at midnight, so records earlier in that first month are also
                // counted. A 365-day range usually gives 13 bars, including the current month.
                val displayFormat = SimpleDateFormat("MMM", Locale.getDefault())
                barWidth = 0.7f
                val monthCal = Calendar.getInstance()
                monthCal.timeInMillis = fromMillis
                monthCal.set(Calendar.DAY_OF_MONTH, 1)
                monthCal.set(Calendar.HOUR_OF_DAY, 0)
                monthCal.set(Calendar.MINUTE, 0)
                monthCal.set(Calendar.SECOND, 0)
                monthCal.set(Calendar.MILLISECOND, 0)
                var index = 0
                // A month is added while its start is ≤ toMillis. Each bucket runs from one month
                // start to the next, end excluded.
                while (monthCal.timeInMillis <= toMillis) {
                    val monthStart = monthCal.timeInMillis
                    monthCal.add(Calendar.MONTH, 1)
                    val monthEnd = monthCal.timeInMillis
                    val total = list.filter { it.timestamp in monthStart until monthEnd }.sumOf { it.caloriesBurned }
                    labels.add(displayFormat.format(Date(monthStart)))
                    entries.add(BarEntry(index.toFloat(), total.toFloat()))
                    index++
                }
                labelCount = minOf(entries.size, 6)
            }
        }

        // Entries are empty only when the window is empty or reversed (fromMillis after toMillis);
        // the chart is then cleared and redrawn blank.
        if (entries.isEmpty()) {
            chart.clear()
            chart.invalidate()
            return
        }

        // Checks night mode in the configuration: axis text is white on dark themes and dark gray
        // otherwise.
        val isDark = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val axisTextColor = if (isDark) android.graphics.Color.WHITE else android.graphics.Color.DKGRAY

        val dataSet = BarDataSet(entries, "Calories").apply {
            color = requireContext().getColor(R.color.hr_orange)
            setDrawValues(false)
        }
        // Bars are one x unit apart, so a width of 0.6 leaves a 0.4 gap between them.
        chart.data = BarData(dataSet).apply { this.barWidth = barWidth }

        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        // The chart is display-only; touch and gestures are off.
        chart.isTouchEnabled = false

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Labels are looked up by bar index. A granularity of 1 stops labels at fractional x
            // values, which would repeat neighbouring labels.
            valueFormatter = IndexAxisValueFormatter(labels)
            granularity = 1f
            // Caps the labels drawn: a 30-day chart shows 30 bars but about 10 labels.
            setLabelCount(labelCount)
            setDrawGridLines(false)
            textColor = axisTextColor
        }
        chart.axisLeft.apply {
            setDrawGridLines(false)
            // Fixing the minimum at 0 keeps bars starting from zero when all values are large.
            axisMinimum = 0f
            textColor = axisTextColor
        }
        chart.axisRight.isEnabled = false
        chart.animateY(300)
        chart.invalidate()
    }

    /**
     * Uses the same window rule as setCaloriesRange: midnight (range − 1) days ago until now.
     */
    fun setDistanceRange(list: List<PedometerData>, range: Int) {
        val now = System.currentTimeMillis()
        val since = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -(range - 1))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        drawDistanceChart(list, since, now, range)
    }

    /**
     * Follows the same bucketing as drawCaloriesChart, but sums distanceMeters, divides by 1000
     * and draws a line instead of bars.
     */
    fun drawDistanceChart(list: List<PedometerData>, fromMillis: Long, toMillis: Long, range: Int) {
        val b = binding ?: return
        val chart = b.distanceChart
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val labels = mutableListOf<String>()
        val entries = mutableListOf<Entry>()
        val labelCount: Int

        when {
            range <= 31 -> {
                val displayFormat = if (range <= 7) SimpleDateFormat("EEE", Locale.getDefault()) else SimpleDateFormat("d", Locale.getDefault())
                labelCount = if (range <= 7) 7 else 10
                val pointCal = Calendar.getInstance()
                pointCal.timeInMillis = fromMillis
                var index = 0
                while (pointCal.timeInMillis <= toMillis) {
                    val dateKey = dateFormat.format(pointCal.time)
                    labels.add(displayFormat.format(pointCal.time))
                    // Daily distance is matched by date string; the weekly and monthly buckets
                    // below are matched by timestamp.
                    val dayKm = list.filter { it.date == dateKey }.sumOf { it.distanceMeters } / 1000
                    entries.add(Entry(index.toFloat(), dayKm.toFloat()))
                    pointCal.add(Calendar.DAY_OF_YEAR, 1)
                    index++
                }
            }
            range <= 93 -> {
                val displayFormat = SimpleDateFormat("d MMM", Locale.getDefault())
                var startMillis = fromMillis
                var index = 0
                while (startMillis < toMillis) {
                    // The same 604,800,000 ms buckets as the calories chart, with the last one
                    // capped at toMillis + 1.
                    val endMillis = minOf(startMillis + 7 * 24 * 60 * 60 * 1000, toMillis + 1)
                    val weekKm = list.filter { it.timestamp in startMillis until endMillis }.sumOf { it.distanceMeters } / 1000
                    labels.add(displayFormat.format(Date(startMillis)))
                    entries.add(Entry(index.toFloat(), weekKm.toFloat()))
                    startMillis = endMillis
                    index++
                }
                labelCount = minOf(entries.size, 7)
            }
            else -> {
                val displayFormat = SimpleDateFormat("MMM", Locale.getDefault())
                val monthCal = Calendar.getInstance()
                monthCal.timeInMillis = fromMillis
                monthCal.set(Calendar.DAY_OF_MONTH, 1)
                monthCal.set(Calendar.HOUR_OF_DAY, 0)
                monthCal.set(Calendar.MINUTE, 0)
                monthCal.set(Calendar.SECOND, 0)
                monthCal.set(Calendar.MILLISECOND, 0)
                var index = 0
                while (monthCal.timeInMillis <= toMillis) {
                    val monthStart = monthCal.timeInMillis
                    monthCal.add(Calendar.MONTH, 1)
                    val monthEnd = monthCal.timeInMillis
                    // Calendar-month buckets starting from the first of fromMillis's month.
                    val total = list.filter { it.timestamp in monthStart until monthEnd }.sumOf { it.distanceMeters } / 1000
                    labels.add(displayFormat.format(Date(monthStart)))
                    entries.add(Entry(index.toFloat(), total.toFloat()))
                    index++
                }
                labelCount = minOf(entries.size, 6)
            }
        }

        // The chart is cleared when the window yields no buckets.
        if (entries.isEmpty()) {
            chart.clear()
            chart.invalidate()
            return
        }

        val isDark = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val axisTextColor = if (isDark) android.graphics.Color.WHITE else android.graphics.Color.DKGRAY

        // The line, its points and its fill all take the app's primary color; a fill alpha of 40
        // out of 255 keeps the area under the line faint.
        val arcColor = AppUtils.getPrimaryColor(requireContext())
        val dataSet = LineDataSet(entries, "Distance (km)").apply {
            color = arcColor
            setCircleColor(arcColor)
            circleRadius = 3f
            lineWidth = 2f
            setDrawValues(false)
            setDrawIcons(false)
            setDrawFilled(true)
            fillColor = arcColor
            fillAlpha = 40
            // Cubic Bézier mode smooths the line between bucket points.
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }
        // Clears the old data before the new LineData is set.
        chart.clear()
        chart.data = LineData(dataSet)

        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.isTouchEnabled = false

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = IndexAxisValueFormatter(labels)
            granularity = 1f
            setLabelCount(labelCount)
            setDrawGridLines(false)
            textColor = axisTextColor
        }
        chart.axisLeft.apply {
            setDrawGridLines(false)
            axisMinimum = 0f
            textColor = axisTextColor
        }
        chart.axisRight.isEnabled = false
        // The 300 ms animation redraws the chart as it runs.
        chart.animateY(300)
    }

    /**
     * Same window as the other two range methods, drawn from pedometerData instead of a passed
     * list.
     */
    fun setStepsRange(range: Int) {
        val now = System.currentTimeMillis()
        val since = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -(range - 1))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        drawStepsChart(since, now, range)
    }

    /**
     * Bars of summed steps from pedometerData. Buckets are matched by date string for daily bars
     * and by timestamp for weekly and monthly ones; the size rules are the same as for calories.
     */
    fun drawStepsChart(fromMillis: Long, toMillis: Long, range: Int) {
        val b = binding ?: return
        val chart = b.stepBarChart
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val labels = mutableListOf<String>()
        val entries = mutableListOf<BarEntry>()
        val labelCount: Int
        val barWidth: Float

        when {
            range <= 31 -> {
                // Daily bars
                val displayFormat = if (range <= 7) SimpleDateFormat("EEE", Locale.getDefault())
                else SimpleDateFormat("d", Locale.getDefault())
                barWidth = if (range <= 7) 0.6f else 0.8f
                labelCount = if (range <= 7) 7 else 10

                val pointCal = Calendar.getInstance()
                pointCal.timeInMillis = fromMillis
                var index = 0
                while (pointCal.timeInMillis <= toMillis) {
                    val dateKey = dateFormat.format(pointCal.time)
                    labels.add(displayFormat.format(pointCal.time))
                    val daySteps = pedometerData.filter { it.date == dateKey }.sumOf { it.steps }
                    entries.add(BarEntry(index.toFloat(), daySteps.toFloat()))
                    pointCal.add(Calendar.DAY_OF_YEAR, 1)
                    index++
                }
            }
            range <= 93 -> {
                // Weekly bars
                val displayFormat = SimpleDateFormat("d MMM", Locale.getDefault())
                barWidth = 0.7f
                var startMillis = fromMillis
                var index = 0
                while (startMillis < toMillis) {
                    // The last week is capped at toMillis + 1 so readings at exactly toMillis are
                    // counted.
                    val endMillis = minOf(startMillis + 7 * 24 * 60 * 60 * 1000, toMillis + 1)
                    val weekSteps = pedometerData.filter {
                        it.timestamp in startMillis until endMillis
                    }.sumOf { it.steps }
                    labels.add(displayFormat.format(Date(startMillis)))
                    entries.add(BarEntry(index.toFloat(), weekSteps.toFloat()))
                    startMillis = endMillis
                    index++
                }
                labelCount = minOf(entries.size, 7)
            }
            else -> {
                // Monthly bars
                val displayFormat = SimpleDateFormat("MMM", Locale.getDefault())
                barWidth = 0.7f
                val monthCal = Calendar.getInstance()
                monthCal.timeInMillis = fromMillis
                // The first month starts on its first day, so it can include readings from before
                // fromMillis.
                monthCal.set(Calendar.DAY_OF_MONTH, 1)
                monthCal.set(Calendar.HOUR_OF_DAY, 0)
                monthCal.set(Calendar.MINUTE, 0)
                monthCal.set(Calendar.SECOND, 0)
                monthCal.set(Calendar.MILLISECOND, 0)

                var index = 0
                while (monthCal.timeInMillis <= toMillis) {
                    val monthStart = monthCal.timeInMillis
                    monthCal.add(Calendar.MONTH, 1)
                    val monthEnd = monthCal.timeInMillis

                    val monthSteps = pedometerData.filter {
                        it.timestamp in monthStart until monthEnd
                    }.sumOf { it.steps }

                    labels.add(displayFormat.format(Date(monthStart)))
                    entries.add(BarEntry(index.toFloat(), monthSteps.toFloat()))
                    index++
                }
                labelCount = minOf(entries.size, 6)
            }
        }

        // Empty only for an empty or reversed window; the chart is then blanked.
        if (entries.isEmpty()) {
            chart.clear()
            chart.invalidate()
            return
        }

        val isDark = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val axisTextColor = if (isDark) android.graphics.Color.WHITE else android.graphics.Color.DKGRAY

        val dataSet = BarDataSet(entries, "Steps").apply {
            // Steps use the app's primary color, while calories use hr_orange.
            color = AppUtils.getPrimaryColor(requireContext())
            setDrawValues(false)
        }
        chart.data = BarData(dataSet).apply { this.barWidth = barWidth }

        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.isTouchEnabled = false

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = IndexAxisValueFormatter(labels)
            granularity = 1f
            setLabelCount(labelCount)
            setDrawGridLines(false)
            textColor = axisTextColor
        }
        chart.axisLeft.apply {
            setDrawGridLines(false)
            axisMinimum = 0f
            textColor = axisTextColor
        }
        chart.axisRight.isEnabled = false
        chart.animateY(300)
        chart.invalidate()
    }



    /**
     * Fills the zone donut, its legend, the average BPM, the reading count and the dominant zone
     * from the given readings. Zone weights come from each reading's stored zoneDistribution; if
     * no reading names a zone, one count per reading is added from its BPM.
     */
    fun showHeartRateZones(filtered: ArrayList<HeartRateMonitorData>) {
        val b = binding ?: return
        // With no readings, every field shows a placeholder and the chart and legend are emptied.
        if (filtered.isEmpty()) {
            b.heartRateZoneChart.clear()
            b.hrZoneLegend.removeAllViews()
            b.hrZoneAvg.text = "--"
            b.hrZoneReadings.text = "0"
            b.hrZoneDominant.text = "--"
            return
        }

        val zoneCounts = mutableMapOf<String, Float>()

        // Sum the stored zone distributions and count readings that carry a zone
        var zonedCount = 0
        // Despite its name, this holds the sum of bpm; the average comes later from an integer
        // division.
        var totalAvg = 0
        filtered.forEach { data ->
            totalAvg += data.bpm
            if (!data.zone.isNullOrBlank()) {
                zonedCount++
            }
            // Values are summed per zone name across readings, so they act as weights, not
            // percentages of a single reading.
            data.zoneDistribution.forEach { (zone, pct) ->
                zoneCounts[zone] = (zoneCounts[zone] ?: 0f) + pct
            }
        }

        // No reading carries a zone: count readings per zone from their BPM
        if (zonedCount == 0) {
            // Adds one count per reading to the zone that getZoneDefinition returns for its BPM.
            // Readings with no matching definition add nothing, and any distribution sums gathered
            // above stay in the map.
            filtered.forEach { data ->
                val zoneDef = AppUtils.getZoneDefinition(requireContext(), data.bpm)
                if (zoneDef != null) {
                    val name = zoneDef.name
                    zoneCounts[name] = (zoneCounts[name] ?: 0f) + 1f
                }
            }
        }

        // Empty when there are no distribution entries and no BPM matched a zone: the average and
        // count are still shown, but no chart.
        if (zoneCounts.isEmpty()) {
            b.heartRateZoneChart.clear()
            b.hrZoneLegend.removeAllViews()
            b.hrZoneAvg.text = (totalAvg / filtered.size).toString()
            b.hrZoneReadings.text = filtered.size.toString()
            b.hrZoneDominant.text = "--"
            return
        }

        // Integer division truncates: readings of 70, 75 and 82 sum to 227, and 227 / 3 shows 75.
        val avg = totalAvg / filtered.size
        b.hrZoneAvg.text = avg.toString()
        b.hrZoneReadings.text = filtered.size.toString()
        // The zone with the largest summed weight. mutableMapOf keeps insertion order, and
        // maxByOrNull returns the first maximum, so a tie goes to the zone added first.
        val dominant = zoneCounts.maxByOrNull { it.value }?.key ?: "--"
        b.hrZoneDominant.text = dominant

        // Colors for the four named zones; any other zone name falls back to teal_200.
        val zoneColors = mapOf(
            "Resting"  to R.color.hr_blue,
            "Moderate" to R.color.hr_green,
            "Vigorous" to R.color.hr_orange,
            "Intense"  to R.color.hr_red
        )

        // Entries and colors are both built from the same map in the same order, so each color
        // stays with its own slice.
        val entries = zoneCounts.entries.map { PieEntry(it.value, it.key) }
        val colors = zoneCounts.keys.map { requireContext().getColor(zoneColors[it] ?: R.color.teal_200) }

        val isDark = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val textColor = if (isDark) android.graphics.Color.WHITE else android.graphics.Color.DKGRAY

        val dataSet = PieDataSet(entries, "").apply {
            this.colors = colors
            setDrawValues(false)
            sliceSpace = 2f
        }
        b.heartRateZoneChart.apply {
            data = PieData(dataSet)
            description.isEnabled = false
            legend.isEnabled = false
            setDrawEntryLabels(false)
            isDrawHoleEnabled = true
            // Values are percentages of the radius: a hole at 55% and a transparent ring out to
            // 60%.
            holeRadius = 55f
            transparentCircleRadius = 60f
            holeColor = android.graphics.Color.TRANSPARENT
            setCenterText("Zones")
            setCenterTextSize(14f)
            setCenterTextColor(textColor)
            isTouchEnabled = false
            animateY(300)
            invalidate()
        }

        // Build zone legend for the zones present in the data
        b.hrZoneLegend.removeAllViews()
        // The legend lists only the four known zones in a fixed order; a zone with any other name
        // appears in the donut but not the legend.
        val totalPct = zoneCounts.values.sum()
        listOf("Resting", "Moderate", "Vigorous", "Intense").forEach { zoneName ->
            val pct = zoneCounts[zoneName] ?: return@forEach
            // The share of the total weight, truncated: weights of 3 and 1 give 75% and 25%, while
            // three equal weights give 33% each, which adds up to 99.
            val pctInt = if (totalPct > 0) ((pct / totalPct) * 100).toInt() else 0
            val colorRes = zoneColors[zoneName] ?: R.color.teal_200
            val color = requireContext().getColor(colorRes)

            val row = android.widget.LinearLayout(requireContext()).apply {
                orientation = android.widget.LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
                // A raw 4 px of padding, not scaled by density like the dot below.
                val pad = 4
                setPadding(0, pad, 0, pad)
            }
            val dot = android.view.View(requireContext()).apply {
                // A 10 dp round dot with an 8 dp gap before the label.
                val size = (10 * resources.displayMetrics.density).toInt()
                layoutParams = android.widget.LinearLayout.LayoutParams(size, size).apply {
                    marginEnd = (8 * resources.displayMetrics.density).toInt()
                }
                background = android.graphics.drawable.GradientDrawable().apply {
                    shape = android.graphics.drawable.GradientDrawable.OVAL
                    setColor(color)
                }
            }
            val label = android.widget.TextView(requireContext()).apply {
                text = "$zoneName  $pctInt%"
                textSize = 13f
                setTextColor(textColor)
            }
            row.addView(dot)
            row.addView(label)
            b.hrZoneLegend.addView(row)
        }
    }

    /**
     * Removes a queued scroll from the root view, if one is held, and clears the field; it does
     * nothing when the runnable or the binding is null.
     */
    fun cancelPendingScroll() {
        scrollRunnable?.let { r -> binding?.root?.removeCallbacks(r) }
        scrollRunnable = null
    }

    /**
     * These keys are what gets stored in the card order. Four of them ("steps", "distance",
     * "calories", "hr_zones") are also the customWindows keys. The BMI card has no key of its own
     * because it moves with "hr_bmi_row". With no binding the map is empty, so the callers do
     * nothing.
     */
    fun getCardViewsByKey(): Map<String, View> {
        val b = binding ?: return emptyMap()
        return mapOf(
            "steps"           to b.stepsCard,
            "hr_bmi_row"      to b.heartRateBmiRow,
            "weekly_chart"    to b.weeklyChart,
            "hr_zones"        to b.heartRateZonesCard,
            "distance"        to b.distanceCard,
            "calories"        to b.caloriesCard,
            "active_duration" to b.activeDurationCard,
            "bpm_activity"    to b.bpmActivityCard,
            "peak_bpm"        to b.peakBpmCard,
            "recovery"        to b.recoveryCard,
            "correlation"     to b.correlationCard,
            "insights"        to b.insightsCard,
            "weekly_summary"  to b.weeklySummaryCard,
            "records"         to b.recordsCard
        )
    }

    /**
     * Puts the container's children into the stored order. Saved keys that still match a view come
     * first, then every DEFAULT_CARD_ORDER key not saved. For example, a saved [records, steps,
     * old_key] becomes records, steps, then the remaining default keys in default order.
     */
    fun reorderCards() {
        val b = binding ?: return
        val container = b.cardsContainer
        val keyToView = getCardViewsByKey()
        if (keyToView.isEmpty()) return

        val savedOrder = Paper.book().read<List<String>>("dashboard_card_order") ?: emptyList()
        val validSaved = savedOrder.filter { keyToView.containsKey(it) }
        // Filtered against the raw saved list, so a key saved earlier is never placed twice.
        val defaultOrder = DashboardHelper.DEFAULT_CARD_ORDER.filter { it !in savedOrder && keyToView.containsKey(it) }
        val targetOrder = validSaved + defaultOrder

        // Check current visual order matches target before reordering
        val currentOrder = (0 until container.childCount).mapNotNull { i ->
            keyToView.entries.find { it.value === container.getChildAt(i) }?.key
        }
        // Nothing changes when the order already matches, so the views are not detached and
        // re-added.
        if (currentOrder == targetOrder) return

        // The same view objects are re-added, so their visibility and grips stay as they were.
        // Only keys in targetOrder are added back.
        container.removeAllViews()
        targetOrder.forEach { key ->
            keyToView[key]?.let { container.addView(it) }
        }
    }

    /**
     * MaterialCardView is a FrameLayout, so the grip is placed with FrameLayout params in the
     * top-end corner of the card. A long press on the grip drags dragTarget, which can be a parent
     * of the card.
     */
    fun addDragHandle(parentCard: MaterialCardView, dragTarget: View, iconSize: Int, margin: Int) {
        val gripIcon = ImageView(requireContext()).apply {
            setImageResource(R.drawable.ic_drag_handle)
            // A partly transparent grip, with a content description for screen readers.
            alpha = 0.45f
            contentDescription = "Drag to reorder"
        }
        val lp = android.widget.FrameLayout.LayoutParams(iconSize, iconSize).apply {
            gravity = android.view.Gravity.TOP or android.view.Gravity.END
            topMargin = margin
            rightMargin = margin
        }
        parentCard.addView(gripIcon, lp)
        // cancelLongPress ends the press on the grip once the drag begins. dragTarget is passed
        // both as the shadow and as the local state that the container's drag listener reads.
        // There is no clip data and the flags are 0.
        gripIcon.setOnLongClickListener { handle ->
            handle.cancelLongPress()
            // startDrag is deprecated from API 24 in favour of startDragAndDrop.
            @Suppress("DEPRECATION")
            dragTarget.startDrag(null, View.DragShadowBuilder(dragTarget), dragTarget, 0)
            // Returning true consumes the long click.
            true
        }
    }



    /**
     * The scroll is cancelled and the drag listener removed while binding is still set, since both
     * go through it. binding is nulled last, so later callbacks find it null and return early.
     */
    override fun onDestroyView() {
        cancelPendingScroll()
        binding?.cardsContainer?.setOnDragListener(null)
        super.onDestroyView()
        binding = null
    }

    /**
     * The insights are built from the lists passed in; the chart and zone code is not used here.
     */
    companion object {
        fun buildInsights(
            fragment: DashboardFragment,
            weekData: List<PedometerData>,
            hrData: List<HeartRateMonitorData>
        ): List<String> {
            val insights = mutableListOf<String>()
            val now = System.currentTimeMillis()
            // Rolling windows counted back from now in milliseconds, using Long literals. "This
            // week" is the last 7 × 24 hours; "last week" is the 7 days before that.
            val sevenDaysAgo = now - 7L * 24 * 60 * 60 * 1000
            val fourteenDaysAgo = now - 14L * 24 * 60 * 60 * 1000

            val thisWeek = weekData.filter { it.timestamp >= sevenDaysAgo }
            val lastWeek = weekData.filter { it.timestamp in fourteenDaysAgo until sevenDaysAgo }

            // 1. Step change vs last week
            val thisSteps = thisWeek.sumOf { it.steps }
            val lastSteps = lastWeek.sumOf { it.steps }
            // A percentage change needs steps in both weeks. Changes within ±5% add no line. For
            // example, 12,000 steps against 10,000 gives "20% more".
            if (thisSteps > 0 && lastSteps > 0) {
                val pct = (((thisSteps - lastSteps).toDouble() / lastSteps) * 100).roundToInt()
                when {
                    pct > 5  -> insights.add("You walked $pct% more steps this week than last week 💪")
                    pct < -5 -> insights.add("You walked ${-pct}% fewer steps this week than last week")
                }
            }

            // 2. Daily goal performance this week
            val dailySteps = thisWeek.groupBy { it.date }.mapValues { (_, v) -> v.sumOf { it.steps } }
            // Goal of each day is taken from its latest entry
            val dailyGoal = thisWeek.groupBy { it.date }
                .mapValues { (_, v) -> v.maxByOrNull { it.timestamp }?.goal?.takeIf { it > 0 } ?: 0 }

            // A day counts as active when its latest entry has a goal above 0. With three such
            // days and two of them met, the line reads "2 out of 3".
            val activeDays = dailyGoal.values.count { it > 0 }
            if (activeDays > 0) {
                // A day is met when its summed steps reach the goal from its latest entry; days
                // without a goal never count.
                val metDays = dailySteps.count { (date, steps) ->
                    val goal = dailyGoal[date] ?: 0
                    goal > 0 && steps >= goal
                }
                when {
                    metDays == 0           -> insights.add("No step goals hit yet this week - keep going!")
                    metDays == activeDays  -> insights.add("You hit your step goal every active day this week! 🎉")
                    else                   -> insights.add("You hit your step goal $metDays out of $activeDays active days this week")
                }
            }

            // 3. Days active this week
            // The rolling window can touch eight calendar dates; the count stays within 7.
            val activeDaysCount = thisWeek.map { it.date }.distinct().size.coerceAtMost(7)
            // Counts distinct dates with any entry in the rolling window.
            if (activeDaysCount > 0) {
                insights.add("You were active $activeDaysCount out of the last 7 days")
            }

            // 4. Resting HR trend (last 30 days)
            if (insights.size < 4) {
                val thirtyDaysAgo = now - 30L * 24 * 60 * 60 * 1000
                // A reading counts as resting if its flag is set or its activityPerformed equals
                // "Resting", ignoring case, within the last 30 days, sorted by time.
                val restingReadings = hrData.filter {
                    it.timeStamp >= thirtyDaysAgo &&
                            (it.isResting || it.activityPerformed.equals("Resting", true))
                }.sortedBy { it.timeStamp }

                // Needs at least four readings, split into an earlier and a later half; with 5
                // readings the halves are 2 and 3. An earlier average of 68 and a later one of 64
                // gives "dropped 4 BPM". Changes under 3 BPM either way add no line.
                if (restingReadings.size >= 4) {
                    val firstHalfAvg = restingReadings.take(restingReadings.size / 2).map { it.bpm }.average()
                    val secondHalfAvg = restingReadings.drop(restingReadings.size / 2).map { it.bpm }.average()
                    val dropBpm = (firstHalfAvg - secondHalfAvg).roundToInt()
                    when {
                        dropBpm >= 3  -> insights.add("Your resting HR dropped $dropBpm BPM this month - great progress! 📉")
                        dropBpm <= -3 -> insights.add("Your resting HR rose ${-dropBpm} BPM this month - consider more rest")
                    }
                }
            }

            // 5. Calories trend vs last week
            if (insights.size < 4) {
                // Runs only while fewer than four lines exist. It applies the same rules as the
                // steps comparison, summing as Double.
                val thisCal = thisWeek.sumOf { it.caloriesBurned.toDouble() }
                val lastCal = lastWeek.sumOf { it.caloriesBurned.toDouble() }
                if (thisCal > 0 && lastCal > 0) {
                    val pct = (((thisCal - lastCal) / lastCal) * 100).roundToInt()
                    when {
                        pct > 5  -> insights.add("You burned $pct% more calories this week than last week 🔥")
                        pct < -5 -> insights.add("You burned ${-pct}% fewer calories this week than last week")
                    }
                }
            }

            // Returns at most four lines, in the order they were added.
            return insights.take(4)
        }
    }
}
