/*
 * Holds one crash upload request, whose annotated fields map to the URL, the JSON body and the
 * HTTP headers. The constructor fills app-level ids from configuration, applyEventBody copies
 * per-event values from a parsed EventBody, and setToken adds the token once it has been fetched.
 * All three must run before the request is sent.
 */
package crash.backend;

import android.content.Context;

import com.huawei.agconnect.crash.internal.bean.DeviceInfo;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.https.annotation.Body;
import crypto.Header;
import com.huawei.agconnect.https.annotation.Url;

import yx.d_2;

public class CrashReportRequest {
    /**
     * This is a placeholder host. The rewrite interceptor swaps its scheme and host for https plus
     * a collector entry and keeps /v1/crashlogs.
     */
    @Url
    private String url = "https://localhost/v1/crashlogs";
    @Body
    private EventBody eventBody;
    @Header("x-hasdk-token")
    private String token;
    @Header("Request-Id")
    private String requestId;
    @Header("App-Ver")
    private String appVer;
    @Header("Sdk-Ver")
    private String sdkVer;
    @Header("Device-Type")
    private String deviceType;
    @Header("App-Id")
    private String appId;
    @Header("x-hasdk-productid")
    private String productId;
    @Header("x-hasdk-resourceid")
    private String resourceId;
    @Header("x-hasdk-clientid")
    private String clientId;
    @Header("sdkVersion")
    private String sdkVersion = "1.8.1.300";
    @Header("sdkPlatform")
    private String sdkPlatform = "Android";
    @Header("Sdk-Name")
    private String sdkName;

    public CrashReportRequest(Context context) {
        d_2 ctx = yx.c_2.d().e();
        appId = ctx.getString("client/app_id");
        productId = ctx.getString("client/product_id");
        resourceId = ctx.getString("service/analytics/resource_id");
        clientId = ctx.getString("client/client_id");
        sdkName = "agconnect-crash";
    }

    public void applyEventBody(EventBody body) {
        eventBody = body;
        // Header, event and device info are dereferenced without checks, so a null in any of them
        // throws NullPointerException.
        requestId = body.getHeader().getRequestid();
        DeviceInfo deviceInfo = body.getEvent().getDeviceInfo();
        appVer = deviceInfo.getAppver();
        sdkVer = deviceInfo.getLibver();
        deviceType = deviceInfo.getModel();
    }

    public void setToken(String token) {
        this.token = token;
    }
}
