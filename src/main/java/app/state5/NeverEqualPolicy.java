/*
 * Stateless MutationPolicy singleton whose areEqual reports false for every pair of values, even
 * identical ones: areEqual(x, x) is false.
 */
package app.state5;

final class NeverEqualPolicy implements MutationPolicy {
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    private NeverEqualPolicy() {
    }

    @Override
    public boolean areEqual(Object previous, Object next) {
        return false;
    }

    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }
}
