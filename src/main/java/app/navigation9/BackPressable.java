/*
 * A callback contract for objects that react to a back press.
 */
package app.navigation9;

public interface BackPressable {
    void onBackPressed();


    abstract class BackPressHelper {
        public static void attach(BackPressable backPressable) {
        }
    }


}
