package app.callbacks;

/**
 * Indexes follow the parameter positions of the statement being bound.
 */
public interface ParamBinder {
    void bindBytes(int i, byte[] bArr);

    void bindLong(int i, Long l);

    void bindString(int i, String str);
}
