/*
 * Inflates the dashboard layout and keeps direct references to its views, so callers read widgets
 * as fields instead of looking them up. Both inflate methods end in bind, which casts the root to
 * NestedScrollView and looks up each child by id exactly once. bind passes the results by position
 * to the private constructor. Each binding is tied to one inflated view tree, so a new inflation
 * needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dalnero.saht.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding for res/layout/fragment_dashboard.xml (written by hand: there is no binding generator here). */
public final class DashboardBinding {
    /**
     * This is the root of the inflated tree. It is private and reached only through getRoot, which
     * returns the same view bind received after its cast.
     */
    private final NestedScrollView rootView;
    /**
     * These public final references can be read directly but never repointed, so each stays tied
     * to the tree that bind searched. A field is null when its id is not found under the root,
     * because nothing here checks the lookups.
     */
    public final LinearLayout cardsContainer;
    public final LinearLayout emptyStateLayout;
    /**
     * Both buttons are looked up by id only. Nothing here attaches click listeners to them.
     */
    public final MaterialButton customizeButton;
    public final MaterialButton emptyStateButton;
    /**
     * The cards from stepsCard through recordsCard are MaterialCardView containers.
     * heartRateBmiRow, declared among them, is a LinearLayout, so its cast in bind differs from
     * its neighbours'.
     */
    public final MaterialCardView stepsCard;
    public final LinearLayout heartRateBmiRow;
    public final MaterialCardView heartRateCard;
    public final MaterialCardView bmiCard;
    /**
     * weeklyChart is typed as a MaterialCardView, not as a chart, and bind casts it to that type.
     */
    public final MaterialCardView weeklyChart;
    public final MaterialCardView heartRateZonesCard;
    public final MaterialCardView distanceCard;
    public final MaterialCardView caloriesCard;
    public final MaterialCardView activeDurationCard;
    public final MaterialCardView bpmActivityCard;
    public final MaterialCardView peakBpmCard;
    public final MaterialCardView recoveryCard;
    public final MaterialCardView correlationCard;
    public final MaterialCardView insightsCard;
    public final MaterialCardView weeklySummaryCard;
    public final MaterialCardView recordsCard;
    /**
     * The steps widgets are an icon, two texts, a ProgressBar, a period dropdown and a BarChart.
     * None of them is configured here.
     */
    public final ImageView stepSettingIcon;
    public final TextView stepCountText;
    public final TextView stepGoalText;
    public final ProgressBar stepProgress;
    /**
     * All four period dropdowns are AutoCompleteTextView fields. No adapter or choice list is set
     * on them here.
     */
    public final AutoCompleteTextView stepsPeriodDropdown;
    /**
     * The chart fields use MPAndroidChart types (BarChart, PieChart, LineChart). Each cast in bind
     * must match the element's class in the layout, or bind throws ClassCastException.
     */
    public final BarChart stepBarChart;
    public final AutoCompleteTextView hrZonesPeriodDropdown;
    public final PieChart heartRateZoneChart;
    /**
     * hrZoneLegend is a plain LinearLayout container, while the other three hrZone fields are
     * TextViews.
     */
    public final LinearLayout hrZoneLegend;
    public final TextView hrZoneAvg;
    public final TextView hrZoneReadings;
    public final TextView hrZoneDominant;
    /**
     * Distance and calories each have a value text, a dropdown and a chart. Duration instead has
     * its value text plus two more TextViews.
     */
    public final TextView distanceValue;
    public final AutoCompleteTextView distancePeriodDropdown;
    public final LineChart distanceChart;
    public final TextView caloriesValue;
    public final AutoCompleteTextView caloriesPeriodDropdown;
    public final BarChart caloriesChart;
    public final TextView durationValue;
    public final TextView exerciseMinutesText;
    public final TextView activeDaysText;
    public final TextView bmiValue;
    public final TextView bmiDesc;
    public final LineChart weightChart;
    /**
     * To add a view, add a field, a constructor parameter, its assignment and a matching argument
     * in bind, all in the same position.
     */
    public final TextView insightsText;

