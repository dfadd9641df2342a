package app.state5;

import app.runtime.RuntimeProvider;

public abstract class SnapshotHolder {
    /**
     * Resolved once when the class loads; every caller gets the same instance.
     */
    private static final Snapshot globalSnapshot = RuntimeProvider.getDefault();

    public static final Snapshot getGlobalSnapshot() {
        return globalSnapshot;
    }
}
