/*
 * Holds one string constant, built once when the class initializes.
 */
package crypto;

public class StringConstants2 {

    /**
     * The value comes from StringTable.decodeSegment, called with these literal arguments.
     */
    public static final String text3 = StringTable.decodeSegment(
            "",
            19206, 0x19, 0x0033);

}
