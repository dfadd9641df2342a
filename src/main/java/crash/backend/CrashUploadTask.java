/*
 * Finds stored crash reports and uploads each one on a dedicated background thread. scheduleUpload
 * posts FileUploadRunnable once, five seconds later. The runnable reads crash files from
 * CrashFileManager, native crash files and non-fatal JSON reports, turns each into a
 * CrashReportRequest and hands it to uploadFile. uploadFile fetches a token and passes the request
 * to CrashUploader. It deletes the source file after the upload listener takes its success branch,
 * so files whose upload fails stay on disk for a later run. Between the native pass and the JSON
 * pass, cleanupOldFiles trims both crash lists to ten files.
 */
package crash.backend;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixbevex.stompclient.utils.Logger;
import com.huawei.agconnect.crash.internal.AGConnectNativeCrash;
import com.huawei.agconnect.crash.internal.AGConnectNativeInfo;
import com.huawei.agconnect.crash.internal.CrashFileManager;
import com.huawei.agconnect.crash.internal.bean.Event;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.crash.internal.bean.LogInfo;
import com.huawei.agconnect.crash.internal.bean.StackInfo;
import com.huawei.agconnect.crash.internal.bean.StatusInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.crash.metadata.NonFatalCrashReporter;
import okio.BufferedSource;
import okio.Okio;

public class CrashUploadTask {
    private static final String TAG = "UploadFile";

    /**
     * The singleton is built eagerly, so the upload thread starts when this class is first
     * initialized.
     */
    private static final CrashUploadTask INSTANCE = new CrashUploadTask();

    /**
     * This handler is non-null only until the first scheduleUpload call, which clears it.
     */
    private Handler uploadHandler;

    private CrashUploadTask() {
        // The thread is started here and nothing in this class quits it, so its looper is still
        // there to run the delayed runnable.
        final HandlerThread handlerThread = new HandlerThread("upload-crash-thread");
        handlerThread.start();
        uploadHandler = new Handler(handlerThread.getLooper());
    }

    public static CrashUploadTask getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the whole file as UTF-8. The finally block closes the source even when reading throws,
     * and the IOException still reaches the caller, which skips that file.
     */
    private static String readFileUtf8(File file) throws IOException {
        BufferedSource source = Okio.buffer(Okio.source(file));
        try {
            return source.readUtf8();
        } finally {
            source.close();
        }
    }

    /**
     * This works once per process. The first call posts the runnable with a 5000 ms delay and
     * nulls the handler, so every later call finds it null and does nothing.
     */
    public void scheduleUpload(final Context context) {
        if (uploadHandler != null) {
            uploadHandler.postDelayed(new FileUploadRunnable(context), 5000L);
            uploadHandler = null;
        }
    }

    /**
     * The returned task is settled only from inside the nested listeners: first the token fetch,
     * then the upload. A null uploadFile is allowed and just skips the delete.
     */
    public Task uploadFile(final Context context,
            final CrashReportRequest request, final File uploadFile) {
        Logger.i(TAG, "uploadTask start");
        final Gx.b_2 tokenFetcher =
            (Gx.b_2) yx.c_2.d().f(Gx.b_2.class);
        final TaskCompletionSource completionSource = new TaskCompletionSource();
        tokenFetcher.getTokens().b(TaskExecutors.b(),
            new OnCompleteListener() {
                @Override
                public void onComplete(Task tokenTask) {
                    Logger.i(TAG, "getClientToken finished");
                    if (tokenTask.n()) {
                        Logger.d(TAG, "getClientToken success");
                        final Gx.c_2 tokenResult = (Gx.c_2) tokenTask.j();
                        // The token has to be on the request before CrashUploader sends it,
                        // because it travels as the x-hasdk-token header.
                        request.setToken(tokenResult.getTokenString());
                        CrashUploader.getInstance().upload(context, request).b(
                            TaskExecutors.b(), new OnCompleteListener() {
                                @Override
                                public void onComplete(Task uploadTask) {
                                    Logger.i(TAG, "upload finished");
                                    if (uploadTask.n()) {
                                        Logger.i(TAG, "upload success");
                                        if (uploadFile != null) {
                                            // The file is removed only here, after the success
                                            // branch, so a failed upload leaves it in place for a
                                            // later run to retry.
                                            if (!uploadFile.delete()) {
                                                Logger.e(TAG, "delete file failed");
                                            }
                                        }
                                        completionSource.d(null);
                                    } else {
                                        Logger.e(TAG, "upload failed");
                                        completionSource.c(uploadTask.i());
                                    }
                                }
                            });
                    } else {
                        // If the token fetch fails, the upload is skipped entirely and
                        // tokenTask.i() is passed to the completion source.
                        completionSource.c(tokenTask.i());
                    }
                }
            });
        return completionSource.b();
    }

    /**
     * Runs on the upload thread and keeps the Context, which every loader and request it creates
     * needs.
     */
    private static final class FileUploadRunnable implements Runnable {
        private final Context context;

