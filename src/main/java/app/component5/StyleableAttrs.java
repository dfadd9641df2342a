package app.component5;

/**
 * A styleable array holding one attribute ID. attrCount is never assigned, so it stays 0.
 */
public abstract class StyleableAttrs {
    public static int[] attrIds = {2130969101};
    public static int attrCount;
}
