/*
 * Static tracing facade: section and counter names go through truncateName before reaching
 * SectionTracer or TraceBridge, and endSection passes no name, so callers pair it with
 * beginSection themselves.
 */
package app.trace;

public abstract class TraceSections {

    public static void beginSection(String sectionName) {
        SectionTracer.begin(truncateName(sectionName));
    }

    public static void endSection() {
        SectionTracer.end();
    }

    public static boolean isTracing() {
        return TraceBridge.isTraceEnabled();
    }

    public static void setCounter(String counterName, int counterValue) {
        TraceBridge.writeCounter(truncateName(counterName), counterValue);
    }

    // Section and counter names are cut to at most 127 characters.
    private static String truncateName(String name) {
        // A 127-character name is kept whole, while a 200-character one keeps characters 0 through
        // 126; a null name throws NullPointerException here.
        if (name.length() <= 127) {
            return name;
        }
        return name.substring(0, 127);
    }
}
