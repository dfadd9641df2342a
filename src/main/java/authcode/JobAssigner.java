/*
 * Static helper that writes a DateFormatter into an EnterAuthCodeFragment's uiLocalizator field.
 */
package authcode;

import app.ui.DateFormatter;

public abstract class JobAssigner {

    public static void assignJob(EnterAuthCodeFragment fragment, DateFormatter uiLocalizator) {
        fragment.uiLocalizator = uiLocalizator;
    }
}
