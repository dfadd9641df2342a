/*
 * Wraps a single KeyValuePair; cloning builds a new holder around the result of the pair's own
 * clone rather than sharing the original reference.
 */
package crypto;

public class KeyValueHolder implements Cloneable {
    public KeyValuePair pair = null;

    public KeyValueHolder() {
        pair = new KeyValuePair();
    }

    public KeyValueHolder(String str, String str2, int i, int i2) {
        pair = new KeyValuePair(str, str2, i, i2);
    }

    public KeyValueHolder(KeyValuePair keyValuePair) {
        pair = keyValuePair;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new KeyValueHolder((KeyValuePair)pair.clone());
    }
}
