package crypto;

public interface Callback {
    void handleMessage(int status, String message);

    void handleValue(long value, int count);
}
