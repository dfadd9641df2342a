/*
 * Holds one id copied from this package's own R when the class initializes.
 */
package app.lifecycle.extras;

public abstract class AppResourceIds {
    public static int resId = R.id.action_skipTheFeedbackFragment_to_reviewInfoFlow;
}
