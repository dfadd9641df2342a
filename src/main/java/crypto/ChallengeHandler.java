/*
 * Implements a transaction handle for a challenge flow. It builds and caches authentication
 * request parameters from the shared SDK session. It also shows a loading dialog while challenge
 * data is pushed into that session, and launches the challenge activity when the session
 * validates. All work goes through the singleton TransactionSdk and its SessionManager, and close
 * clears the cached parameters and the dialog before disconnecting. When DebugGuard.detected is
 * false, the request and challenge methods only set the log level, and the request method returns
 * null.
 */
package crypto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import threeds.AppStateInfoWrapper;
import app.threeds.AuthCallback;
import app.threeds.AuthRequestInfo;
import app.threeds.TransactionHandle;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.util.Objects;

public class ChallengeHandler implements TransactionHandle {
    public final String transactionId;
    public final String messageVersion;
    /**
     * Created on first use by getProgressView or by the UI runnable in doChallenge, and dismissed
     * and set to null by close.
     */
    public LoadingDialog progressDialog;
    /**
     * Cached result of getAuthenticationRequestParameters. It stays null until first built, and
     * close resets it so the next call rebuilds it.
     */
    public AuthRequestParameters authRequestParameters;

    public ChallengeHandler(String transactionId, String messageVersion) {
        this.transactionId = transactionId;
        this.messageVersion = messageVersion;
    }

    /**
     * Builds the parameters once and returns the cached object on later calls. The message version
     * is sent and the profile is applied for the transaction id before the connection value and
     * the three query results are read.
     */
    @Override
    public AuthRequestInfo getAuthenticationRequestParameters() throws SDKRuntimeException {
        if (DebugGuard.detected) {
            if (authRequestParameters == null) {
                String str;
                TransactionSdk transactionSdk = TransactionSdk.INSTANCE;
                transactionSdk.checkInitialized();
                SessionManager sessionManager = transactionSdk.session;
                sessionManager.ensureConnected();
                DebugGuard2.runChecks(8);
                String readValue;
                String query;
                String query2;
                String query3;
                try {
                    sessionManager.query(ChallengeHelper.decodeSegment("", 0, 16, 31) + messageVersion);
                    sessionManager.applyProfile(transactionId);
                    SecureConnection connection = sessionManager.connection;
                    // str stays empty when there is no connection and is filled from the engine
                    // output after the try block.
                    str = "";
                    // Without a connection readValue is an empty string rather than null, so
                    // AuthRequestParameters receives empty strings for both engine values.
                    if (connection == null) {
                        readValue = "";
                    } else {
                        try {
                            // The connection is prepared once, on first read
                            if (!connection.prepared) {
                                connection.prepare();
                                connection.prepared = true;
                            }
                            readValue = connection.engine.readValue();
                        } catch (EngineException engineException) {
                            // Engine failures are wrapped so that the outer catch handles them the
                            // same way as session query failures.
                            throw new WrappedCodeException(engineException);
                        }
                    }
                    query = sessionManager.query(ChallengeHelper.decodeSegment("", 16, 10, 127));
                    query2 = sessionManager.query(ChallengeHelper.decodeSegment("", 26, 21, 60));
                    query3 = sessionManager.query(ChallengeHelper.decodeSegment("", 47, 18, 117));
                } catch (WrappedCodeException e) {
                    // A failure is logged with its text and rethrown as WrappedSDKException.
                    // Nothing is cached, so a later call starts over.
                    TransactionSdk.INSTANCE.logInfo(ChallengeHelper.decodeSegment("", 65, 25, 17) + e.toString());
                    throw new WrappedSDKException(e);
                }
                String endpoint = sessionManager.getEndpoint();
                SecureConnection secureConnection = sessionManager.connection;
                if (secureConnection != null) {
                    str = secureConnection.engine.output.value.toString();
                }
                // The constructor receives the engine output between the second and third query
                // results, so keep this argument order if either side changes.
                authRequestParameters = new AuthRequestParameters(endpoint, query, query2, str, query3, messageVersion, readValue);
            }
            return authRequestParameters;
        }
        // With the flag false, only the log level is set and null is returned, so callers must
        // handle a null result.
        TransactionSdk.INSTANCE.setLogLevel(3, 3);
        return null;
    }

