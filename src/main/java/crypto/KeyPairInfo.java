package crypto;

import java.util.Vector;

public class KeyPairInfo {
    public byte[] data = ConfigHandler.EMPTY_BYTES;
    public String name = "";
    public String comment = "";
    public String path = "";
    public String owner = "";
    public String group = "";
    public String host = "";
    public String version = "";
    public String format = "";
    public String encoding = "";
    public String charset = "";
    public String mimeType = "";
    public boolean encrypted = false;
    public String password = "";
    public String label = "";
    public Vector entries = new Vector<>();

    public KeyPairInfo() {
    }
}
