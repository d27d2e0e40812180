package formatting;

import androidx.tracing.Trace;

/** The androidx.tracing helpers app.startup.AppInitializer calls (under this name). */
public final class PedometerFormatter {
    private PedometerFormatter() {
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    /** Trace section labels are limited to 127 characters. */
    public static String traceSectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
