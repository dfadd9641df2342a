package com.amazonaws.waf.mobilesdk.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.checks.DeviceChecks;
import com.amazonaws.waf.mobilesdk.exception.ChallengeException;
import com.amazonaws.waf.mobilesdk.json.JsonTypeAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.Challenge;
import com.amazonaws.waf.mobilesdk.publicmodel.ChallengeInput;
import com.amazonaws.waf.mobilesdk.publicmodel.CheckResult;
import com.amazonaws.waf.mobilesdk.publicmodel.Metrics;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.reflection.ClassResolver;
import com.amazonaws.waf.mobilesdk.request.TokenRequest;
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback;
import crypto.CipherState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.Generated;

import org.json.JSONObject;

public class TokenManager {

    private static int decodeCounter;
    private static int decodeCounterNext = 1;
    private static int maskInt;
    private static char maskChar;
    private static long maskLong;
    private static int branchSeed = 1;
    private static int branchValue;
    private static final String TAG = TokenManager.class.getSimpleName();
    private Timestamp nextRefreshTime;
    private Context context;
    private WAFConfiguration configuration;
    private ScheduledExecutorService scheduler;
    private ExecutorService challengeExecutor;
    private final Object lock;
    private int retryCount;

    private TokenResult currentResult;
    private List<WAFTokenResultCallback> pendingCallbacks;
    private Gson gson;
    private Object httpClient;
    private Runnable refreshTask;
    private Object metricsRecorder;
    private Object challengeSolver;

    public final void setTokenCookie(WAFToken token) {
        int step = branchValue + 113;
        branchSeed = step % 128;
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        if (step % 2 == 0) {
            int trap = 57 / 0;
        }
        if (manager == null) {
            manager = new CookieManager();

            CookieHandler.setDefault(manager);
        }

        try {
            char mask = (char) (View.combineMeasuredStates(0, 0) + 8666);
            int shift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1672762466;
            Object[] decoded = new Object[1];
            decode("", "\0\0\0\0", mask, "", shift, decoded);
            String cookieName = ((String) decoded[0]).intern();
            HttpCookie cookie = new HttpCookie(cookieName, token.getValue());
            cookie.setDomain(configuration.getCookieDomain());
            cookie.setMaxAge(86400);
            cookie.setPath(configuration.getTokenCookiePath());
            cookie.setVersion(0);

            CookieStore store = manager.getCookieStore();
            URI uri = new URI(configuration.getCookieDomain());
            store.add(uri, cookie);
        } catch (URISyntaxException e) {
            return;
        }
        branchValue = (branchSeed + 109) % 128;
    }

    static {
        initKeys();
        branchValue = (branchSeed + 59) % 128;
    }