    /**
     * The constructor is private, so instances come only from bind or inflate. Parameters are
     * matched by position and many share a type, so swapping two MaterialCardView arguments in
     * bind still compiles but binds the wrong views.
     */
    private DashboardBinding(NestedScrollView root,
            LinearLayout cardsContainer,
            LinearLayout emptyStateLayout,
            MaterialButton customizeButton,
            MaterialButton emptyStateButton,
            MaterialCardView stepsCard,
            LinearLayout heartRateBmiRow,
            MaterialCardView heartRateCard,
            MaterialCardView bmiCard,
            MaterialCardView weeklyChart,
            MaterialCardView heartRateZonesCard,
            MaterialCardView distanceCard,
            MaterialCardView caloriesCard,
            MaterialCardView activeDurationCard,
            MaterialCardView bpmActivityCard,
            MaterialCardView peakBpmCard,
            MaterialCardView recoveryCard,
            MaterialCardView correlationCard,
            MaterialCardView insightsCard,
            MaterialCardView weeklySummaryCard,
            MaterialCardView recordsCard,
            ImageView stepSettingIcon,
            TextView stepCountText,
            TextView stepGoalText,
            ProgressBar stepProgress,
            AutoCompleteTextView stepsPeriodDropdown,
            BarChart stepBarChart,
            AutoCompleteTextView hrZonesPeriodDropdown,
            PieChart heartRateZoneChart,
            LinearLayout hrZoneLegend,
            TextView hrZoneAvg,
            TextView hrZoneReadings,
            TextView hrZoneDominant,
            TextView distanceValue,
            AutoCompleteTextView distancePeriodDropdown,
            LineChart distanceChart,
            TextView caloriesValue,
            AutoCompleteTextView caloriesPeriodDropdown,
            BarChart caloriesChart,
            TextView durationValue,
            TextView exerciseMinutesText,
            TextView activeDaysText,
            TextView bmiValue,
            TextView bmiDesc,
            LineChart weightChart,
            TextView insightsText) {
        // Each reference is stored without checks, so a null from a lookup in bind stays null.
        this.rootView = root;
        this.cardsContainer = cardsContainer;
        this.emptyStateLayout = emptyStateLayout;
        this.customizeButton = customizeButton;
        this.emptyStateButton = emptyStateButton;
        this.stepsCard = stepsCard;
        this.heartRateBmiRow = heartRateBmiRow;
        this.heartRateCard = heartRateCard;
        this.bmiCard = bmiCard;
        this.weeklyChart = weeklyChart;
        this.heartRateZonesCard = heartRateZonesCard;
        this.distanceCard = distanceCard;
        this.caloriesCard = caloriesCard;
        this.activeDurationCard = activeDurationCard;
        this.bpmActivityCard = bpmActivityCard;
        this.peakBpmCard = peakBpmCard;
        this.recoveryCard = recoveryCard;
        this.correlationCard = correlationCard;
        this.insightsCard = insightsCard;
        this.weeklySummaryCard = weeklySummaryCard;
        this.recordsCard = recordsCard;
        this.stepSettingIcon = stepSettingIcon;
        this.stepCountText = stepCountText;
        this.stepGoalText = stepGoalText;
        this.stepProgress = stepProgress;
        this.stepsPeriodDropdown = stepsPeriodDropdown;
        this.stepBarChart = stepBarChart;
        this.hrZonesPeriodDropdown = hrZonesPeriodDropdown;
        this.heartRateZoneChart = heartRateZoneChart;
        this.hrZoneLegend = hrZoneLegend;
        this.hrZoneAvg = hrZoneAvg;
        this.hrZoneReadings = hrZoneReadings;
        this.hrZoneDominant = hrZoneDominant;
        this.distanceValue = distanceValue;
        this.distancePeriodDropdown = distancePeriodDropdown;
        this.distanceChart = distanceChart;
        this.caloriesValue = caloriesValue;
        this.caloriesPeriodDropdown = caloriesPeriodDropdown;
        this.caloriesChart = caloriesChart;
        this.durationValue = durationValue;
        this.exerciseMinutesText = exerciseMinutesText;
        this.activeDaysText = activeDaysText;
        this.bmiValue = bmiValue;
        this.bmiDesc = bmiDesc;
        this.weightChart = weightChart;
        this.insightsText = insightsText;
    }

