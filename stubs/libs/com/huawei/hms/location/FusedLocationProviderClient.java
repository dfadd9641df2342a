// Stand-in for Huawei HMS Location (com.huawei.hms.location), which the registry does not serve. Written from the
// app's callers; the service is reported unavailable (its tasks fail), so the code takes its Google path.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        return Tasks.fromException(ApiException.unavailable());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.fromException(ApiException.unavailable());
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.fromException(ApiException.unavailable());
    }
}
