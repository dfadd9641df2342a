/*
 * Exposes one mutable static int used as the main layout identifier.
 */
package app.res3;

public abstract class ResourceIds {
   public static int mainLayout = 2131429904;
}