    public TokenManager(Context context, WAFConfiguration configuration) {
        try {
            Map cache;
            ScheduledExecutorService service;
            try {
                cache = ClassResolver.CACHE;
                Object method = cache.get(1140585478);
                if (method == null) {
                    method = ((Class) ClassResolver.resolve(42 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 43, (char) (View.resolveSize(0, 0) + 41360)))
                            .getMethod("getValue", null);
                    cache.put(1140585478, method);
                }
                service = (ScheduledExecutorService) ((Method) method).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            scheduler = service;
            ExecutorService executor;
            try {
                Object method = cache.get(615487425);
                if (method == null) {
                    method = ((Class) ClassResolver.resolve(42 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getTapTimeout() >> 16) + 43,
                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 41360)))
                            .getMethod("valueOf", null);
                    cache.put(615487425, method);
                }
                executor = (ExecutorService) ((Method) method).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            challengeExecutor = executor;
            retryCount = 0;
            lock = new Object();
            nextRefreshTime = null;
            this.context = context;
            this.configuration = configuration;
            currentResult = new TokenResult.Failure();
            pendingCallbacks = new ArrayList<>();
            Object recorder;
            try {
                Object constructor = cache.get(1420178332);
                if (constructor == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    constructor = ((Class) ClassResolver.resolve(288
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            42 - TextUtils.getOffsetBefore("", 0), (char) KeyEvent.keyCodeFromString("")))
                            .getDeclaredConstructor(null);
                    cache.put(1420178332, constructor);
                }
                recorder = ((Constructor) constructor).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.metricsRecorder = recorder;
            this.gson =
                    (new GsonBuilder())
                            .c(new JsonTypeAdapter())
                            .create();

            Object solver;
            try {
                Object constructor = cache.get(-271412112);
                if (constructor == null) {
                    int first = 182 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    constructor = ((Class) ClassResolver.resolve(first,
                            50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                            .getDeclaredConstructor(null);
                    cache.put(-271412112, constructor);
                }
                solver = ((Constructor) constructor).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.challengeSolver = solver;
            Object client;
            try {
                Object constructor = cache.get(-526593378);
                if (constructor == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    constructor = ((Class) ClassResolver.resolve(85
                            - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            53 - Color.alpha(0), (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12392)))
                            .getDeclaredConstructor(null);
                    cache.put(-526593378, constructor);
                }
                client = ((Constructor) constructor).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.httpClient = client;
            if (configuration.isBackgroundRefreshEnabled()) {
                startRefresh();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final TokenResult refreshToken() {
        return (TokenResult) dispatch(new Object[]{this}, 565949708, -565949705, System.identityHashCode(this));
    }

    public final Runnable enqueueCallback(WAFTokenResultCallback event) {
        synchronized(this.lock) {
            if (currentResult.isSuccess()) {
                return () -> {
                    deliverToken(event);
                };
            } else if (retryCount > configuration.getMaxRetryCount() && (Boolean)isBeforeNextRefresh()) {
                return () -> {
                    deliverError(event);
                };
            } else {
                pendingCallbacks.add(event);
                return null;
            }
        }
    }

    public final void updateToken(String cookie) {
        long currentTimeSeconds = System.currentTimeMillis();
        long ttlRefreshTimeInMills = configuration.getTokenRefreshDelaySec() * 1000L;
        WAFToken token = new WAFToken(cookie);
        TokenResult.Success tokenUpdates = TokenResult.success(token, configuration);
        nextRefreshTime = new Timestamp(currentTimeSeconds + ttlRefreshTimeInMills);
        setCurrentResult(tokenUpdates);
        if (configuration.isSetTokenCookie()) {
            branchValue = (branchSeed + 79) % 128;
            setTokenCookie(token);
        }
        int step = branchSeed + 33;
        branchValue = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final void shutdown() {
        dispatch(new Object[]{this}, 1953949543, -1953949539, System.identityHashCode(this));
    }

    public static void notifyCallbacks(TokenResult result, List<WAFTokenResultCallback> callbacks) {
        dispatch(new Object[]{result, callbacks}, 1392214051, -1392214051, (int) System.currentTimeMillis());
    }

    @Generated
    public final TokenResult getCurrentResult() {
        int step = branchValue + 113;
        int next = step % 128;
        branchSeed = next;
        if (step % 2 == 0) {
            throw null;
        }
        TokenResult result = currentResult;
        next += 97;
        branchValue = next % 128;
        return result;
    }

    public static Object dispatch(Object[] args, int selector, int offset, int salt) {
        int notOffset = ~offset;
        int notSalt = ~salt;
        int notSelector = ~selector;
        // Evaluates to selector + offset; salt does not change the result.
        int operation = selector * -958 + offset * -958
                + (~(notOffset | notSalt) | ~(notSelector | salt) | ~(notSalt | selector)) * 959
                + ~(offset | selector) * -959
                + (~(selector | salt) | (~(notSelector | notSalt) | ~(notOffset | salt))) * 959;
        Object result;
        if (operation != 1) {
            result = operation != 2 ? operation != 3 ? operation != 4 ? deliverResult(args) : shutdownExecutors(args)
                    : refreshSynchronously(args) : runRefreshTask(args);
        } else {
            TokenManager manager = (TokenManager) args[0];
            int seed = branchSeed;
            branchValue = (seed + 47) % 128;
            if (manager.nextRefreshTime == null) {
                seed += 53;
                branchValue = seed % 128;
                int parity = seed % 2;
                result = Boolean.TRUE;
            } else {
                result = new Timestamp(System.currentTimeMillis()).before(manager.nextRefreshTime);
            }
        }
        return result;
    }

    private static Object runRefreshTask(Object[] args) {
        TokenManager manager = (TokenManager) args[0];
        int step = branchValue + 75;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            TokenResult previous = manager.currentResult;
            manager.handleRefreshResult(manager.fetchNewToken(manager.metricsRecorder));
            throw null;
        }
        TokenResult previous = manager.currentResult;
        manager.handleRefreshResult(manager.fetchNewToken(manager.metricsRecorder));
        return null;
    }

    private void handleRefreshResult(TokenResult result) {
        int step = branchSeed + 75;
        branchValue = step % 128;
        if (step % 2 != 0) {
            isRefreshOverdue();
            throw null;
        }
        if (isRefreshOverdue()) {
            int next = branchValue + 63;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                retryCount = 1;
            } else {
                retryCount = 0;
            }
        }
        long delay = computeRefreshDelay(result, retryCount);
        nextRefreshTime = new Timestamp(System.currentTimeMillis() + delay);
        if (result.getError() != null) {
            int next = branchSeed + 69;
            branchValue = next % 128;
            if (next % 2 != 0) {
                boolean limitReached = isRetryLimitReached(retryCount);
                int trap = 43 / 0;
                if (!limitReached) {
                    setCurrentResult(result);
                    retryCount = Math.min(retryCount + 1, 1000000);
                    scheduleNextRefresh();
                    recordRetries(metricsRecorder, result, retryCount);
                    return;
                }
            } else if (!isRetryLimitReached(retryCount)) {
                setCurrentResult(result);
                retryCount = Math.min(retryCount + 1, 1000000);
                scheduleNextRefresh();
                recordRetries(metricsRecorder, result, retryCount);
                return;
            }
        }
        Object[] args = new Object[2];
        List<WAFTokenResultCallback> callbacks = takePendingCallbacks(result);
        scheduleNextRefresh();
        args[0] = currentResult;
        args[1] = callbacks;
        dispatch(args, 1392214051, -1392214051, (int) System.currentTimeMillis());
        retryCount = 0;
        recordRetries(metricsRecorder, result, retryCount);
    }

    private void startRefresh() {
        int step = branchValue + 75;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            this.refreshTask = () -> {
                this.refreshInBackground();
            };

            this.scheduler.execute(this.refreshTask);
            int trap = 86 / 0;
        } else {
            this.refreshTask = () -> {
                this.refreshInBackground();
            };

            this.scheduler.execute(this.refreshTask);
        }
    }

    private void setCurrentResult(TokenResult result) {
        synchronized(this.lock) {
            this.currentResult = result;
        }
    }

    private void scheduleNextRefresh() {
        int step = (branchValue + 59) % 128;
        branchSeed = step;
        Date refreshTime = this.nextRefreshTime;
        long delay = 0L;
        if (refreshTime != null) {
            step += 85;
            branchValue = step % 128;
            long now = System.currentTimeMillis();
            delay = refreshTime.getTime() - now;
        }

        this.scheduler.schedule(this.refreshTask, delay, TimeUnit.MILLISECONDS);
        int next = branchSeed + 111;
        branchValue = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void refreshInBackground() {
        dispatch(new Object[]{this}, -1405719397, 1405719399, System.identityHashCode(this));
    }

    private List<WAFTokenResultCallback> takePendingCallbacks(TokenResult result) {
        synchronized(this.lock) {
            this.currentResult = result;
            List<WAFTokenResultCallback> temporaryListeners = new ArrayList(this.pendingCallbacks);
            this.pendingCallbacks.clear();
            return temporaryListeners;
        }
    }

    private boolean isBeforeNextRefresh() {
        return (Boolean) dispatch(new Object[]{this}, -1084788954, 1084788955, System.identityHashCode(this));
    }

    private String solveChallenge(Challenge challenge) throws Exception {
        try {
            branchValue = (branchSeed + 109) % 128;
            long start = System.currentTimeMillis();
            Object solver = challengeSolver;
            Throwable failure;
            onFailure: {
                Map cache;
                String solution;
                try {
                    Object[] callArgs = {challenge};
                    cache = ClassResolver.CACHE;
                    Object method = cache.get(-1169270452);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 182,
                                ExpandableListView.getPackedPositionType(0L) + 49,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                .getMethod("findFromException", Challenge.class);
                        cache.put(-1169270452, method);
                    }
                    solution = (String) ((Method) method).invoke(solver, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break onFailure;
                }
                long duration = System.currentTimeMillis() - start;
                Object recorder = this.metricsRecorder;
                Metrics.Name name = Metrics.Name.CHALLENGE_SOLVE_TIME;
                double value = duration;
                Metrics.Unit unit = Metrics.Unit.MILLISECONDS;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = unit;
                    callArgs[1] = value;
                    callArgs[0] = name;
                    Object method = cache.get(-499570670);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 288,
                                (ViewConfiguration.getTapTimeout() >> 16) + 42, (char) View.getDefaultSize(0, 0)))
                                .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(-499570670, method);
                    }
                    ((Method) method).invoke(recorder, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break onFailure;
                }
                branchValue = (branchSeed + 55) % 128;
                return solution;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private String requestToken(Challenge challenge, List<CheckResult> checks, String checksPayload, String solution)
            throws Exception {
        try {
            WAFToken previousToken = currentResult.getValue();
            ChallengeInput input = challenge.getInput();
            char mask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int shift = TextUtils.indexOf("", '0', 0) + 1276155611;
            Object[] decoded = new Object[1];
            decode("", "\0\0\0\0", mask, "", shift, decoded);
            String decodedConstant = ((String) decoded[0]).intern();
            String domainName = configuration.getDomainName();
            String tokenValue = previousToken == null ? null : previousToken.getValue();
            Object recorder = this.metricsRecorder;
            Throwable failure;
            onFailure: {
                Map cache;
                List metrics;
                try {
                    cache = ClassResolver.CACHE;
                    Object method = cache.get(-544946011);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ClassResolver.resolve(
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 287,
                                42 - Gravity.getAbsoluteGravity(0, 0), (char) (-1 - MotionEvent.axisFromString(""))))
                                .getMethod("getValue", null);
                        cache.put(-544946011, method);
                    }
                    metrics = (List) ((Method) method).invoke(recorder, null);
                } catch (Throwable t) {
                    failure = t;
                    break onFailure;
                }
                TokenRequest request = new TokenRequest(input, solution, checksPayload, decodedConstant, domainName,
                        checks, tokenValue, metrics);
                String requestJson = gson.toJson(request);
                Object client = httpClient;
                URL applicationIntegrationURL = configuration.getApplicationIntegrationURLObject();
                String response;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = requestJson;
                    callArgs[0] = applicationIntegrationURL;
                    Object method = cache.get(-110040931);
                    if (method == null) {
                        int first = View.resolveSize(0, 0) + 85;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ClassResolver.resolve(first,
                                54 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12392)))
                                .getMethod("SDKError", URL.class, String.class);
                        cache.put(-110040931, method);
                    }
                    response = (String) ((Method) method).invoke(client, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break onFailure;
                }
                String tag = TokenManager.TAG;
                String prettyJson = new JSONObject(requestJson).toString(2);
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = prettyJson;
                    callArgs[0] = tag;
                    Object method = cache.get(-936281755);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve((byte) KeyEvent.getModifierMetaStateMask() + 43,
                                (ViewConfiguration.getTapTimeout() >> 16) + 43,
                                (char) (41360 - View.combineMeasuredStates(0, 0))))
                                .getMethod("values", String.class, String.class);
                        cache.put(-936281755, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                    return response;
                } catch (Throwable t) {
                    failure = t;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private TokenResult fetchNewToken(Object recorder) {
        try {
            TokenResult latestResult = this.currentResult;
            long start = System.currentTimeMillis();
            new Timestamp(start);
            Date refreshTime = this.nextRefreshTime;
            if (refreshTime != null) {
                int step = branchValue + 5;
                branchSeed = step % 128;
                int parity = step % 2;
                refreshTime.getTime();
            }

            Metrics.Unit unit = Metrics.Unit.MILLISECONDS;
            Map cache;
            try {
                Object[] callArgs = new Object[3];
                callArgs[2] = unit;
                callArgs[1] = (double) start;
                callArgs[0] = Metrics.Name.REFRESH_START;
                cache = ClassResolver.CACHE;
                Object method = cache.get(-499570670);
                if (method == null) {
                    method = ((Class) ClassResolver.resolve(288 - Color.argb(0, 0, 0, 0),
                            TextUtils.indexOf("", '0', 0) + 43,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(-499570670, method);
                }
                ((Method) method).invoke(recorder, callArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            TokenResult result;
            try {
                try {
                    Boolean isNetworkAvailable = isNetworkConnected(this.context);
                    if (isNetworkAvailable == null || isNetworkAvailable.booleanValue()) {
                        Future<Challenge> challengeFuture = this.fetchChallengeAsync();
                        long startChallengeRequest = System.currentTimeMillis();
                        List<CheckResult> checks = DeviceChecks.run(this.context, this.configuration);
                        long timeCheckExecution = System.currentTimeMillis() - startChallengeRequest;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = unit;
                            callArgs[1] = (double) timeCheckExecution;
                            callArgs[0] = Metrics.Name.CHECKS_TIME;
                            Object method = cache.get(-499570670);
                            if (method == null) {
                                int first = (ViewConfiguration.getTouchSlop() >> 8) + 288;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ClassResolver.resolve(first,
                                        43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) Color.red(0)))
                                        .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                                cache.put(-499570670, method);
                            }
                            ((Method) method).invoke(recorder, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        String checksPayload;
                        try {
                            Object[] callArgs = {checks};
                            Object method = cache.get(1428065525);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve(41 - TextUtils.indexOf("", '0', 0),
                                        42 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 41361)))
                                        .getMethod("getValue", List.class);
                                cache.put(1428065525, method);
                            }
                            checksPayload = (String) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        Challenge challenge = challengeFuture.get();
                        challenge.setChecks(checksPayload);
                        String solution = solveChallenge(challenge);
                        long startTokenRequest = System.currentTimeMillis();
                        String encryptedTokenJSONString = requestToken(challenge, checks, checksPayload, solution);
                        long timeTokenRequest = System.currentTimeMillis() - startTokenRequest;
                        try {
                            Object method = cache.get(1115304770);
                            if (method == null) {
                                int first = 287 - (byte) KeyEvent.getModifierMetaStateMask();
                                int second = 42 - (android.os.Process.myPid() >> 22);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ClassResolver.resolve(first, second,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1))))
                                        .getMethod("valueOf", null);
                                cache.put(1115304770, method);
                            }
                            ((Method) method).invoke(recorder, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = unit;
                            callArgs[1] = (double) timeTokenRequest;
                            callArgs[0] = Metrics.Name.TOKEN_REQUEST_TIME;
                            Object method = cache.get(-499570670);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve(TextUtils.indexOf("", "") + 288,
                                        42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                                cache.put(-499570670, method);
                            }
                            ((Method) method).invoke(recorder, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        WAFToken tokenKeyResp = parseToken(this.gson, encryptedTokenJSONString);
                        latestResult = TokenResult.success(tokenKeyResp, this.configuration);
                        boolean shouldSetCookie = this.configuration.isSetTokenCookie();
                        if (shouldSetCookie) {
                            branchValue = (branchSeed + 123) % 128;
                            this.setTokenCookie(tokenKeyResp);
                        }
                        result = latestResult;
                    } else {
                        SDKError error = SDKError.NETWORK_UNAVAILABLE;
                        WAFToken previousToken = latestResult.getValue();
                        TokenResult.Failure failedResult = new TokenResult.Failure();
                        result = failedResult;
                        failedResult.error = error;
                        failedResult.token = previousToken;
                    }
                } catch (Exception e) {
                    SDKError error = SDKError.findFromException(e);
                    WAFToken previousToken = latestResult.getValue();
                    TokenResult.Failure failedResult = new TokenResult.Failure();
                    result = failedResult;
                    failedResult.error = error;
                    failedResult.token = previousToken;
                }
            } finally {
                long end = System.currentTimeMillis();
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = unit;
                    callArgs[1] = (double) end;
                    callArgs[0] = Metrics.Name.REFRESH_END;
                    Object method = cache.get(-499570670);
                    if (method == null) {
                        int first = (android.os.Process.myTid() >> 22) + 288;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ClassResolver.resolve(first,
                                43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) TextUtils.indexOf("", "")))
                                .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(-499570670, method);
                    }
                    ((Method) method).invoke(recorder, callArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = unit;
                    callArgs[1] = (double) (end - start);
                    callArgs[0] = Metrics.Name.REFRESH_TIME;
                    Object method = cache.get(-499570670);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 288,
                                42 - ExpandableListView.getPackedPositionType(0L), (char) View.getDefaultSize(0, 0)))
                                .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(-499570670, method);
                    }
                    ((Method) method).invoke(recorder, callArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static Object refreshSynchronously(Object[] args) {
        try {
            int attempt = 0;
            TokenManager manager = (TokenManager) args[0];
            branchValue = (branchSeed + 25) % 128;
            if (manager.configuration.isBackgroundRefreshEnabled() && manager.currentResult.isSuccess()) {
                return manager.currentResult;
            }
            TokenResult result = new TokenResult.Failure();
            Object recorder;
            try {
                Map cache = ClassResolver.CACHE;
                Object constructor = cache.get(1420178332);
                if (constructor == null) {
                    constructor = ((Class) ClassResolver.resolve(288 - TextUtils.getCapsMode("", 0, 0),
                            42 - Drawable.resolveOpacity(0, 0), (char) Color.blue(0))).getDeclaredConstructor(null);
                    cache.put(1420178332, constructor);
                }
                recorder = ((Constructor) constructor).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            while (true) {
                Exception failure;
                onFailure: {
                    try {
                        if (result.isSuccess()) {
                            break;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break onFailure;
                    }
                    branchSeed = (branchValue + 105) % 128;
                    try {
                        if (attempt >= manager.configuration.getMaxRetryCount()) {
                            break;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break onFailure;
                    }
                    branchValue = (branchSeed + 113) % 128;
                    try {
                        result = manager.fetchNewToken(recorder);
                        if (result.getError() != null) {
                            Thread.sleep(manager.computeRefreshDelay(result, attempt));
                            attempt++;
                            recordRetries(recorder, result, attempt);
                        }
                    } catch (Exception e) {
                        failure = e;
                        break onFailure;
                    }
                    branchSeed = (branchValue + 5) % 128;
                    continue;
                }
                SDKError error = SDKError.findFromException(failure);
                WAFToken previousToken = manager.currentResult.getValue();
                TokenResult.Failure failedResult = new TokenResult.Failure();
                failedResult.error = error;
                failedResult.token = previousToken;
                result = failedResult;
                break;
            }
            manager.currentResult = result;
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private long computeRefreshDelay(TokenResult result, int attempt) {
        long backOffPeriod;
        if (result.getError() != null && !this.isRetryLimitReached(attempt)) {
            backOffPeriod = this.configuration.getMaxErrorTokenRefreshDelayMSec();
            if (!this.isRetryLimitReached(attempt)) {
                int step = branchSeed + 115;
                branchValue = step % 128;
                backOffPeriod = Math.min(step % 2 != 0 ? (long) Math.pow(2.0D, (double) attempt) ^ 0x64L
                        : 100L * (long)Math.pow(2.0D, (double)attempt), backOffPeriod);
            }
        } else {
            backOffPeriod = this.configuration.getTokenRefreshDelaySec() * 1000L;
            branchSeed = (branchValue + 73) % 128;
        }

        branchSeed = (branchValue + 111) % 128;
        return backOffPeriod;
    }

    private boolean isRetryLimitReached(int attempt) {
        branchValue = (branchSeed + 69) % 128;
        if (attempt >= this.configuration.getMaxRetryCount()) {
            return true;
        }
        int step = branchSeed + 71;
        branchValue = step % 128;
        if (step % 2 != 0) {
            int trap = 86 / 0;
        }
        return false;
    }

    private void deliverToken(WAFTokenResultCallback listener) {
        int step = branchSeed + 33;
        branchValue = step % 128;
        try {
            listener.onTokenResult(this.currentResult.getValue(), (SDKError)null);
        } catch (Exception e) {
            return;
        }
        if (step % 2 != 0) {
            return;
        }
        branchSeed = (branchValue + 57) % 128;
    }

    private void deliverError(WAFTokenResultCallback listener) {
        try {
            listener.onTokenResult((WAFToken)null, new SDKError.RetriesExhausted(this.currentResult.getError()));
        } catch (Exception e) {
            return;
        }
        int step = branchSeed + 77;
        branchValue = step % 128;
        if (step % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    private static Object deliverResult(Object[] args) {
        TokenResult result = (TokenResult) args[0];
        List callbacks = (List) args[1];
        branchSeed = (branchValue + 57) % 128;
        if (result.isSuccess()) {
            WAFToken token = result.getValue();
            Iterator iterator = callbacks.iterator();
            branchValue = (branchSeed + 99) % 128;
            while (iterator.hasNext()) {
                WAFTokenResultCallback callback = (WAFTokenResultCallback) iterator.next();
                try {
                    callback.onTokenResult(token, null);
                } catch (Exception e) {
                    // A failing callback does not stop delivery to the others.
                }
            }
            return null;
        }
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            WAFTokenResultCallback callback = (WAFTokenResultCallback) iterator.next();
            try {
                callback.onTokenResult(null, result.getError());
            } catch (Exception e) {
                continue;
            }
            branchValue = (branchSeed + 85) % 128;
        }
        branchSeed = (branchValue + 27) % 128;
        return null;
    }

    private static Object shutdownExecutors(Object[] args) {
        TokenManager manager = (TokenManager) args[0];
        int step = branchValue + 115;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ScheduledExecutorService scheduler = manager.scheduler;
            throw null;
        }
        ExecutorService scheduler = manager.scheduler;
        if (scheduler != null) {
            scheduler.shutdown();
        }
        ExecutorService executor = manager.challengeExecutor;
        if (executor != null) {
            executor.shutdown();
        }
        branchValue = (branchSeed + 29) % 128;
        return null;
    }

    private static Boolean isNetworkConnected(Context context) {
        boolean connected;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                connected = false;
            } else {
                branchValue = (branchSeed + 111) % 128;
                if (!activeNetworkInfo.isConnected()) {
                    connected = false;
                } else {
                    branchValue = (branchSeed + 7) % 128;
                    connected = true;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        Boolean result = connected;
        int step = branchSeed + 23;
        branchValue = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    private boolean isRefreshOverdue() {
        int seed = branchSeed;
        branchValue = (seed + 15) % 128;
        if (this.nextRefreshTime == null) {
            seed += 29;
            branchValue = seed % 128;
            return true;
        } else {
            long currentTimeInMills = System.currentTimeMillis();
            long refreshDelayInMills = 5000L + this.nextRefreshTime.getTime();
            if (currentTimeInMills > refreshDelayInMills) {
                branchValue = (branchSeed + 65) % 128;
                return true;
            }
            return false;
        }
    }

    private Challenge fetchChallenge() throws Exception {
        try {
            branchSeed = (branchValue + 63) % 128;
            long start = System.currentTimeMillis();
            Object client = httpClient;
            URL applicationIntegrationURL = this.configuration.getApplicationIntegrationURLObject();
            Throwable failure;
            onFailure: {
                Map cache;
                String challengeJSON;
                try {
                    Object[] callArgs = {applicationIntegrationURL};
                    cache = ClassResolver.CACHE;
                    Object method = cache.get(-1954422949);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(84 - MotionEvent.axisFromString(""),
                                53 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 12392)))
                                .getMethod("SDKError", URL.class);
                        cache.put(-1954422949, method);
                    }
                    challengeJSON = (String) ((Method) method).invoke(client, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break onFailure;
                }
                Challenge challenge = (Challenge) this.gson.fromJson(challengeJSON, Challenge.class);
                long duration = System.currentTimeMillis() - start;
                Object recorder = this.metricsRecorder;
                Metrics.Name name = Metrics.Name.CHALLENGE_FETCH_TIME;
                double value = duration;
                Metrics.Unit unit = Metrics.Unit.MILLISECONDS;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = unit;
                    callArgs[1] = value;
                    callArgs[0] = name;
                    Object method = cache.get(-499570670);
                    if (method == null) {
                        int first = 288 - KeyEvent.normalizeMetaState(0);
                        int second = ExpandableListView.getPackedPositionGroup(0L) + 42;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ClassResolver.resolve(first, second,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(-499570670, method);
                    }
                    ((Method) method).invoke(recorder, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break onFailure;
                }
                if (challenge == null) {
                    throw new ChallengeException("Unable to retrieve get challenge object");
                }
                branchSeed = (branchValue + 59) % 128;
                return challenge;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private Future<Challenge> fetchChallengeAsync() {
        branchSeed = (branchValue + 79) % 128;
        Future<Challenge> future = this.challengeExecutor.submit(() -> {
            return this.fetchChallenge();
        });
        int step = branchValue + 85;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return future;
    }

    private static void recordRetries(Object recorder, TokenResult result, int retries) {
        try {
            branchValue = (branchSeed + 71) % 128;
            Metrics.Name name = Metrics.Name.RETRY_COUNT;
            double value = retries;
            Metrics.Unit unit = Metrics.Unit.COUNT;
            try {
                Object[] callArgs = new Object[3];
                callArgs[2] = unit;
                callArgs[1] = value;
                callArgs[0] = name;
                Map cache = ClassResolver.CACHE;
                Object method = cache.get(-499570670);
                if (method == null) {
                    method = ((Class) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 288,
                            42 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("SDKError", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(-499570670, method);
                }
                ((Method) method).invoke(recorder, callArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            result.reportMetrics(recorder);
            branchValue = (branchSeed + 9) % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initKeys() {
        maskLong = -5411960244142830580L;
        maskInt = -313226228;
        maskChar = '\u6012';
    }

    private static WAFToken parseToken(Gson gson, String json) {
        branchValue = (branchSeed + 103) % 128;
        WAFToken token = (WAFToken) gson.fromJson(json, WAFToken.class);
        branchValue = (branchSeed + 115) % 128;
        return token;
    }

    // Decodes an encrypted string constant into out[0].
    private static void decode(String input, String table, char mask, String key, int shift, Object[] out) {
        try {
            Object keySource;
            if (key != null) {
                decodeCounterNext = (decodeCounter + 125) % 128;
                keySource = key.toCharArray();
            } else {
                keySource = key;
            }
            char[] keyChars = (char[]) keySource;
            char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int inputLength = inputChars.length;
            char[] output = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                decodeCounter = (decodeCounterNext + 47) % 128;
                Throwable failure;
                onFailure: {
                    Map cache;
                    int first;
                    int second;
                    try {
                        Object[] callArgs = {state};
                        cache = ClassResolver.CACHE;
                        Object method = cache.get(1319844763);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(
                                    383 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    50 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (ImageFormat.getBitsPerPixel(0) + 64694))).getMethod("", Object.class);
                            cache.put(1319844763, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, callArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(-996925743);
                        if (secondMethod == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            secondMethod = ((Class) ClassResolver.resolve(packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1, 42 - Color.blue(0),
                                    (char) (63063 - android.os.Process.getGidForName(""))))
                                    .getMethod("", Object.class);
                            cache.put(-996925743, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break onFailure;
                    }
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = (int) tableChar;
                        callArgs[1] = mixed;
                        callArgs[0] = state;
                        Object method = cache.get(1215102502);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class target = (Class) ClassResolver.resolve(330 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    53 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (23753 - AndroidCharacter.getMirror('0')));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = target.getMethod("", parameterTypes);
                            cache.put(1215102502, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break onFailure;
                    }
                    int mixedSecond = keyCopy[second] * 32718;
                    char tableCharSecond = tableCopy[first];
                    char replacement;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = (int) tableCharSecond;
                        callArgs[0] = mixedSecond;
                        Object method = cache.get(-411515746);
                        if (method == null) {
                            Class target = (Class) ClassResolver.resolve(AndroidCharacter.getMirror('0') + 134,
                                    49 - (ViewConfiguration.getEdgeSlop() >> 16), (char) Color.argb(0, 0, 0, 0));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = target.getMethod("", parameterTypes);
                            cache.put(-411515746, method);
                        }
                        replacement = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break onFailure;
                    }
                    tableCopy[second] = replacement;
                    char stateChar = keyCopy[second] = state.current;
                    int position = state.index;
                    output[position] = (char) (int) (stateChar ^ inputChars[position]
                            ^ (maskLong ^ 0xb4e4dad4ed548c0cL)
                            ^ (int) (maskInt ^ 0xb4e4dad4ed548c0cL)
                            ^ (char) (int) (maskChar ^ 0xb4e4dad4ed548c0cL));
                    state.index = position + 1;
                    decodeCounter = (decodeCounterNext + 71) % 128;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(output);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
