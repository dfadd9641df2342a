/*
 * One named int id, keep, held as a mutable static field.
 */
package app.ids;

public abstract class RawIds {
   public static int keep = 2131886094;
}