        FileUploadRunnable(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Files that cannot be read, or that do not parse into an EventBody, are skipped but
            // left on disk; only the parsed ones are sent.
            List<File> files = CrashFileManager.INSTANCE.loadFiles(context,
                false);
            Logger.i(TAG, "upload crash files, size:" + files.size());
            for (File file : files) {
                final String content;
                try {
                    content = readFileUtf8(file);
                } catch (IOException e) {
                    continue;
                }
                if (content == null) {
                    continue;
                }
                EventBody eventBody = EventBody.creatByJson(content);
                if (eventBody != null) {
                    CrashReportRequest request = new CrashReportRequest(context);
                    request.applyEventBody(eventBody);
                    // uploadFile returns right after it starts the token fetch, so this loop does
                    // not wait for any upload to finish.
                    CrashUploadTask.getInstance().uploadFile(context, request, file);
                }
            }
            AGConnectNativeCrash nativeCrash = new AGConnectNativeCrash(context);
            List<File> nativeFiles = nativeCrash.loadFile(context, false);
            // Each native file gets a fresh EventBody from collectInfo. Each pass overwrites its
            // summary, time, logs, status, user and stack before building a request.
            if (nativeFiles.size() > 0) {
                nativeCrash.collectInfo();
                EventBody newEventBody = nativeCrash.getEventBody();
                for (File file : nativeFiles) {
                    final String content;
                    try {
                        content = readFileUtf8(file);
                    } catch (IOException e) {
                        continue;
                    }
                    if (content == null) {
                        continue;
                    }
                    AGConnectNativeInfo nativeInfo = AGConnectNativeInfo.creatByJson(content);
                    // Unlike the first loop, this one deletes a native file whose JSON does not
                    // parse instead of just skipping it.
                    if (nativeInfo == null) {
                        if (file != null && !file.delete()) {
                            Logger.e(TAG, "creat json failed and delete file failed");
                        }
                        continue;
                    }
                    String summary = nativeInfo.getSummary();
                    long time = nativeInfo.getEventtime();
                    List<LogInfo> infoList = nativeInfo.getLogInfos();
                    List<StatusInfo> statusInfoList = nativeInfo.getStatusInfos();
                    String userId = nativeInfo.getUserId();
                    AGConnectNativeCrash fileCrash = new AGConnectNativeCrash(context);
                    fileCrash.collectInfo();
                    newEventBody = fileCrash.getEventBody();
                    Event event = newEventBody.getEvent();
                    event.setSummary(summary);
                    event.setEventtime(time);
                    event.setLogInfos(infoList);
                    event.setStatusInfos(statusInfoList);
                    event.setUserId(userId);
                    // The type NDK and a single StackInfo built from the summary and the native
                    // stack replace whatever collectInfo set.
                    event.setType("NDK");
                    StackInfo stackInfo1 = new StackInfo();
                    stackInfo1.setMessage(summary);
                    stackInfo1.setStack(nativeInfo.getStack());
                    List<StackInfo> stackInfoList = new ArrayList<StackInfo>();
                    stackInfoList.add(stackInfo1);
                    event.setStack(stackInfoList);
                    CrashReportRequest request = new CrashReportRequest(context);
                    request.applyEventBody(newEventBody);
                    CrashUploadTask.getInstance().uploadFile(context, request, file);
                }
            }
            // Cleanup runs as soon as the uploads have been started, not after they finish, so the
            // files it counts may still be in flight.
            cleanupOldFiles(context);
            uploadJsonFiles();
        }

        /**
         * Keeps the last ten files of each list, in the order the loaders return them, and deletes
         * the rest. With 13 files, dindex is 3, so indices 0 to 2 are deleted. With ten files or
         * fewer the count is zero or negative and the loop does nothing. Failed deletes are only
         * logged.
         */
        private void cleanupOldFiles(Context context) {
            final List<File> ndkflies = CrashFileManager.INSTANCE.loadFiles(
                context, true);
            int dNdkFileNumber = 10;
            int dindex = ndkflies.size() - dNdkFileNumber;
            for (int i = 0; i < dindex; i++) {
                if (!ndkflies.get(i).delete()) {
                    Logger.e(TAG, "delete file failed");
                }
            }
            AGConnectNativeCrash nativeCrash = new AGConnectNativeCrash(context);
            List<File> nativeFiles = nativeCrash.loadFile(context, false);
            int nindex = nativeFiles.size() - dNdkFileNumber;
            for (int i = 0; i < nindex; i++) {
                if (!nativeFiles.get(i).delete()) {
                    Logger.e(TAG, "delete native file failed");
                }
            }
        }

        /**
         * Uses the same read, parse and upload steps as the first loop, applied to the files
         * NonFatalCrashReporter lists. Reports that cannot be read or parsed stay where they are.
         */
        private void uploadJsonFiles() {
            final List<File> jsonFileList = NonFatalCrashReporter.getInstance().listReports();
            for (File file : jsonFileList) {
                final String content;
                try {
                    content = readFileUtf8(file);
                } catch (IOException e) {
                    continue;
                }
                if (content == null) {
                    continue;
                }
                EventBody eventBody = EventBody.creatByJson(content);
                if (eventBody != null) {
                    CrashReportRequest request = new CrashReportRequest(context);
                    request.applyEventBody(eventBody);
                    CrashUploadTask.getInstance().uploadFile(context, request, file);
                }
            }
        }
    }
}
