// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.hms.common.ResolvableApiException)
package com.huawei.hms.common;

import android.app.PendingIntent;
import com.huawei.hms.support.api.client.Status;

public class ResolvableApiException extends ApiException {
    private final PendingIntent resolution;

    public ResolvableApiException(Status status, PendingIntent resolution) {
        super(status);
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
