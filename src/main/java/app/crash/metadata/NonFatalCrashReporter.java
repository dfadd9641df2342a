/*
 * Saves non-fatal error reports as files in a per-app directory and keeps no more than ten. report
 * fills a new event into the body field, writes it through the SDK's file helper, then trims the
 * directory. listReports returns whatever files are there. setContext must be called first,
 * because every step resolves the directory from the stored context.
 */
package app.crash.metadata;

import android.content.Context;

import com.ixbevex.stompclient.utils.Logger;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.crash.internal.f_2;

import app.device.AppInfoProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NonFatalCrashReporter {
    private static NonFatalCrashReporter instance = new NonFatalCrashReporter();
    private Context context;
    private EventBody body;

    private NonFatalCrashReporter() {
    }

    public static NonFatalCrashReporter getInstance() {
        return instance;
    }

    /**
     * Returns the existing directory, or creates it with a single mkdir, or returns null when
     * creation fails.
     */
    private File getNonFatalDir(Context context) {
        String suffix = AppInfoProvider.getInstance().getSuffix();
        File dir = new File(context.getFilesDir(), ".AGCCrashNonFatal_" + suffix);
        if (dir.exists() && dir.isDirectory()) {
            return dir;
        }
        if (dir.mkdir() == false) {
            Logger.e("AGCCrashNonFatal", "create dir failed");
            return null;
        }
        return dir;
    }

    private void writeReport() {
        // stored through the SDK's file helper
        f_2.a.a(context, body, getNonFatalDir(context));
    }

    private void trimReports() {
        List<File> fileList = f_2.a.c(context, true, getNonFatalDir(context));
        if (fileList.size() <= 10) {
            return;
        }
        // E.g. with 13 files the first 3 entries of the helper's list are deleted; a failed delete
        // is only logged and the loop continues.
        int count = fileList.size() - 10;
        for (int i = 0; i < count; i++) {
            File f = fileList.get(i);
            boolean b = f.delete();
            if (!b) {
                Logger.e("AGCCrashNonFatal", "delete file failed");
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void report(Throwable throwable) {
        // The body field is replaced for each report and is read by writeReport, so it must be
        // filled before the write.
        body = new EventBody();
        CrashEventFiller.fillEvent(throwable, context, body, false);
        writeReport();
        trimReports();
    }

    /**
     * Returns an empty list when the directory cannot be created or listed; otherwise a fixed-size
     * list of the files in listing order.
     */
    public List listReports() {
        File nonFatalDir = getNonFatalDir(context);
        if (null == nonFatalDir) {
            return new ArrayList(0);
        }
        File[] files = nonFatalDir.listFiles();
        if (files == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(files);
    }
}
