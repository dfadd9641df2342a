package crypto;

public interface EventHandler extends SSLEventListener {
    void onStatus(int change);

    void onStatusMessage(int status, String text);

    void onErrorAt(String location, int errorCode, String message);

    void onCode(int code);

    void onFailure(String module, int reason, String detail);

    void onPair(String key, String value);

    void onSessionInfo(String host, String user, String session, String title, String resource, boolean secured);

    void onFlags(String event, boolean[] state);

    void onMessage(int status, String message);
}
