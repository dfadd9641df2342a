/*
 * Declares one operation that turns an Android Context into an ExternalIntentHandler.
 */
package app.inject.binding;

import android.content.Context;

import app.launch.ExternalIntentHandler;

public interface ContextBinder {

    ExternalIntentHandler bind(Context context);
}
