/*
 * Supplies shared byte constants and a line separator read once from a system property, falling
 * back to CRLF when the property is unset.
 */
package crypto;

import java.io.File;

public class LineSeparators {

    public static final byte[] emptyBytes = new byte[0];
    public static final byte[] crlfBytes = new byte[]{(byte) '\r', (byte) '\n'};
    public static final String lineSeparator = readLineSeparator();

    public static String readLineSeparator() {
        return System.getProperty(StringTable.decode("", 0, 14, 17), "\r\n");
    }

    static {
        // Runs after the field initializers above, so lineSeparator is already set when it is read
        // here.
        String separator = File.separator;
        String s = ByteCodec.NEWLINE;
        lineSeparator.getBytes();
        String property = System.getProperty(StringTable.decode("", 14, 12, 32),
                StringTable.decode("", 26, 3, 104));
        StringTable.decode("", 29, 3, 124);
        property.substring(property.indexOf("") + 1);
    }

}
