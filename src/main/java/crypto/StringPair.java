package crypto;

/**
 * Тип пара из 2-х String
 */
public class StringPair {

    public StringPair(String s1, String s2) {
        first = s1;
        second = s2;
    }

    public String first, second;
}
