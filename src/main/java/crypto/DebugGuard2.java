package crypto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.provider.Settings;

public class DebugGuard2 {

    public static int detectedFlags = 0;

    public static void runChecks(int flags) {
        // no flags selected: run every check
        if (flags == 0)
            flags = -1;

        TransactionSdk sdk = TransactionSdk.INSTANCE;
        Context context = sdk.context;
        final int FLG_ADB = 1 << 1;
        final int FLG_HOOK = 1 << 0;
        final int FLG_EMUL = 1 << 3;
        final int FLG_DEBUG = 1 << 2;
        final int FLG_JDWP = 1 << 4;

        boolean isExit = false;

        if ((flags & FLG_ADB) > 0) {
            if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1 || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                detectedFlags |= FLG_ADB;
            }
        }

        if ((flags & FLG_JDWP) > 0 && (detectedFlags & FLG_JDWP) == 0) {
            if (DebugGuard.isDebugging(context, false)) {
                detectedFlags |= FLG_JDWP;
            }
        }

        // only the first of these three checks that matches is recorded
        if ((flags & FLG_EMUL) > 0 && DebugGuard.isEmulator()) {
            detectedFlags |= FLG_EMUL;
        } else if ((flags & FLG_DEBUG) > 0 && Debug.isDebuggerConnected()) {
            detectedFlags |= FLG_DEBUG;
        } else if ((flags & FLG_HOOK) > 0 && DebugGuard.isHooked()) {
            detectedFlags |= FLG_HOOK;
        }

        if ((detectedFlags & FLG_ADB) != 0) {
            sdk.setLogLevel(1, 7);
        }

        if ((detectedFlags & FLG_JDWP) != 0) {
            sdk.setLogLevel(3, 1);
        }

        if ((detectedFlags & FLG_EMUL) != 0) {
            sdk.setLogLevel(3, 5);
            isExit = true;
        }

        if ((detectedFlags & FLG_DEBUG) != 0) {
            sdk.setLogLevel(2, 6);
            isExit = true;
        }

        if ((detectedFlags & FLG_HOOK) != 0) {
            sdk.setLogLevel(3, 4);
            isExit = true;
        }

        if(isExit) {
            Thread thread = new Thread(new WorkerTask());
            thread.start();
            // wait until the worker thread has finished
            while (thread.isAlive()) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // DO NOTHING
                }
            }
        }
    }

}
