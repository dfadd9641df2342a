/*
 * Holds a low/high pair read as unsigned bytes, their precomputed difference, and several short
 * arrays, and defines value equality and hashing over all seven fields. The arrays are stored by
 * reference and handed out by the getters, so changes to their contents change later equals and
 * hashCode results.
 */
package palette;

public class ColorRange {
    private int low;
    private int high;
    private int span;
    private short[][][] primaryLevels;
    private short[][][] secondaryLevels;
    private short[][] index;
    private short[] values;

    public ColorRange(byte low, byte high, short[][][] primaryLevels,
                      short[][][] secondaryLevels, short[][] index, short[] values) {
        // Masking with 0xff reads the byte as unsigned, so (byte) -56 becomes 200; low and high
        // therefore lie between 0 and 255.
        this.low = low & 0xff;
        this.high = high & 0xff;
        // span can be negative when high is below low, for example low 200 and high 10 give -190.
        this.span = this.high - this.low;
        this.primaryLevels = primaryLevels;
        this.secondaryLevels = secondaryLevels;
        this.index = index;
        this.values = values;
    }

    public short[][][] getPrimaryLevels() {
        return primaryLevels;
    }
    public short[][][] getSecondaryLevels() {
        return secondaryLevels;
    }
    public short[] getValues() {
        return values;
    }
    public short[][] getIndex() {
        return index;
    }
    public int getSpan() {
        return span;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object == null || object instanceof ColorRange == false) {
            result = false;
        } else {
            ColorRange that = (ColorRange) object;
            // Equality needs all three ints to match and every array field to pass its helper
            // check, reading the other object through its getters.
            if (this.low == that.getLow() &&
                    this.high == that.getHigh() &&
                    this.span == that.getSpan() &&
                    oD.a_2.k(this.primaryLevels, that.getPrimaryLevels()) &&
                    oD.a_2.k(this.secondaryLevels, that.getSecondaryLevels()) &&
                    oD.a_2.j(this.index, that.getIndex()) &&
                    oD.a_2.i(this.values, that.getValues()))
                result = true;
        }
        return result;
    }

    public int getLow() {
        return low;
    }

    public int getHigh() {
        return high;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them, with multiplier 37 and wrapping
        // int arithmetic; for example low 1, high 2, span 1 give 37 * (37 * 1 + 2) + 1 = 1444
        // before the array terms are added.
        int result = low;
        result = 37 * result + high;
        result = 37 * result + span;
        result = 37 * result + DD.a_2.N(primaryLevels);
        result = 37 * result + DD.a_2.N(secondaryLevels);
        result = 37 * result + DD.a_2.M(index);
        result = 37 * result + DD.a_2.L(values);

        return result;
    }
}
