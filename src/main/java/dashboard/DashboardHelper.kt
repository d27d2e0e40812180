package dashboard

object DashboardHelper {
    /** The dashboard's cards by key, top to bottom, when no order is saved in "dashboard_card_order". */
    val DEFAULT_CARD_ORDER: List<String> = listOf(
        "steps", "hr_bmi_row", "weekly_chart", "hr_zones", "distance", "calories", "active_duration",
        "bpm_activity", "peak_bpm", "recovery", "correlation", "insights", "weekly_summary", "records"
    )
}
