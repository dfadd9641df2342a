// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.hms.support.sms.ReadSmsManager)
package com.huawei.hms.support.sms;

import android.app.Activity;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public final class ReadSmsManager {
    private ReadSmsManager() {
    }

    /** Fails: there is no HMS to read the SMS. */
    public static Task<Void> startConsent(Activity activity, String phoneNumber) {
        return Tasks.fromException(ApiException.unavailable());
    }
}
