/*
 * Holds the process-wide state of a 3-D Secure SDK wrapper: initialize must succeed before any
 * other call, and cleanup resets the state so initialize can run again. Initialize validates its
 * inputs, builds settings and a SessionManager, and runs an EnvironmentScanner whose findings
 * become the warnings. It then connects and collects device data into parameter entries, adding
 * one entry per warning, and in strict mode installs a crash handler. CreateTransaction and
 * getSDKVersion reconnect through the same session, and cleanup releases the entries the session
 * holds and empties its fields.
 */
package nts;

import android.content.Context;
import android.os.Looper;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKAlreadyInitializedException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKNotInitializedException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.cart.model.EventListener2;
import app.threeds.HeaderStore;
import app.threeds.TransactionHandle;
import app.threeds.TransportEventListener;
import app.threeds.Warning;

import challenge.ChallengeConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import crypto.CallbackForwarder;
import crypto.CloneableList;
import crypto.CryptoError;
import crypto.DebugGuard2;
import crypto.EnvironmentScanner;
import crypto.KeyValuePair;
import crypto.SecureConnection;
import crypto.SessionManager;
import crypto.ThreeDsServiceWrapper;
import crypto.WrappedCodeException;
import crypto.WrappedSDKException;

public class AppState implements ThreeDsServiceWrapper {

	public ChallengeConfig logger;
	/**
	 * Replaced by each initialize; cleanup empties its fields but keeps the object itself.
	 */
	public SessionManager session;
	public EventListener2 listener;
	public AppSettings settings;
	/**
	 * Scanner findings; null before initialize and after cleanup, which getWarnings turns into an
	 * empty list.
	 */
	public List<Warning> warnings;

	/**
	 * Gate checked by checkInitialized; it only becomes true on the last step of a successful
	 * initialize.
	 */
	public boolean initialized = false;

	/**
	 * Shared instance; initialize's warning loop calls setLogLevel on it rather than on this.
	 */
	public static final AppState INSTANCE = new AppState();

	public static final Charset UTF8 = StandardCharsets.UTF_8;

	public CallbackForwarder errorHandler;
	public Context context;

	public static final String logPrefix = StringTable.decodeSegment("", 0, 7, 108);
	public static final String infoTag = StringTable.decodeSegment("", 7, 10, 10);
	public static final String errorTag = StringTable.decodeSegment("", 17, 8, 62);

	/**
	 * Created on first use and reused afterwards, so reportError always has a forwarder.
	 */
	public CallbackForwarder getErrorHandler() {
		if (errorHandler == null) {
			errorHandler = new CallbackForwarder(null);
		}
		return errorHandler;
	}

	public void setLogLevel(int area, int level) {
	}

	public final void checkInitialized() {
		if (!this.initialized) {
			throw new SDKNotInitializedException(StringTable.decodeSegment("", 137, 31, 64));
		}
	}

	/**
	 * Dropped silently while no session exists, that is, before the first initialize.
	 */
	public void logInfo(String message) {
		SessionManager local = this.session;
		if (local != null) {
			local.log(1, message, infoTag);
		}
	}

	/**
	 * The numeric code becomes text by concatenation, so code 5 is sent as "5" along with the
	 * message.
	 */
	public void reportError(WrappedCodeException e) {
		String codeStr = "" + e.errorCode;
		String msg = e.getMessage();
		CallbackForwarder forwarder = this.getErrorHandler();
		forwarder.runtimeError(new CryptoError(codeStr, msg));
	}

	public void logError(String message) {
		SessionManager local = this.session;
		if (local != null) {
			local.log(1, message, errorTag);
		}
	}

