/*
 * Writes messages to the shared logger under the WAF tag, and log delegates to it.
 */
package app.waf;

import logging.Logger;

public abstract class WafLogger {
    private static final void logToWaf(final String message) {
        Logger.tag("WAF").log(message);
    }

    public static final void log(String message) {
        logToWaf(message);
    }
}
