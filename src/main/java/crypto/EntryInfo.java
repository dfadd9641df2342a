/*
 * Holds a named payload and a compressed flag. The default constructor gives an empty name, an
 * empty array and false.
 */
package crypto;

public class EntryInfo extends AbstractCodec {

    public String name;

    public byte[] payload;

    public boolean compressed;

    public EntryInfo() {
        name = "";
        payload = new byte[0];
        compressed = false;
    }

    public EntryInfo(String snm, byte[] between, boolean after) {
        name = snm;
        // The array is stored as given, not copied.
        payload = between;
        compressed = after;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
