// Stand-in for classes of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from the callers (app/waf/WafTokenManager, refresh/TokenManager, state/TokenState).
// No WAF challenge is solved here: a token is never produced by itself.
package com.amazonaws.waf.mobilesdk.token;

import java.net.MalformedURLException;
import java.net.URL;

public final class WAFConfiguration {
    private final String applicationIntegrationURL;
    private final String domainName;
    private final boolean backgroundRefreshEnabled;
    private final boolean setTokenCookie;
    private final String tokenCookiePath;
    private final int maxRetryCount;
    private final long tokenRefreshDelaySec;
    private final long maxErrorTokenRefreshDelayMSec;

    private WAFConfiguration(Builder builder) {
        this.applicationIntegrationURL = builder.applicationIntegrationURL;
        this.domainName = builder.domainName;
        this.backgroundRefreshEnabled = builder.backgroundRefreshEnabled;
        this.setTokenCookie = builder.setTokenCookie;
        this.tokenCookiePath = builder.tokenCookiePath;
        this.maxRetryCount = builder.maxRetryCount;
        this.tokenRefreshDelaySec = builder.tokenRefreshDelaySec;
        this.maxErrorTokenRefreshDelayMSec = builder.maxErrorTokenRefreshDelayMSec;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getApplicationIntegrationURL() {
        return applicationIntegrationURL;
    }

    public URL getApplicationIntegrationURLObject() {
        try {
            return new URL(applicationIntegrationURL);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public String getDomainName() {
        return domainName;
    }

    public String getCookieDomain() {
        return domainName;
    }

    public boolean isBackgroundRefreshEnabled() {
        return backgroundRefreshEnabled;
    }

    public boolean isSetTokenCookie() {
        return setTokenCookie;
    }

    public String getTokenCookiePath() {
        return tokenCookiePath;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public long getTokenRefreshDelaySec() {
        return tokenRefreshDelaySec;
    }

    public long getMaxErrorTokenRefreshDelayMSec() {
        return maxErrorTokenRefreshDelayMSec;
    }

    public static final class Builder {
        private String applicationIntegrationURL;
        private String domainName;
        private boolean backgroundRefreshEnabled;
        private boolean setTokenCookie;
        private String tokenCookiePath = "/";
        private int maxRetryCount = 3;
        private long tokenRefreshDelaySec = 88;
        private long maxErrorTokenRefreshDelayMSec = 5000;

        public Builder applicationIntegrationURL(String url) {
            this.applicationIntegrationURL = url;
            return this;
        }

        public Builder domainName(String domainName) {
            this.domainName = domainName;
            return this;
        }

        public Builder backgroundRefreshEnabled(boolean enabled) {
            this.backgroundRefreshEnabled = enabled;
            return this;
        }

        public WAFConfiguration build() {
            return new WAFConfiguration(this);
        }
    }
}
