package app.trace;

import android.os.Trace;

/**
 * Opens and closes named sections on android.os.Trace.
 */
abstract class SectionTracer {

    public static void begin(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void end() {
        Trace.endSection();
    }
}
