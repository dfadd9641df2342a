package app.util5;

/**
 * Appends a short description of an object: its simple class name, an opening brace
 * and its identity hash code in hex.
 */
public abstract class ObjectDescriber {
    /**
     * Appends "null" with no brace for a null instance. Uses the identity hash, so a class's own
     * hashCode override never changes the output.
     */
    public static void appendDescription(Object instance, StringBuilder sb) {
        if (instance == null) {
            sb.append("null");
            return;
        }
        String name = instance.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so fall back to the text after the last
        // dot. For example, "app.util5.Foo$1" gives "Foo$1".
        if (name.length() <= 0) {
            name = instance.getClass().getName();
            int firstDot = name.lastIndexOf('.');
            if (firstDot > 0) {
                name = name.substring(firstDot + 1);
            }
        }
        sb.append(name);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(instance)));
    }
}
