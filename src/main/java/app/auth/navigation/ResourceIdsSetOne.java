/*
 * Holds four consecutive int values as public static fields that any code can reassign.
 */
package app.auth.navigation;

public abstract class ResourceIdsSetOne {
    public static int firstId = 2131230896;
    public static int secondId = 2131230897;
    public static int thirdId = 2131230898;
    public static int fourthId = 2131230899;
}
