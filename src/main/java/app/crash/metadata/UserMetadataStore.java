/*
 * Keeps one process-wide user ID and up to 64 custom key/value pairs for crash reports. Each
 * change is mirrored into a UserMetadataManager, whose JSON is then written to a temp file named
 * after the current process. init must run first: it creates the manager and the map, stores the
 * Context and deletes any leftover file. Each setter sanitizes its input, updates state, rebuilds
 * the manager's StatusInfo list and rewrites the file, all under the instance lock.
 */
package app.crash.metadata;

import android.content.Context;

import com.ixbevex.stompclient.utils.Logger;
import com.huawei.agconnect.crash.internal.bean.StatusInfo;
import com.huawei.agconnect.crash.internal.log.UserMetadataManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.CrashContext;
import tC.BufferedFileSink;
import tC.FileSinks;

public class UserMetadataStore {
    private UserMetadataManager metadataManager;
    private static UserMetadataStore instance = new UserMetadataStore();
    private String userId;
    private Map customMetadata;
    private Context context;

    private UserMetadataStore() {
    }

    public static UserMetadataStore getInstance() {
        return instance;
    }

    /**
     * mkdir creates only the last path component, so the app files directory must already exist;
     * if the directory can neither be found nor created, this logs and returns null.
     */
    public static File getMetadataDir(Context context) {
        String name = CrashContext.getInstance().getIdentifier();
        File metadataDir = new File(context.getFilesDir(), ".AGCCrashUserMetadata_" + name);
        if (metadataDir.exists() && metadataDir.isDirectory()) {
            return metadataDir;
        }
        if (metadataDir.mkdir()) {
            return metadataDir;
        }

        Logger.e("UserMetadata", "create dir failed");
        return null;
    }

    /**
     * Null becomes an empty string; otherwise the value is trimmed and cut to 1024 characters, so
     * a 1500-character value keeps only characters 0 to 1023.
     */
    private String sanitizeValue(String value) {
        if (value == null) {
            return "";
        }
        String sanitized = value.trim();
        if (sanitized.length() > 1024) {
            sanitized = sanitized.substring(0, 1024);
        }

        return sanitized;
    }

    /**
     * The name includes the process name, so each process of the app reads and writes its own
     * file.
     */
    public static String getTempFileName(Context context) {
        return "AGConnect-usermetadata_" + getAppSuffix(context) + ".temp";
    }
    private static String getAppSuffix(Context context) {
        return ProcessUtils.getProcessName(context);
    }

    /**
     * Must run before writeToFile, because the file content comes from the manager's toJsonString
     * rather than from the fields here.
     */
    private synchronized void syncToManager() {
        String id = userId;
        List infoList = buildStatusInfos();
        metadataManager.setStatusInfos(infoList);
        metadataManager.setUserId(id);
    }

    /**
     * I/O errors are only logged, so a setter never fails because of the file; the sink is closed
     * in finally even after a failed write.
     */
    private synchronized void writeToFile() {

        File metadataDir = getMetadataDir(context);
        String fileName = getTempFileName(context);
        File file = new File(metadataDir, fileName);
        BufferedFileSink sink = null;

        try {
            sink = FileSinks.buffer(FileSinks.sink(file));
            sink.writeString(metadataManager.toJsonString(), Charset.defaultCharset());

        } catch (FileNotFoundException e) {
            Logger.e("UserMetadata", "FileNotFoundException");

        } catch (IOException e) {
            Logger.e("UserMetadata", "IOException");

        } finally {
            if (sink != null) {

                try {
                    sink.close();
                } catch (IOException e) {
                    Logger.e("UserMetadata", "write metadata to file failed");
                }
            }
        }
    }

    private synchronized void deleteFile() {
        File metadataDir = getMetadataDir(context);
        String fileName = getTempFileName(context);
        File file = new File(metadataDir, fileName);
        if (!file.exists()) {
            return;
        }
        boolean deleteResult = file.delete();
        if (!deleteResult) {
            Logger.e("UserMetadata", "delete file failed");
        }
    }

    /**
     * Setters called before this throw NullPointerException, since customMetadata and
     * metadataManager are still null.
     */
    public void init(Context context) {
        metadataManager = new UserMetadataManager();
        this.context = context;
        customMetadata = new HashMap();
        userId = null;
        deleteFile();
    }

    public synchronized void setUserId(String userId) {
        this.userId = sanitizeValue(userId);
        syncToManager();
        writeToFile();
    }

    public synchronized void setCustomKey(String key, String value) {
        if (key == null) {
            Logger.w("UserMetadata", "Custom key can not be null.");
            return;
        }
        // The key is sanitized before the limit check, so " a " and "a" count as the same key.
        key = sanitizeValue(key);

        // With 64 keys stored, a new key is dropped but an existing key can still be overwritten.
        if (customMetadata.size() >= 64 && !customMetadata.containsKey(key)) {
            Logger.w("UserMetadata", "Exceeded maximum number of custom key (64)");
            return;
        }
        value = sanitizeValue(value);
        customMetadata.put(key, value);
        syncToManager();
        writeToFile();
    }

    public synchronized String getUserId() {
        return userId;
    }

    /**
     * Entries come out in HashMap iteration order, not in insertion order.
     */
    public synchronized List buildStatusInfos() {
        List statusInfoList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) customMetadata.entrySet()) {
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.setKey((String) entry.getKey());
            statusInfo.setValue((String) entry.getValue());
            statusInfoList.add(statusInfo);
        }
        return statusInfoList;
    }

}
