package crypto;

// Délègue à StringUtil.substring avec une chaîne vide
public class IntFormatter {
    public static String joinInts(int i, int bytes, int length) {
        return StringUtil.substring("",
                i, bytes, length);
    }
}
