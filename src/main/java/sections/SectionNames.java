package sections;

/** Stands for androidx.tracing's section-name truncation: Trace takes at most 127 characters. */
public final class SectionNames {
    private SectionNames() {
    }

    public static String truncate(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
