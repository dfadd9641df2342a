/*
 * Process-wide holder of the crash log file. init builds the file path from the app's log
 * directory and the current process name. Writes and reads then go to one CrashLogFile under the
 * instance lock. Before init, writeLog does nothing and readLogs returns null.
 */
package app.crash.metadata;

import android.content.Context;

import com.ixbevex.stompclient.utils.Logger;

import app.device.AppInfoProvider;

import java.io.File;
import java.util.List;

public class CrashLogManager {
    private static final CrashLogManager instance = new CrashLogManager();
    private CrashLogFile logFile;

    private CrashLogManager() {
    }

    /**
     * E.g. priority 2 or 3 is stored as level 2, 4 as 3, 5 as 4, and 6 or higher as 5.
     */
    private int mapLevel(int priority) {
        if (priority <= 3) {
            return 2;
        }
        if (priority == 4) {
            return 3;
        }
        if (priority == 5) {
            return 4;
        }
        return 5;
    }

    public static CrashLogManager getInstance() {
        return instance;
    }

    /**
     * Returns the existing directory, or creates it with a single mkdir, or returns null when
     * creation fails.
     */
    public static File getLogDir(Context context) {
        String suffix = AppInfoProvider.getInstance().getSuffix();
        File dir = new File(context.getFilesDir(), ".AGCCrashLog_" + suffix);
        if (dir.exists() && dir.isDirectory()) {
            return dir;
        }
        if (dir.mkdir() == false) {
            Logger.e("CrashLogManager", "create dir failed");
            return null;
        }
        return dir;
    }

    /**
     * Each process writes its own file; when no process name is found, the suffix is empty.
     */
    public static String getLogFileName(Context context) {
        String suffix = getProcessSuffix(context);
        return "AGConnect-userlog_" + suffix + ".temp";
    }

    private static String getProcessSuffix(Context context) {
        return ProcessUtils.getProcessName(context);
    }

    public synchronized void writeLog(int level, long time, String message) {
        if (null == logFile) {
            return;
        }
        logFile.writeLog(mapLevel(level), time, message);
    }

    public void init(Context context) {
        File file = new File(getLogDir(context), getLogFileName(context));
        // A later init replaces the file object, and the new one opens its queue file afresh.
        logFile = new CrashLogFile(file);
    }

    public List readLogs() {
        synchronized (this) {
            if (logFile != null) {
                return logFile.readLogs();
            }
        }
        return null;
    }
}
