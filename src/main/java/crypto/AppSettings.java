package crypto;

import app.threeds.HeaderStore;

import java.util.List;
import java.util.Map;

public class AppSettings {
    public static final String enableCacheKey = ChallengeHelper.decodeSegment("", 0, 41, 53);
    public static final String enableLoggingKey = ChallengeHelper.decodeSegment("", 41, 30, 91);
    public static final String allowFallbackKey = ChallengeHelper.decodeSegment("", 71, 22, 24);
    public static final String strictModeKey = ChallengeHelper.decodeSegment("", 93, 26, 114);
    public static final String verifyHostKey = ChallengeHelper.decodeSegment("", 119, 29, 90);
    public static final String cookieNameKey = ChallengeHelper.decodeSegment("", 148, 16, 106);
    public final boolean enableCache;
    public final boolean enableLogging;
    public final boolean allowFallback;
    public final boolean strictMode;
    public final boolean verifyHost;
    public final List<String> allowedHosts;
    public final Map<String, String> pageSettings;
    public final Map<String, String> extraSettings;
    public final List<String> blockedHosts;
    public final List<String> retryCodes;
    public final List<String> tags;
    public final String endpoint;
    public final String region;
    public final String cookieName;

    public Map<String, String> getExtraSettings() {
        return this.extraSettings;
    }

    // Interprets a textual flag; unset or unrecognised values yield the default.
    public final boolean parseFlag(String value, boolean defaultValue) {
        if (value != null && value.length() != 0) {
            value = value.toLowerCase().trim();
            if (!value.equals(ChallengeHelper.decodeSegment("", 164, 4, 118)) && !value.equals("") && !value.equals(ChallengeHelper.decodeSegment("", 168, 3, 47))) {
                return !value.equals(ChallengeHelper.decodeSegment("", 171, 5, 111)) && !value.equals("") && !value.equals("") ? defaultValue : false;
            } else {
                return true;
            }
        } else {
            return defaultValue;
        }
    }

    public AppSettings(HeaderStore store) {
        this.enableCache = this.parseFlag(store.getHeaderValue((String)null, enableCacheKey), false);
        this.enableLogging = this.parseFlag(store.getHeaderValue((String)null, enableLoggingKey), false);
        this.allowFallback = this.parseFlag(store.getHeaderValue((String)null, allowFallbackKey), true);
        this.strictMode = this.parseFlag(store.getHeaderValue((String)null, strictModeKey), false);
        this.verifyHost = this.parseFlag(store.getHeaderValue((String)null, verifyHostKey), true);
        this.allowedHosts = store.getHeaderValues(HeaderStore.Keys.fifthListKey);
        this.pageSettings = store.getHeaderMap(HeaderStore.Keys.firstItemKey);
        this.extraSettings = store.getHeaderMap(HeaderStore.Keys.secondItemKey);
        this.blockedHosts = store.getHeaderValues(HeaderStore.Keys.firstListKey);
        this.retryCodes = store.getHeaderValues(HeaderStore.Keys.thirdListKey);
        this.tags = store.getHeaderValues(HeaderStore.Keys.fourthListKey);
        this.endpoint = store.getHeaderValue((String)null, HeaderStore.Keys.secondaryKey);
        this.region = store.getHeaderValue((String)null, HeaderStore.Keys.primaryKey);
        this.cookieName = store.getHeaderValue((String)null, cookieNameKey);
        store.getHeaderValue((String)null, HeaderStore.Keys.plainKey);
    }

    public Map<String, String> getPageSettings() {
        return this.pageSettings;
    }

    public String getEndpoint() {
        return this.endpoint;
    }
}