	/**
	 * Cleans up and releases resources.
	 */
	@Override
	public void cleanup(Context context) throws SDKNotInitializedException {
		this.checkInitialized();
		ResourceCache.ENTRIES.clear();
		List<ParamEntry> entries;

		// clear local resources
		this.logger = null;
		this.warnings = null;

		// Non-null here because initialized can only be true after initialize has assigned a
		// session.
		SessionManager local = this.session;

		SecureConnection connection = local.connection;
		if (connection != null) {
			try {
				// Failures are swallowed so that the disconnect and release steps below still run.
				connection.processCommand(StringTable.decodeSegment("", 152, 19, 75));
			}
			catch (Exception e) {
				// ignored
			}
		}

		local.disconnect();

		// clear local resources
		entries = local.items;
		if (entries != null) {
			// Each entry's key and value are released before the list is cleared and dropped.
			int i = 0, size = entries.size();
			while (i < size) {
				KeyValuePair pair = local.items.get(i).params;
				pair.key.release();
				pair.value.release();
				i++;
			}
			local.items.clear();
			local.items = null;
		}

		local.parser = null;
		local.config = null;
		local.deviceId = null;
		local.context = null;

		// Resetting the gate lets initialize run again on the same instance.
		this.initialized = false;
		this.context = null;
	}

	@Override
	public TransactionHandle createTransaction(String dirServerID, String sdkVersion) throws InvalidInputException,
			SDKNotInitializedException, SDKRuntimeException {
		this.checkInitialized();
		// Runs before any connection work for the transaction.
		DebugGuard2.runChecks(-1);

		SessionManager local = this.session;
		// attempt connection
		local.ensureConnected();

		// prepare engine for transaction
		try {
			SecureConnection connection = local.connection;
			connection.getClass();

			try {
				// The license is checked once per connection; the flag is set only after the check
				// passes, so a failed check is retried on the next call.
				if (!connection.initialized) {
					connection.checkLicense();
					connection.initialized = true;
				}

				connection.engine.start();
			}
			catch (CryptoException engineException) {

				// Engine errors are wrapped here and wrapped again as WrappedSDKException below,
				// so callers only see the SDK exception type.
				throw new WrappedCodeException(engineException);
			}

			List<ParamEntry> entries = local.items;
			// Copies the device entries gathered by initialize into a CloneableList built on the
			// engine options; nothing is copied when there are none.
			if (entries != null && entries.size() > 0) {
				SecureConnection connection2 = local.connection;
				CloneableList destItems = new CloneableList(connection2.engine.options, false);
				destItems.clear();
				destItems.addAll(local.items);
			}

			SecureConnection connection2 = local.connection;
			String localDeviceId = local.deviceId;
			connection2.getClass();
			try {
				// Registers the device id stored in the session with the engine before the
				// transaction object is returned.
				connection2.engine.registry.register(localDeviceId);
			}
			catch (CryptoException e) {
				throw new WrappedCodeException(e);
			}
		}
		catch (WrappedCodeException e) {
			
            throw new WrappedSDKException(e);
		}

		// Built only from the two arguments; the engine state stays in the session's connection.
		ChallengeType transaction = new ChallengeType(dirServerID, sdkVersion);

		return transaction;
	}

	@Override
	public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException {
		this.checkInitialized();

		SessionManager local = this.session;
		local.ensureConnected();

		// The same connection info that initialize passes to DeviceInfoCollector.
		String info = local.connection.getInfo();
		return info;
	}

	@Override
	public List<Warning> getWarnings() {
		this.checkInitialized();

		List<Warning> temp = warnings;
		if (temp == null) {
			return new ArrayList<>();
		}
		// Returns a copy, so callers cannot change the stored list.
		return new ArrayList<>(temp);
	}

