/*
 * Keeps recent log messages as JSON records in a size-capped queue file, and turns them back into
 * LogInfo objects for a crash report. writeLog serializes level, time and message as one JSON
 * object followed by a comma and a line break, appends it, then evicts the oldest records while
 * the file uses more than 65526 bytes. readLogs parses every record, skips the ones that fail, and
 * then clears the file, so a read consumes the stored logs. The queue file is opened lazily on the
 * first read or write and kept for later calls.
 */
package app.crash.metadata;

import android.text.TextUtils;

import com.ixbevex.stompclient.utils.Logger;
import com.huawei.agconnect.crash.internal.bean.LogInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashLogFile {
    private static final Charset charset = Charset.forName("UTF-8");
    private final File file;
    private QueueFile queueFile;
    /**
     * Running byte total for one readLogs call; it is logged and then reset to zero.
     */
    private int bytesRead;

    public CrashLogFile(File file) {
        this.file = file;
    }

    /**
     * A failed open is only logged and leaves queueFile null, so the next call tries again.
     */
    private void openLogFile() {
        if (queueFile == null) {
            try {
                queueFile = new QueueFile(file);
            } catch (Exception e) {
                Logger.e("CrashLogFile", "Could not open log file: " + file);
            }
        }
    }

    public List readLogs() {
        final List list = new ArrayList();
        // With no path or no file on disk, an empty list is returned and nothing is opened or
        // cleared.
        if (file == null || !file.exists()) {
            return list;
        }
        openLogFile();
        try {
            queueFile.forEach(new QueueFile.StreamConsumer() {
                @Override
                public void read(InputStream inputStream, int length) throws IOException {
                    bytesRead += length;
                    try {
                        byte[] readerBuffer = new byte[16184];
                        int size = inputStream.read(readerBuffer, 0, length);
                        if (size != 0 && size <= 16184) {
                            // Records are decoded as UTF-8 and trimmed, which drops the line break
                            // added by writeLog; the trailing comma is then cut so the text parses
                            // as one JSON object.
                            String logInfo = new String(readerBuffer, 0, size, charset).trim();
                            if (logInfo.endsWith(",")) {
                                logInfo = logInfo.substring(0, logInfo.length() - 1);
                            }
                            LogInfo info = parseLogInfo(logInfo);
                            if (info != null) {
                                list.add(info);
                            }
                        }
                    } catch (Exception e) {
                        // A bad record is only logged and reading goes on with the next one; its
                        // stream is closed in either case.
                        Logger.e("CrashLogFile", "read log failed.");
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.e("CrashLogFile", "get log failed.");
        }
        // Clearing runs even when reading failed, so records that were not parsed are discarded as
        // well.
        clearLogs();
        Logger.d("CrashLogFile", "crash logInfo length:" + bytesRead);
        bytesRead = 0;
        Logger.d("CrashLogFile", "crash logInfoList size:" + list.size());
        return list;
    }

    public void writeLog(int level, long logTime, String message) {
        openLogFile();
        try {
            String buffer = serializeLog(level, logTime, message);
            if (TextUtils.isEmpty(buffer)) {
                return;
            }
            // E.g. {"context":"hi","level":3,"logtime":1000} is stored as that text plus "," and
            // the platform line separator.
            String format = String.format(Locale.ENGLISH, "%s%n", buffer + ",");
            byte[] logBuff = format.getBytes(charset);
            queueFile.add(logBuff);
            // drop the oldest entries while the file is over its size limit
            while (queueFile.isEmpty() == false && queueFile.usedBytes() > 65526) {
                queueFile.remove();
            }
        } catch (Exception e) {
            Logger.e("CrashLogFile", "write log failed.");
        }
    }

    private String serializeLog(int level, long logTime, String message) {
        String msg = message;
        if (msg == null) {
            msg = "null";
        }
        // E.g. a 5000-character message keeps only characters 0 to 4045, and its line breaks are
        // then turned into spaces.
        if (msg.length() >= 4046) {
            msg = msg.substring(0, 4046);
        }
        msg = msg.replaceAll("\r", " ").replaceAll("\n", " ");
        JSONObject json = new JSONObject();
        try {
            json.put("context", msg);
            json.put("level", level);
            json.put("logtime", logTime);
        } catch (JSONException e) {
            // A failed put is only logged, and the JSON built so far is still returned.
            Logger.e("CrashLogFile", "write msg to json error.");
        }
        return json.toString();
    }

    /**
     * Does nothing if the queue file was never opened.
     */
    public void clearLogs() {
        if (queueFile == null) {
            return;
        }
        try {
            queueFile.clear();
        } catch (IOException e) {
            Logger.e("CrashLogFile", "clear log failed.");
        }
    }

    /**
     * Returns null for empty text, malformed JSON, or JSON missing any of "context", "level" or
     * "logtime".
     */
    private LogInfo parseLogInfo(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        LogInfo logInfo = null;
        try {
            JSONObject object = new JSONObject(jsonStr);
            String context = object.getString("context");
            int level = object.getInt("level");
            long logTime = object.getLong("logtime");
            logInfo = new LogInfo.Builder().setLevel(level).setLogtime(logTime).setContext(context).build();
        } catch (JSONException e) {
            Logger.e("CrashLogFile", "json string to logInfo object error.");
        }
        return logInfo;
    }
}
