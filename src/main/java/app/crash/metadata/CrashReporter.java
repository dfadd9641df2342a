package app.crash.metadata;

import android.content.Context;

import com.huawei.agconnect.crash.internal.d_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Public entry point. All recording runs in submission order on one background thread, so callers
 * never wait for disk or upload work.
 */
public class CrashReporter {
    private static CrashReporter instance = new CrashReporter();
    // single thread executor
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return instance;
    }

    /**
     * Call this before recording. Until then, CrashLogManager drops log writes and both reporters
     * have a null context.
     */
    public void init(Context context) {
        CrashLogManager.getInstance().init(context);
        UserMetadataStore.getInstance().init(context);
        NonFatalCrashReporter.getInstance().setContext(context);
        FatalCrashReporter.getInstance().setContext(context);
    }

    /**
     * Set the user's id.
     * <p>
     * This information is associated with all future crash and exception reports for this
     * user.
     *
     * @param identifier An identifier for the user.
     */
    public void recordStatus(final String identifier) {
        // When d_2.a().b() returns false the call is ignored and nothing is queued.
        if (!d_2.a().b()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                UserMetadataStore.getInstance().setUserId(identifier);
            }
        });
    }

    /**
     * Set a user attribute for the crash and exception reports for this user.
     *
     * @param key   The attribute key.
     * @param value The attribute value.
     */
    public void recordKeyValue(final String key, final String value) {
        if (!d_2.a().b()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                UserMetadataStore.getInstance().setCustomKey(key, value);
            }
        });
    }

    /**
     * Log a non fatal exception caught in your code, ie. in a catch block.
     *
     * @param throwable A non fatal exception to log.
     */
    public void recordNonFatal(final Throwable throwable) {
        // Null throwables are dropped before the check, so no task is queued for them.
        if (throwable == null) {
            return;
        }
        if (!d_2.a().b()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NonFatalCrashReporter.getInstance().report(throwable);
            }
        });
    }

    /**
     * Log a fatal exception caught in your code.
     *
     * @param throwable A fatal exception to log.
     */
    public void recordFatal(final Throwable throwable) {
        if (throwable == null) {
            return;
        }
        if (!d_2.a().b()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This runs asynchronously, so recordFatal returns before the report is built or
                // saved.
                FatalCrashReporter.getInstance().reportFatal(throwable);
            }
        });
    }

    /**
     * Write a log message to be associated with crash and exception reports.
     *
     * @param level   The log priority for this message.
     * @param message The log message.
     */
    public void writeLog(final int level, final String message) {
        if (!d_2.a().b()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The time is taken when the task runs, not when writeLog was called. A message
                // waiting in the queue therefore gets a later timestamp.
                long time = System.currentTimeMillis();
                CrashLogManager.getInstance().writeLog(level, time, message);
            }
        });
    }
}
