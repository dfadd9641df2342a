/*
 * Receives parameter values by index from a statement's binding callback.
 */
package app.callbacks;

public interface ParamBinder {
    void bindBytes(int index, byte[] value);

    void bindLong(int index, Long value);

    void bindString(int index, String value);
}
