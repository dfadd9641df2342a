/*
 * Sends a CrashReportRequest to one of the configured collector hosts and reports the outcome
 * through a task. upload reads a comma-separated URL list from app configuration, and
 * uploadWithFallback tries the entries in order. It moves on only after an HttpsException whose
 * a() is an UnknownHostException. Each attempt uses an OkHttp client whose interceptors first swap
 * the request's host for the collector entry, then tag the body as deflate-encoded and replace it
 * with a compressed, fully buffered copy. The client and its host are cached in instance fields
 * and rebuilt only when the collector entry changes.
 */
package crash.backend;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.common.api.Client;
import com.ixbevex.stompclient.utils.Logger;
import com.huawei.agconnect.exception.AGCException;
import com.huawei.agconnect.exception.AGCNetworkException;
import com.huawei.agconnect.exception.AGCServerException;
import com.huawei.agconnect.https.HttpsException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;

import okio.Sink;
import okio.Okio;

class CrashUploader {
    private static final String TAG = "CrashBackend";

    /**
     * The success and failure listeners of every upload attempt run on this single thread.
     */
    private static final Executor uploadExecutor = Executors.newSingleThreadExecutor();
    private static final Mx.d_2 requestOptions = new Mx.d_2();

    private static CrashUploader INSTANCE = new CrashUploader();

    private OkHttpClient httpClient;
    private String clientHost;
    /**
     * Replaced on each upload call. The fallback path indexes into it, so it must hold the list
     * for the upload in progress.
     */
    private List collectorUrls = Collections.emptyList();

    private CrashUploader() {}

    static CrashUploader getInstance() {
        return INSTANCE;
    }

    Task upload(final Context context, final CrashReportRequest crashRequest) {
        collectorUrls = loadCollectorUrls();
        final TaskCompletionSource completeSource = new TaskCompletionSource();
        // One to ten entries are accepted. An empty list, or more than ten entries, fails at once
        // with an IOException and no request is sent.
        if (!collectorUrls.isEmpty() && collectorUrls.size() <= 10) {
            return uploadWithFallback(0, context, crashRequest, completeSource);
        } else {
            Logger.e(TAG, "the collector_url is empty or large than 10, please check the json");
            completeSource.c(
                new IOException("the collector_url is empty or large than 10, please check the json"));
        }
        return completeSource.b();
    }

