/*
 * Holds three TextBuffer values and an enabled flag. The no-argument constructor leaves the
 * buffers empty and enabled false.
 */
package crypto;

public class ParamSet  extends AbstractCodec {
    public TextBuffer primary;
    public TextBuffer secondary;
    public TextBuffer tertiary;
    public boolean enabled;

    public
        ParamSet() {
        primary = new TextBuffer();
        secondary = new TextBuffer();
        tertiary = new TextBuffer();
        enabled = false;
    }

    public
        ParamSet(String a, String b, boolean c, String d2) {
        primary = new TextBuffer();
        secondary = new TextBuffer();
        tertiary = new TextBuffer();
        primary.setValue(a);
        secondary.setValue(b);
        tertiary.setValue(d2);
        enabled = c;
    }
}
