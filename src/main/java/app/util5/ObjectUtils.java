/*
 * Provides small null and equality helpers. The two requireNonNull forms return their argument or
 * throw NullPointerException, with or without a message. equal and hash forward to
 * java.util.Objects.
 */
package app.util5;

import java.util.Objects;

public abstract class ObjectUtils {
    public static Object requireNonNull(Object instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        return instance;
    }
    
    public static Object requireNonNull(Object instance,
                                        String message) {
        if (instance == null) {
            throw new NullPointerException(message);
        }
        return instance;
    }
    
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
    
    public static int hash(Object... input) {
        // The varargs array is passed straight through, so hash(a, b) equals Arrays.hashCode of
        // {a, b}, and no arguments hash to 1.
        return Objects.hash(input);
    }
    
    public static String toStringOrDefault(Object value, String defaultValue) {
        // A null value yields defaultValue itself, which may also be null.
        return value != null ? value.toString() : defaultValue;
    }
}