    /**
     * Every retry passes the same completion source, so the task returned by the first call
     * settles once, with the last attempt's outcome. For example, with entries a,b,c and a's host
     * unresolvable, index 1 is tried next. If b then fails another way, the task fails with
     * AGCNetworkException code 1.
     */
    private Task uploadWithFallback(final int index, final Context context,
        final CrashReportRequest crashRequest, final TaskCompletionSource completeSource) {
        final String baseUrl = (String) collectorUrls.get(index);
        logRegion(baseUrl, "drcn", "drru", "dra", "dre", "habackupde");
        final Lx.b_2 analyticsClient = new Lx.b_2.b_3().b(buildClient(context, baseUrl)).a();
        final Lx.d_2.b_2 crashRequestBuilder = new Lx.d_2.b_2(crashRequest, requestOptions);
        final Task responseTask = analyticsClient.b(context).a(crashRequestBuilder);
        responseTask.f(uploadExecutor, new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                completeSource.d(null);
            }
        }).d(uploadExecutor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                AGCException agcException;
                if (e instanceof HttpsException) {
                    final HttpsException httpsException = (HttpsException) e;
                    // When c() is false, the failure is wrapped as AGCNetworkException code 0 and
                    // no other collector is tried.
                    if (!httpsException.c()) {
                        agcException = new AGCNetworkException(e.getMessage(), 0);
                        completeSource.c(agcException);
                        return;
                    } else {
                        // Falling back needs both an UnknownHostException from a() and a next
                        // entry. On the last entry the same error ends the upload with code 1.
                        if ((httpsException.a() instanceof UnknownHostException)
                            && (index + 1) < collectorUrls.size()) {
                            Logger.e(TAG, "UnknownHostException:" + baseUrl);
                            uploadWithFallback(index + 1, context, crashRequest, completeSource);
                            return;
                        }
                        agcException = new AGCNetworkException(e.getMessage(), 1);
                        Logger.e(TAG, "AGCNetworkException:" + baseUrl);
                    }
                } else {
                    // Any failure that is not an HttpsException becomes AGCServerException code 2.
                    agcException = new AGCServerException(e.getMessage(), 2);
                }
                completeSource.c(agcException);
            }
        });
        return completeSource.b();
    }

    /**
     * Returns the cached client when url matches the one it was built for. Otherwise it builds a
     * new client and overwrites both fields.
     */
    private OkHttpClient buildClient(final Context context, String url) {
        // the rewrite interceptor is bound to one host, so a different collector needs a new client
        if (httpClient == null || !url.equals(clientHost)) {
            List<Interceptor> interceptors = new ArrayList<>();
            // The rewrite interceptor is added first, so it sees the request before its body is
            // replaced.
            interceptors.add(new UrlRewriteInterceptor(url));
            interceptors.add(new ContentEncodingInterceptor());
            httpClient = Client.build(context, interceptors);
            clientHost = url;
        }
        return httpClient;
    }

    /**
     * Logs every region token that appears as a substring of url, so one url can produce several
     * lines. An empty url logs nothing.
     */
    private void logRegion(String url, String... regions) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        for (String region : regions) {
            if (url.contains(region)) {
                Logger.d(TAG, "upload data collector region is " + region);
            }
        }
    }

    /**
     * Picks a config key according to which yx.b_2 constant appInfo.b() equals, then falls back to
     * the generic collector_url key if that value is empty. If both are empty, the result is an
     * empty list. The value is split on commas without trimming, so spaces around an entry stay
     * part of that host.
     */
    private List loadCollectorUrls() {
        yx.d_2 appInfo =
            yx.c_2.d().e();
        String collectorUrl = "service/analytics/collector_url";
        if (appInfo.b().equals(yx.b_2.c)) {
            collectorUrl = "service/analytics/collector_url_cn";
        } else if (appInfo.b().equals(yx.b_2.e)) {
            collectorUrl = "service/analytics/collector_url_ru";
        } else if (appInfo.b().equals(yx.b_2.d)) {
            collectorUrl = "service/analytics/collector_url_de";
        } else if (appInfo.b().equals(yx.b_2.f)) {
            collectorUrl = "service/analytics/collector_url_sg";
        }
        String apiUrlStr = appInfo.getString(collectorUrl);
        if (TextUtils.isEmpty(apiUrlStr)) {
            apiUrlStr = appInfo.getString("service/analytics/collector_url");
            if (TextUtils.isEmpty(apiUrlStr)) {
                return Collections.emptyList();
            }
        }
        return Arrays.asList(apiUrlStr.split(","));
    }

    private static RequestBody wrapBuffered(RequestBody requestBody) {
        return new BufferedRequestBody(requestBody);
    }

    private static RequestBody wrapDeflate(RequestBody requestBody) {
        return new DeflateRequestBody(requestBody);
    }

    private static class ContentEncodingInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) {
            Request request = chain.a();

            // The body is deflated first and the deflated bytes are then buffered. The
            // Content-Encoding value is the literal string deflater.
            Request newRequest = request.h()
                .d("Content-Encoding", "deflater")
                .f(request.g(),
                        wrapBuffered(
                                wrapDeflate(request.a())
                        )
                )
                .b();

            return chain.b(newRequest);
        }
    }

    private static class UrlRewriteInterceptor implements Interceptor {
        private String host;

        UrlRewriteInterceptor(String host) {
            this.host = host;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) {
            Request request = chain.a();

            // replace url support collectUrl
            String oldUrl = request.j().t() + "://" + request.j().i();
            // The scheme is always https, whatever the original URL used, and the host is the
            // collector entry exactly as configured.
            String newUrl = "https://" + host;
            String requestUrl = request.j().toString();
            // String.replace swaps every occurrence of the scheme-and-host prefix, not just the
            // leading one.
            requestUrl = requestUrl.replace(oldUrl, newUrl);

            Request newRequest = request.h()
                .l(requestUrl)
                .b();
            return chain.b(newRequest);
        }
    }

    /**
     * Writes the wrapped body into an okio Buffer once, at construction, so a() reports the exact
     * byte count rather than the -1 that the deflate body returns.
     */
    private static class BufferedRequestBody extends RequestBody {
        RequestBody body;
        okio.Buffer target = null;

        BufferedRequestBody(RequestBody body) {
            this.body = body;
            this.target = new okio.Buffer();
            body.h(target);
        }

        @Override
        public long a() {
            return target.size();
        }

        @Override
        public MediaType b() {
            return body.b();
        }

        @Override
        public void h(okio.BufferedSink sink) {
            sink.m1(target.Y());
        }
    }

    private static class DeflateRequestBody extends RequestBody {
        private final RequestBody body;
        /**
         * Each body owns its own Deflater, so compression state is not shared between requests.
         */
        private final Deflater deflater = new Deflater();

        public DeflateRequestBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public long a() {
            return -1L;
        }

        @Override
        public MediaType b() {
            return MediaType.g("application/json");
        }

        @Override
        public void h(okio.BufferedSink sink) {
            // Closing compressedSink finishes the deflate stream and also closes the sink passed
            // in, which here is the BufferedRequestBody's buffer.
            okio.BufferedSink compressedSink = Okio.buffer(new okio.DeflaterSink((Sink) sink, deflater));
            body.h(compressedSink);
            compressedSink.close();
        }
    }
}
