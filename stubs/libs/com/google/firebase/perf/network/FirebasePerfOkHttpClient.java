// Stand-in for firebase-perf (com.google.firebase.perf), which the registry does not serve. Written from the
// app's callers; traces keep their start and stop times and metrics in memory, nothing is uploaded.
// (com.google.firebase.perf.network.FirebasePerfOkHttpClient: hands the call on to OkHttp unchanged)
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