    /**
     * Returns the very view that bind was given.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, the layout root's layout_
     * attributes do not become LayoutParams, so the container that later receives the view decides
     * its size.
     */
    public static DashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. Passing true here would make inflate return the parent instead
        // of the layout root, and bind could not cast that to NestedScrollView. Passing parent
        // still lets the root's layout attributes build LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            // Attaching happens explicitly here. attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose root is this layout, whether just inflated or already in a
     * hierarchy. A root that is not a NestedScrollView makes the cast throw ClassCastException.
     */
    public static DashboardBinding bind(View rootView) {
        NestedScrollView root = (NestedScrollView) rootView;
        // Each lookup searches the root's subtree by id. An id missing from the layout yields
        // null, and a view of a different class fails its cast. The argument order must match the
        // constructor's parameter order.
        return new DashboardBinding(root,
                (LinearLayout) root.findViewById(R.id.cardsContainer),
                (LinearLayout) root.findViewById(R.id.emptyStateLayout),
                (MaterialButton) root.findViewById(R.id.customizeButton),
                (MaterialButton) root.findViewById(R.id.emptyStateButton),
                (MaterialCardView) root.findViewById(R.id.stepsCard),
                (LinearLayout) root.findViewById(R.id.heartRateBmiRow),
                (MaterialCardView) root.findViewById(R.id.heartRateCard),
                (MaterialCardView) root.findViewById(R.id.bmiCard),
                (MaterialCardView) root.findViewById(R.id.weeklyChart),
                (MaterialCardView) root.findViewById(R.id.heartRateZonesCard),
                (MaterialCardView) root.findViewById(R.id.distanceCard),
                (MaterialCardView) root.findViewById(R.id.caloriesCard),
                (MaterialCardView) root.findViewById(R.id.activeDurationCard),
                (MaterialCardView) root.findViewById(R.id.bpmActivityCard),
                (MaterialCardView) root.findViewById(R.id.peakBpmCard),
                (MaterialCardView) root.findViewById(R.id.recoveryCard),
                (MaterialCardView) root.findViewById(R.id.correlationCard),
                (MaterialCardView) root.findViewById(R.id.insightsCard),
                (MaterialCardView) root.findViewById(R.id.weeklySummaryCard),
                (MaterialCardView) root.findViewById(R.id.recordsCard),
                (ImageView) root.findViewById(R.id.stepSettingIcon),
                (TextView) root.findViewById(R.id.stepCountText),
                (TextView) root.findViewById(R.id.stepGoalText),
                (ProgressBar) root.findViewById(R.id.stepProgress),
                (AutoCompleteTextView) root.findViewById(R.id.stepsPeriodDropdown),
                (BarChart) root.findViewById(R.id.stepBarChart),
                (AutoCompleteTextView) root.findViewById(R.id.hrZonesPeriodDropdown),
                (PieChart) root.findViewById(R.id.heartRateZoneChart),
                (LinearLayout) root.findViewById(R.id.hrZoneLegend),
                (TextView) root.findViewById(R.id.hrZoneAvg),
                (TextView) root.findViewById(R.id.hrZoneReadings),
                (TextView) root.findViewById(R.id.hrZoneDominant),
                (TextView) root.findViewById(R.id.distanceValue),
                (AutoCompleteTextView) root.findViewById(R.id.distancePeriodDropdown),
                (LineChart) root.findViewById(R.id.distanceChart),
                (TextView) root.findViewById(R.id.caloriesValue),
                (AutoCompleteTextView) root.findViewById(R.id.caloriesPeriodDropdown),
                (BarChart) root.findViewById(R.id.caloriesChart),
                (TextView) root.findViewById(R.id.durationValue),
                (TextView) root.findViewById(R.id.exerciseMinutesText),
                (TextView) root.findViewById(R.id.activeDaysText),
                (TextView) root.findViewById(R.id.bmiValue),
                (TextView) root.findViewById(R.id.bmiDesc),
                (LineChart) root.findViewById(R.id.weightChart),
                (TextView) root.findViewById(R.id.insightsText));
    }
}
