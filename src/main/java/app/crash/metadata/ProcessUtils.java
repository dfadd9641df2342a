/*
 * Finds the current process name by trying three sources in turn: the Application API, the
 * ActivityThread static method reached by reflection, and the ActivityManager's running-process
 * list matched by pid. The first non-null answer is used. When every source yields null, or an
 * exception reaches getProcessName, the result is an empty string, never null.
 */
package app.crash.metadata;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {
    private static String getApplicationProcessName() {
        return Application.getProcessName();
    }

    public static String getProcessName(Context context) {
        String processName = "";
        try {
            String appName = getApplicationProcessName();
            if (appName == null) {
                appName = getActivityThreadProcessName();
            }
            if (appName == null) {
                appName = getActivityManagerProcessName(context);
            }
            if (appName != null) {
                processName = appName;
            }
        } catch (Exception e) {
        }
        return processName;
    }

    private static String getActivityThreadProcessName() {
        String processName = null;
        try {
            // The class is loaded without being initialized, and its static method is invoked with
            // no receiver; a result that is not a String, or any exception, gives null.
            Class contextInstance = Class.forName("android.app.ActivityThread", false,
                    Application.class.getClassLoader());
            Method declaredMethod = contextInstance.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null, null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Exception e) {
            Log.d("CurrentProcessName", "getCurrentProcessNameByActivityThread fail");
        }
        return processName;
    }

    private static String getActivityManagerProcessName(Context context) {
        String processName = null;
        try {
            // Selects the entry whose pid equals this process's pid; null when no entry matches or
            // the lookup throws, for instance on a null list.
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infoList = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : infoList) {
                if (info.pid != pid) {
                    continue;
                }
                processName = info.processName;
                return processName;
            }
        } catch (Exception e) {
            Log.d("CurrentProcessName", "getCurrentProcessNameByActivityManager fail");
        }
        return processName;
    }
}
