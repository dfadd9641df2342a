/*
 * Handles a fatal throwable by filling a fatal event body, storing it as a file through the SDK's
 * file helper, and uploading that file with a request built from the same body. setContext must
 * run before reportFatal, because building, storing and uploading all use the stored context.
 */
package app.crash.metadata;

import android.content.Context;

import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.crash.internal.f_2;

import crash.backend.CrashReportRequest;
import crash.backend.CrashUploadTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskExecutors;

import java.io.File;

public class FatalCrashReporter {
    private static FatalCrashReporter instance = new FatalCrashReporter();
    private Context context;

    private FatalCrashReporter() {
    }

    public static FatalCrashReporter getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void reportFatal(Throwable throwable) {
        EventBody body = new EventBody();
        CrashEventFiller.fillEvent(throwable, context, body, true);
        // event file from the SDK's file helper
        File file = f_2.a.d(context, body);
        upload(file, body);
    }

    private void upload(File file, EventBody body) {
        CrashReportRequest request = new CrashReportRequest(context);
        request.applyEventBody(body);
        // The completion listener runs on the callback executor and only writes a log line; the
        // task's result is not inspected.
        CrashUploadTask.getInstance().uploadFile(context, request, file).addOnCompleteListener(TaskExecutors.callbackExecutor(), new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                Logger.i("AGCCrashFatal", "upload fatal exception success");
            }
        });
    }
}
