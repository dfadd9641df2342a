/*
 * Contract for an analytics client covering events, screens, user identity and properties,
 * opt-out, server URL and reset. Its Map parameters are raw, so any key and value types compile.
 */
package app.analytics3;

import java.util.Map;

import org.json.JSONObject;

public interface AnalyticsTracker {

    String getSessionId();

    void trackEvent(String name);

    void logScreen(String screenName);

    void setServerURL(String serverUrl);

    void setUserProperties(Map attrs);

    void setProperty(String key, Object value);

    void setSuperProperties(Map props);

    void identify(String userId);

    void setOptOut(boolean optOut);

    void reset();

    void trackEventWithProps(String name, JSONObject props);
}
