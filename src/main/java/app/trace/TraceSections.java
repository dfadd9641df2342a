package app.trace;

public abstract class TraceSections {

    /**
     * Opens a named trace section; the name is cut to 127 characters first. Every call must be
     * matched by endSection on the same thread.
     */
    public static void beginSection(String str) {
        SectionTracer.begin(truncateName(str));
    }

    public static void endSection() {
        SectionTracer.end();
    }

    public static boolean isTracing() {
        return TraceBridge.isTraceEnabled();
    }

    public static void setCounter(String str, int i) {
        TraceBridge.writeCounter(truncateName(str), i);
    }

    // Section and counter names are cut to at most 127 characters.
    private static String truncateName(String str) {
        // A name of exactly 127 characters is returned unchanged; longer names keep their first
        // 127 characters.
        if (str.length() <= 127) {
            return str;
        }
        return str.substring(0, 127);
    }
}
