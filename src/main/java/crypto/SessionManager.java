/*
 * Manages one engine connection for an Android app: it opens a SecureConnection, runs configured
 * commands around an app-tag command, applies JSON profiles, dispatches JSON messages, forwards
 * log events to a TransportEventListener and derives a persistent device id. The constructor
 * connects first and then resolves the device id, which uses the connection to compute a digest
 * kept in private SharedPreferences. Methods that call ensureConnected reconnect after disconnect,
 * while the setters, getEndpoint, query and dispatch return or do nothing when no connection
 * exists.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.threeds.TransportEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.UUID;
import nts.AppState;

public class SessionManager implements TextListener {
	public AppSettings config;
	public ConfigParser parser;
	public SecureConnection connection;
	public Context context;
	public List<SessionItem> items;
	public final TransportEventListener logger;
	public String deviceId;
	public static final String appTag = StringTable.decodeSegment("", 0, 29, 78);
	public static final String PREFS_NAME = StringTable.decodeSegment("", 29, 23, 52);
	/**
	 * The four preference keys below are written and removed together, so a stored id is only
	 * meaningful with its matching version, info and check values.
	 */
	public static final String KEY_INSTANCE = StringTable.decodeSegment("", 52, 19, 31);
	public static final String KEY_HASH = StringTable.decodeSegment("", 71, 21, 92);
	public static final String KEY_VERSION = StringTable.decodeSegment("", 92, 21, 38);
	public static final String KEY_CHECK = StringTable.decodeSegment("", 113, 21, 5);
	
	/**
	 * Does nothing without a connection; engine failures are rethrown as WrappedCodeException.
	 */
	public void setVerbose(boolean verbose) throws WrappedCodeException {
		if (connection != null) {
			try {
				connection.engine.verbose = verbose;
			} catch (EngineException e) {
				throw new WrappedCodeException(e);
			}
		}
	}
	
	public void setServerAddress(String address) throws WrappedCodeException {
		if (connection != null) {
			try {
				connection.engine.serverAddress.setValue(address);
			} catch (EngineException e) {
				throw new WrappedCodeException(e);
			}
		}
	}
	
	public String getEndpoint() {
		return connection == null ? "" : connection.engine.endpoint.value.toString();
	}
	
	/**
	 * Falls back to 300 when the command result is not a number or the connection is null, since
	 * the NullPointerException is caught too.
	 */
	public int getTimeoutSeconds() {
		int val = 300;
		try {
			val = Integer.parseInt(connection.processCommand(StringTable.decodeSegment("", 196, 22, 72)));
		} catch (Exception e) {
			// swallow
		}
		return val;
	}
	
	/**
	 * Context is assigned before connect and resolveDeviceId because both read it.
	 */
	public SessionManager(Context ctx, TransportEventListener listener, AppSettings settings) {
		context = ctx;
		logger = listener;
		config = settings;
		parser = new ConfigParser(settings);
		connect(ctx, settings.getEndpoint());

		deviceId = resolveDeviceId();
	}
	
	public void applyProfile(String json) throws WrappedCodeException {
		ensureConnected();
		try {
			connection.engine.profileData.setValue(json);
		} catch (EngineException e) {
			throw new WrappedCodeException(e);
		}
		// profileData is set even for null or empty input, which then skips node and routing
		// updates.
		if (json == null || json.length() == 0) return;

		try {
			// The node store is cleared before readNodes runs, then each parsed node is added; a
			// parse failure is reported with the offending JSON appended.
			new CloneableWrapperList(connection.engine.nodeStore, false).clear();

			for (ValueHolder node : (ArrayList<ValueHolder>) (ArrayList) parser.readNodes(json)) {
				new CloneableWrapperList(connection.engine.nodeStore, false).add(node);
			}
		} catch (WrappedCodeException e) {
			throw new WrappedSDKException(StringTable.decodeSegment("",218,24,108) + json, e);
		}
		
		try {
			ValueHolder routingNode = parser.extractRoutingNode(json);
			try {
				connection.engine.routingNode = routingNode.value;
			} catch (EngineException e) {
				throw new WrappedCodeException(e);
			}
		} catch (WrappedCodeException e) {
			throw new WrappedSDKException(StringTable.decodeSegment("",242,33,106) + json, e);
		}
	}
	
	/**
	 * The order matters: entries matching the prefix run before the app-tag command, the rest
	 * after it, then two queries, then the log level is read.
	 */
	public final void connect(Context ctx, String endpoint) {
		connection = new SecureConnection(ctx, endpoint);
		applyCommands(true);

		// register this manager as the connection's listener
		synchronized (this) {
			try {
				connection.configureSession(this);
			} catch (TooManyListenersException e) {
			}
		}
		
		try {
			connection.processCommand(StringTable.decodeSegment("", 312, 19, 74) + appTag);
		} catch (WrappedCodeException e) {
			throw new WrappedSDKException(e);
		}
		applyCommands(false);
		
		try {
			query(StringTable.decodeSegment("", 0, 18, 23));
			query(StringTable.decodeSegment("", 18, 22, 6));
		} catch (WrappedCodeException e) {
			throw new WrappedSDKException(e);
		}
		
		try {
			// A non-numeric result leaves logLevel at its previous value.
			logLevel = Integer.parseInt(connection.processCommand(StringTable.decodeSegment("", 331, 8, 110)));
		} catch (WrappedCodeException e) {
			throw new WrappedSDKException(e);
		} catch (NumberFormatException e) {
		}
	}
	
	public void ensureConnected() {
		if (connection == null) {
			// Reconnects with config.serverUrl, while the constructor uses settings.getEndpoint().
			connect(context, config.serverUrl);
		}
	}
	
	public void disconnect() {
		if (connection != null) {
			try {
				// Errors from the closing command are ignored so the connection is always dropped.
				connection.processCommand(StringTable.decodeSegment("", 134, 18, 86));
			} catch (Exception e) {
				// swallow
			}
			connection = null;
		}
	}
	
	/**
	 * Runs only the entries whose prefix test equals early, so connect's two calls together run
	 * each entry once; a failing entry aborts with InvalidInputException naming it.
	 */
	public final void applyCommands(boolean early) {
		List<String> entries = config.allowedHosts;
		if (entries == null) return;
		for (String entry : entries) {
			if (early == entry.startsWith(StringTable.decodeSegment("", 275, 4, 117))) {
				try {
					connection.processCommand(entry);
				} catch (WrappedCodeException e) {
					throw new InvalidInputException(StringTable.decodeSegment("", 279, 33, 103) + entry, e);
				}
			}
		}
	}
	
	public void dispatch(String json) throws WrappedCodeException {
		if (connection != null) {
			try {
				// initialized is set only after initialize returns, so a failed initialize is
				// retried on the next dispatch.
				if (!connection.initialized) {
					connection.initialize();
					connection.initialized = true;
				}
				connection.engine.dispatch(json);
			} catch (EngineException e) {
				throw new WrappedCodeException(e);
			}
		}
	}

	/**
	 * Starts at 0, so before connect reads a value only level-0 messages pass log's filter.
	 */
	public int logLevel;
	
	public void log(int level, String source, String content) {
		// A message passes when its level is at most logLevel; with logLevel 2, levels 0 to 2 are
		// forwarded and 3 is dropped.
		if (logger != null && logLevel >= level) {
			try {
				logger.fireLog(level, source, content);
			} catch (Exception e) {
				// prevent logging errors from affecting program execution
			}
		}
	}
	
	/**
	 * Error events always go out at level 1, ignoring logLevel.
	 */
	public void logEvent(ErrorEvent event) {
		if (logger != null) {
			logger.fireLog(1, (StringTable.decodeSegment("", 423, 15, 5) + event.errorCode + "") + event.errorDescription, AppState.errorTag);
		}
	}
	
	public String query(String command) throws WrappedCodeException {
		return connection == null ? "" : connection.processCommand(command);
	}
	
	public final String resolveDeviceId() {
		String appVersion = "";
		try {
			// Any lookup failure leaves the version as an empty string.
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			//set empty/default version
		}

		ensureConnected();
		String licenseInfo = connection.getInfo();

		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String instance = prefs.getString(KEY_INSTANCE, null);
		String storedVersion = prefs.getString(KEY_VERSION, null);
		String storedHash = prefs.getString(KEY_HASH, null);
		String storedCheck = prefs.getString(KEY_CHECK, null);

		// a stored id is only reused while version, info and checksum still match
		if (storedVersion != null && storedHash != null
				&& appVersion.equals(storedVersion) && licenseInfo.equals(storedHash)) {

			if (instance != null && storedCheck != null) {
				String checkDigest = computeDigest(instance, storedVersion, storedHash);
				if (checkDigest.equals(storedCheck)) {
					return instance;
				}
			}

			prefs.edit().remove(KEY_INSTANCE).commit();
			prefs.edit().remove(KEY_VERSION).commit();
			prefs.edit().remove(KEY_HASH).commit();
			prefs.edit().remove(KEY_CHECK).commit();
			throw new SDKRuntimeException(StringTable.decodeSegment("",339,25,81));
		}

		// Reached when nothing is stored or the app version or info changed, so a version update
		// yields a fresh id.
		String newInstance = UUID.randomUUID().toString().toLowerCase();
		String digest = computeDigest(newInstance, appVersion, licenseInfo);

		prefs.edit().putString(KEY_INSTANCE, newInstance).commit();
		prefs.edit().putString(KEY_VERSION, appVersion).commit();
		prefs.edit().putString(KEY_HASH, licenseInfo).commit();
		prefs.edit().putString(KEY_CHECK, digest).commit();
		return newInstance;
	}

	public final String computeDigest(String instanceId, String version, String info) {
		// The digest is whatever the connection returns for the prefix followed by id, version and
		// info concatenated, so any change to one of them changes the input.
		String input = StringTable.decodeSegment("", 364, 20, 116) + instanceId + version + info;
		try {
			return connection.processCommand(input);
		} catch (WrappedCodeException e) {
			throw new SDKRuntimeException(StringTable.decodeSegment("",384,39,36));
		}
	}

	/**
	 * Returns the first non-empty value of primaryHash, then secondaryHash, otherwise sessionHash,
	 * which may itself be empty.
	 */
	public String getPrimaryIdentifier() {
		ensureConnected();
		String value = connection.engine.primaryHash.value.toString();
		if (value.length() > 0) return value;
		value = connection.engine.secondaryHash.value.toString();
		if (value.length() > 0) return value;
		return connection.engine.sessionHash.value.toString();
	}

	/**
	 * Same fallback order over the tertiary, quaternary and quinary values.
	 */
	public String getSecondaryIdentifier() {
		ensureConnected();
		String value = connection.engine.tertiaryHash.value.toString();
		if (value.length() > 0) return value;
		value = connection.engine.quaternaryHash.value.toString();
		if (value.length() > 0) return value;
		return connection.engine.quinaryHash.value.toString();
	}
}