    @Override
    public void close() {
        // The log step tolerates a null session, but the disconnect at the end calls
        // checkInitialized first and then uses the session directly.
        TransactionSdk transactionSdk = TransactionSdk.INSTANCE;
        String decodeSegment = ChallengeHelper.decodeSegment("", 288, 18, 28);
        SessionManager sessionManager = transactionSdk.session;
        if (sessionManager != null) {
            sessionManager.log(2, decodeSegment, TransactionSdk.logPrefix);
        }
        // Clearing the cache makes the next request call rebuild the parameters from the session.
        authRequestParameters = null;
        LoadingDialog loadingDialog = progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        progressDialog = null;
        TransactionSdk.INSTANCE.checkInitialized();
        TransactionSdk.INSTANCE.session.disconnect();
    }

    /**
     * Creates the dialog once and reuses it afterwards. The same construction is repeated inside
     * the UI runnable in doChallenge, so a change to dialog setup must be made in both places.
     */
    public ProgressDialog getProgressView(Activity activity) throws InvalidInputException {
        if (progressDialog == null) {
            TransactionSdk transactionSdk = TransactionSdk.INSTANCE;
            String decodeSegment = ChallengeHelper.decodeSegment("", 262, 26, 64);
            SessionManager sessionManager = transactionSdk.session;
            if (sessionManager != null) {
                sessionManager.log(2, decodeSegment, TransactionSdk.logPrefix);
            }
            AppSettings appSettings = transactionSdk.settings;
            boolean z = appSettings.enableLogging;
            boolean z2 = appSettings.allowFallback;
            String id = transactionId;
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            // With caching enabled the dialog gets a displayDelay of 2000; otherwise LoadingDialog
            // keeps whatever default it has.
            if (transactionSdk.settings.enableCache) {
                loadingDialog.displayDelay = 2000;
            }
            loadingDialog.allowFallback = z2;
            loadingDialog.enableLogging = z;
            loadingDialog.transactionId = id;
            loadingDialog.configured = true;
            progressDialog = loadingDialog;
        }
        return progressDialog;
    }