	@Override
	public void initialize(Context context, HeaderStore config, String key, ChallengeConfig logger, TransportEventListener transportListener, EventListener2 listener2) throws InvalidInputException,
			SDKAlreadyInitializedException, SDKRuntimeException {
		final AppState _this = this;
		// Checks run in this order and throw before any field is assigned.
		if (_this.initialized) {
			throw new SDKAlreadyInitializedException();
		}
		if (config == null) {
			throw new InvalidInputException(StringTable.decodeSegment("", 25, 35, 35));
		}

		if (context == null) {
			throw new InvalidInputException(StringTable.decodeSegment("", 60, 37, 50));
		}

		_this.context = context;

		AppSettings appSettings = new AppSettings(config);
		_this.settings = appSettings;

		_this.logger = logger;

		SessionManager local = _this.session;
		// The session read on the previous line is discarded, and a fresh SessionManager replaces
		// any earlier one.
		local = new SessionManager(context, transportListener, appSettings);
		_this.session = local;

		AppSettings settings = _this.settings;
		String signature = EnvironmentScanner.ID_SIGNATURE;
		Context context2 = context.getApplicationContext();
		EnvironmentScanner detector = new EnvironmentScanner(context2, settings);
		_this.warnings = detector.findings;

		// set log levels
		List<Warning> warnings = _this.warnings;
		if (warnings != null) {
			int i = 0, size = warnings.size();
			while (i < size) {
				// The index advances inside get, so each warning is read exactly once.
				String id = _this.warnings.get(i++).id();
				if (EnvironmentScanner.ID_SIGNATURE.equals(id)) {
					// Each recognised warning id maps to a fixed area and level pair; ids that
					// match none of the four are skipped.
					INSTANCE.setLogLevel(3, 1);
				}
				else if (EnvironmentScanner.ID_HOOK.equals(id)) {
					INSTANCE.setLogLevel(3, 2);
				}
				else if (EnvironmentScanner.ID_DEBUGGER.equals(id)) {
					INSTANCE.setLogLevel(3, 5);
				}
				else if (EnvironmentScanner.ID_EMULATOR.equals(id)) {
					INSTANCE.setLogLevel(2, 7);
				}
			}
		}

		SessionManager sManager = _this.session;
		warnings = _this.warnings;
		// attempt connection
		sManager.ensureConnected();

		AppSettings config2 = sManager.config;
		String id = sManager.deviceId;
		SecureConnection connection = sManager.connection;
		String key2 = connection.getInfo();
		// collect device data and prep for transaction
		DeviceInfoCollector info = new DeviceInfoCollector(context, config2, id, key2);
		List<ParamEntry> items = new ArrayList<ParamEntry>();

		// Thrown after the fields above are set, so initialized stays false while the new settings
		// and session remain in place.
		if (info.context == null) {
			throw new InvalidInputException(StringTable.decodeSegment("", 0, 26, 39));
		}
		// lower-case copy of the configured parameter names
		if (info.parameterNames == null && config2 != null) {
			List<String> names = config2.parameterNames;
			info.parameterNames = new ArrayList<>();
			for (String name : names) {
				info.parameterNames.add(name.toLowerCase());
			}
		}
		info.getApplicationData(items);
		if (warnings != null) {
			for (Warning warning : warnings) {
				// Each warning id becomes an entry with a null value, so findings travel with the
				// device data.
				items.add(new ParamEntry(warning.id(), null, 2, 3));
			}
		}
		// Kept for createTransaction to copy into the engine and for cleanup to release.
		sManager.items = items;

		if (_this.settings.strictMode) {
			// add custom exception handler
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable throwable) {
					// Message layout: fixed prefix, the localized message, a fixed separator, then
					// one stack frame per line.
					String message = StringTable.decodeSegment("", 97, 26, 68) + throwable.getLocalizedMessage() + StringTable.decodeSegment("", 123, 14, 8);
					StackTraceElement[] elements = throwable.getStackTrace();
					int i = 0;
					while (i < elements.length) {
						message = message + elements[i].toString() + "\n";
						i++;
					}

					AppState.this.logError(message);
					// Exits only when the crash is on the main thread; crashes on other threads
					// are logged and the process keeps running.
					if (Looper.myLooper() == Looper.getMainLooper()) {
						System.exit(2);
					}
				}
			});
		}
		// Set last, so any exception above leaves the SDK uninitialized and callable again.
		_this.initialized = true;
	}
}
