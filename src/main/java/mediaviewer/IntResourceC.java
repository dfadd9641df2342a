/*
 * Holds three public static ints, none of them final, so all can be reassigned.
 */
package mediaviewer;

public abstract class IntResourceC {

    public static int firstResourceId = 2131427582;
    public static int secondResourceId = 2131429753;
    public static int thirdResourceId = 2131429882;

}
