/*
 * Single shared PolylineCap for the butt style; equals matches any ButtCap2, with a fixed hash
 * code and name.
 */
package app.map;

public final class ButtCap2 implements PolylineCap {
    public static final ButtCap2 INSTANCE = new ButtCap2();

    private ButtCap2() {
    }

    @Override
    public int hashCode() {
        return -1819278731;
    }

    @Override
    public String toString() {
        return "ButtCap";
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ButtCap2;
    }
}
