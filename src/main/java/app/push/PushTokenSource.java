/*
 * Supplies push tokens as AppTask results, either the default one or one per project id.
 */
package app.push;

import app.weldarel.AppTask;

public interface PushTokenSource {
    AppTask getPushToken();
    AppTask getTokenFor(String projectId);
}
