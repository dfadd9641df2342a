/*
 * Holds two attribute-ID arrays, of three and two entries, alongside index fields valued 0, 1, 2,
 * 0 and 1.
 */
package res;

public abstract class StyleableIds {
    public static int attrIndex0 = 0;
    public static int attrIndex1 = 1;
    public static int attrIndex2 = 2;
    public static int attrIndex3 = 0;
    public static int attrIndex4 = 1;

    public static int[] attrsSet1 = new int[]{16842755, 16842960, 16842961};
    public static int[] attrsSet2 = new int[]{16842755, 16842961};
}
