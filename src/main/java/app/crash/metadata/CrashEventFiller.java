/*
 * Builds a crash event from a throwable and stores it, together with a header, in the EventBody
 * the caller passes in. A throwable whose text carries a cross-platform tag is rebuilt without the
 * tag and typed "Other". A plain Java throwable keeps its summary and gets one stack per cause in
 * its chain. Fatal events also record every thread that has a non-empty stack. All events pull in
 * the user id, the status key-values and the buffered logs.
 */
package app.crash.metadata;

import android.content.Context;

import com.huawei.agconnect.crash.internal.bean.DeviceInfo;
import com.huawei.agconnect.crash.internal.bean.Event;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.crash.internal.bean.HeaderInfo;
import com.huawei.agconnect.crash.internal.bean.StackInfo;
import com.huawei.agconnect.crash.internal.bean.ThreadInfo;

import java.util.Map;
import java.util.Set;

public abstract class CrashEventFiller {

    /**
     * Tags are checked in the order Cordova, RN, Flutter against toString(), and the first one
     * found wins; e.g. "java.lang.Exception: [RN] boom" yields "[RN]", and text with no tag yields
     * "JAVA".
     */
    private static String getExceptionType(Throwable throwable) {
        String exception = throwable.toString();
        if (exception.contains("[Cordova]")) {
            return "[Cordova]";
        } else if (exception.contains("[RN]")) {
            return "[RN]";
        } else if (exception.contains("[Flutter]")) {
            return "[Flutter]";
        } else {
            return "JAVA";
        }
    }

    /**
     * Fills body in place and returns nothing; throwable must not be null, since its text is read
     * to classify it.
     */
    public static void fillEvent(Throwable throwable, Context context, EventBody body, boolean fatal) {
        // use DeviceInfo of SDK
        DeviceInfo deviceInfo = new DeviceInfo.Builder(context).build();
        // use Event of SDK
        Event.Builder eventBuilder = new Event.Builder(context);
        // Level 0 marks a fatal event and 1 a non-fatal one.
        eventBuilder.level(fatal ? 0 : 1);
        eventBuilder.device(deviceInfo);
        eventBuilder.now();
        if ("JAVA".equals(getExceptionType(throwable))) {
            eventBuilder.summary(throwable);
            // use StackInfo of SDK
            eventBuilder.addStack(new StackInfo.Builder(throwable, false).build());
            // The outer throwable's stack is added with flag false, then each cause with flag
            // true, in chain order from outermost to innermost.
            Throwable cause = throwable.getCause();
            while (cause != null) {
                eventBuilder.addStack(new StackInfo.Builder(cause, true).build());
                cause = cause.getCause();
            }
        } else {
            // The prefix "java.lang.Exception: " plus the tag is removed only when the text has
            // exactly that form; e.g. "java.lang.Exception: [Flutter] bad state" becomes " bad
            // state", while other exception classes keep their full text.
            String exception = throwable.toString().replace("java.lang.Exception: " + getExceptionType(throwable), "");
            // A new Exception carries the cleaned text but the original stack frames, so the
            // summary and the single stack point at the tagged error's location; causes are not
            // walked here.
            Throwable throwableHigher = new Exception(exception);
            throwableHigher.setStackTrace(throwable.getStackTrace());
            eventBuilder.summary(throwableHigher);
            eventBuilder.addStack(new StackInfo.Builder(throwableHigher, false).build());
        }
        if (fatal) {
            Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
            Set<Map.Entry<Thread, StackTraceElement[]>> entrySet = map.entrySet();
            for (Map.Entry<Thread, StackTraceElement[]> entry : entrySet) {
                StackTraceElement[] stackTraceElements = entry.getValue();
                // Threads that report no frames are left out of the dump.
                if (stackTraceElements.length <= 0) {
                    continue;
                }
                ThreadInfo threadInfo = new ThreadInfo.Builder(entry.getKey()).build();
                eventBuilder.addThread(threadInfo);
            }
        }
        // get user id and status key-value infos
        eventBuilder.userId(UserMetadataStore.getInstance().getUserId());
        // The logs are read after this, and reading them empties the log file, so those entries
        // are not attached to a later event.
        eventBuilder.statusInfoList(UserMetadataStore.getInstance().buildStatusInfos());
        // get log infos
        eventBuilder.logInfoList(CrashLogManager.getInstance().readLogs());
        Event event = eventBuilder.build();
        // The type is set on the built event and not on the builder; classification is recomputed
        // and gives the same result as before.
        if (!"JAVA".equals(getExceptionType(throwable))) {
            event.setType("Other");
        }
        // use HeaderInfo of SDK
        HeaderInfo headerInfo = new HeaderInfo.Builder(context).build();
        // set event body
        body.setEvent(event);
        body.setHeader(headerInfo);
    }
}
