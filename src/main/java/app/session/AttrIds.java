/*
 * Holds eight int values in public static fields that are not final, so callers read them at run
 * time and any code may reassign them.
 */
package app.session;

public abstract class AttrIds {
    public static int attrA = 2130771999;
    public static int attrB = 2130772000;
    public static int attrC = 2130772001;
    public static int attrD = 2130772002;
    public static int attrE = 2130772003;
    public static int attrF = 2130772004;
    public static int attrG = 2130772039;
    public static int attrH = 2130772040;
}
