/*
 * Gives two video loading states, each with a fixed label. getEntries returns a list of both,
 * built once when the enum is initialised.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoLoadState {
    /**
     * getId returns the label, e.g. FAILED_TO_LOAD_VIDEO gives "Failed to load
     * video".
     */
    VIDEO_IS_LOADING("Video is loading"),
    FAILED_TO_LOAD_VIDEO("Failed to load video");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    VideoLoadState(String id) {
        this.id = id;
    }

    public static EnumEntries<VideoLoadState> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