    @Override
    public void doChallenge(final Activity activity, AppStateInfoWrapper appStateInfoWrapper, AuthCallback authCallback, int i) throws InvalidInputException, SDKRuntimeException {
        // Values below 5 are rejected before any other work: 4 throws and 5 proceeds. An accepted
        // value is sent to the session as the last query.
        if (i < 5) {
            throw new InvalidInputException(ChallengeHelper.decodeSegment("", 90, 48, 56));
        }
        if (DebugGuard.detected) {
            DebugGuard2.runChecks(4);
            TransactionSdk transactionSdk = TransactionSdk.INSTANCE;
            // The error handler is replaced on every call, so errors reported later go to this
            // call's callback.
            transactionSdk.errorHandler = new CallbackForwarder(authCallback);
            boolean sessionValid;
            try {
                // runOnUiThread posts dialog creation and show to the UI thread. When this method
                // is called from another thread, the session work below does not wait for the
                // dialog.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChallengeHandler challengeHandler = ChallengeHandler.this;
                        if (challengeHandler.progressDialog == null) {
                            TransactionSdk transactionSdk2 = TransactionSdk.INSTANCE;
                            String decodeSegment = ChallengeHelper.decodeSegment("", 262, 26, 64);
                            SessionManager sessionManager = transactionSdk2.session;
                            if (sessionManager != null) {
                                sessionManager.log(2, decodeSegment, TransactionSdk.logPrefix);
                            }
                            AppSettings appSettings = transactionSdk2.settings;
                            boolean enableLogging = appSettings.enableLogging;
                            boolean allowFallback = appSettings.allowFallback;
                            String id = challengeHandler.transactionId;
                            LoadingDialog loadingDialog = new LoadingDialog(activity);
                            if (transactionSdk2.settings.enableCache) {
                                loadingDialog.displayDelay = 2000;
                            }
                            loadingDialog.allowFallback = allowFallback;
                            loadingDialog.enableLogging = enableLogging;
                            loadingDialog.transactionId = id;
                            loadingDialog.configured = true;
                            challengeHandler.progressDialog = loadingDialog;
                        }
                        challengeHandler.progressDialog.show();
                    }
                });
                try {
                    transactionSdk.checkInitialized();
                    SessionManager sessionManager = transactionSdk.session;
                    String e = appStateInfoWrapper.getSignedContent();
                    sessionManager.query(ChallengeHelper.decodeSegment("", 138, 15, 50) + Objects.toString(appStateInfoWrapper.getServerTransactionId(), ""));
                    // Non-empty signed content is dispatched on its own. Otherwise the transaction
                    // id, reference number and return URL are sent one by one and dispatch gets
                    // null. Objects.toString turns null fields into empty strings.
                    if (e != null && e.length() != 0) {
                        sessionManager.dispatch(e);
                    } else {
                        sessionManager.query(ChallengeHelper.decodeSegment("", 153, 17, 6) + Objects.toString(appStateInfoWrapper.getTransactionId(), ""));
                        sessionManager.query(ChallengeHelper.decodeSegment("", 170, 20, 44) + Objects.toString(appStateInfoWrapper.getReferenceNumber(), ""));
                        sessionManager.query(ChallengeHelper.decodeSegment("", 190, 17, 101) + Objects.toString(appStateInfoWrapper.getReturnUrl(), ""));
                        sessionManager.dispatch((String) null);
                    }
                    sessionManager.query(ChallengeHelper.decodeSegment("", 207, 14, 37) + i);
                } catch (WrappedCodeException e2) {
                    // A session failure is logged and handed to reportError, and then the method
                    // returns. The finally block still dismisses the dialog, and no activity
                    // starts.
                    TransactionSdk.INSTANCE.logInfo(ChallengeHelper.decodeSegment("", 221, 41, 66) + e2.toString());
                    TransactionSdk.INSTANCE.reportError(e2);
                    return;
                }
                // validateSession is given a null Handler, and its boolean decides whether the
                // challenge activity is started.
                sessionValid = ChallengeActivity.validateSession((Handler) null);
            } finally {
                // Dismissal is posted from finally so the dialog is hidden on success, on the
                // early return and on any thrown exception.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog loadingDialog = ChallengeHandler.this.progressDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
            if (sessionValid) {
                // The activity is started only after the dismissal has been posted and only when
                // validation succeeded.
                activity.startActivity(ChallengeHelper.createChallengeIntent(activity));
            }
        } else {
            TransactionSdk.INSTANCE.setLogLevel(3, 3);
        }
    }

    /**
     * Reads the engine input value from the session's connection, using an empty string when there
     * is no connection, and maps it to a PromptType.
     */
    public static PromptType getPromptType() {
        TransactionSdk transactionSdk = TransactionSdk.INSTANCE;
        transactionSdk.checkInitialized();
        SecureConnection secureConnection = transactionSdk.session.connection;
        String str = "";
        String obj = secureConnection == null ? "" : secureConnection.engine.input.value.toString();
        if (str.equals(obj)) {
            return PromptType.TEXT;
        }
        if (str.equals(obj)) {
            return PromptType.SINGLE_SELECT;
        }
        if (str.equals(obj)) {
            return PromptType.MULTI_SELECT;
        }
        if (str.equals(obj)) {
            return PromptType.OOB;
        }
        if (str.equals(obj)) {
            return PromptType.HTML;
        }
        // A value that matches none of the checks is logged with the value appended and yields
        // INVALID.
        transactionSdk.logError(ChallengeHelper.decodeSegment("", 306, 16, 8) + obj);
        return PromptType.INVALID;
    }
}
