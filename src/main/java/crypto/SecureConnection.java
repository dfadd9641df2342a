/*
 * Wraps a TransferSession engine, registered as its packet listener, and relays the engine's
 * callbacks to a SessionManager and its TransportEventListener. The constructor creates the engine
 * and applies blank defaults. The first processCommand call runs checkLicense before handing the
 * command to the engine, and later calls go straight through. If the key check fails while a
 * Context is set, and the message matches neither of two StringTable texts, a blocking dialog
 * built from errorHeader and errorFooter is shown instead of an exception. Listener failures in
 * the fire methods are reported back to the engine as a ChannelException with code -1.
 */
package crypto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.threeds.TransportEventListener;

import java.io.Serializable;

public class SecureConnection
  implements PacketListener, Serializable
{
  public TransferSession engine = null;
  /**
   * Not serialized, so after deserialization it is null and every fire method does nothing until
   * it is set again.
   */
  public transient TextListener session = null;
  public String licenseKey = null;
  /**
   * Once true, processCommand no longer calls checkLicense.
   */
  public boolean initialized = false;
  /**
   * Start of the license warning text; a processCommand call with the matching prefix replaces it.
   */
  public String errorHeader = StringTable.getLiteralAt(0, 25, 41);
  /**
   * End of the license warning text; it can be replaced through processCommand in the same way as
   * errorHeader.
   */
  public String errorFooter = StringTable.getLiteralAt(25, 17, 57);
  /**
   * Needed only to build the warning dialog; checkLicense clears it in its finally block, so any
   * later failing check rethrows.
   */
  public Context context;
  
  public SecureConnection()
  {
    this(null, null);
  }
  
  public String getInfo()
  {
    int i = ProtocolBase.startIndex;
    return StringTable.decodeSegment("", 10, 38, 59);
  }
  
  public final void checkLicense() {
    
		try {
			KeyVerifier.load(14, SecureConnection.class, licenseKey);
		} catch (RuntimeException e) {
			e.getMessage();
			// Without a Context no dialog can be built, so the failure propagates.
			if (context == null) {
				throw e;
			}
			// A failure whose message contains either StringTable text is always rethrown and
			// never turned into a dialog.
			if (e.getMessage().contains(StringTable.decodeSegment("", 42, 6, 5) + "")
					|| e.getMessage().contains(StringTable.decodeSegment("", 48, 6, 78) + "")) {
				throw e;
			} else {
				String str = errorHeader + "\r\n";
				str += StringTable.decodeSegment("", 54, 62, 69);
				str += StringTable.decodeSegment("", 116, 70, 31); 
				str += StringTable.decodeSegment("", 186, 67, 79);
				str += StringTable.decodeSegment("", 253, 13, 44) + errorFooter + "";
				showDialog(str);
				// After the warning is dismissed, the caller continues as if the check had passed.
				initialized = true;
			}
		} finally {
			// Runs on success, rethrow and dialog alike, so at most one warning dialog comes from
			// a given Context.
			context = null;
		}
  }
  
  public SecureConnection(Context context, String license)
  {
    licenseKey = license;
    this.context = context;
    try {
      // Both listener arguments are this instance, so engine callbacks arrive at the fire methods
      // below.
      engine = new TransferSession(this, this);
      // The flag brackets the default setters and is reset after the try, even when a setter
      // throws ChannelException.
      engine.configuring = true;
      if (engine.hasLooperOption()) {
        // Looper events are enabled only when the constructing thread already has a Looper.
        engine.setLooperEvents(Looper.myLooper() != null);
      }
      engine.setHost("");
      engine.setUser("");
      engine.setPassword("");
      engine.setSecure(false);
      engine.setProxyHost("");
      engine.setProxyUser("");
      engine.setTimeout(30);
      engine.setKeepAlive(false);
      engine.setLocalHost("");
    }
    catch (ChannelException ignored) {}
    
    engine.configuring = false;
  }
    
  // Without a looper on this thread, a temporary one is run until the dialog is dismissed.
  public final void showDialog(final String message)
  {
    boolean needsLooper = Looper.myLooper() == null;
    if (needsLooper) {
      Looper.prepare();
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // The Handler binds to this thread's Looper, which exists by now even if prepare just created
    // it.
    final Handler handler = new Handler();
    final boolean quitLooper = needsLooper;
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (quitLooper) {
          // Quitting is posted to the queue, so it runs only after this click callback has
          // returned.
          handler.post(new Runnable()
          {
            @Override
            public void run() {
              Looper.myLooper().quit();
            }
          });
        }
      }
    };
    builder.setMessage(message).setCancelable(false).setPositiveButton("", onClickListener);
    if (needsLooper)
    {
      // Showing runs as the first message of the loop started below; loop() then blocks this call
      // until the button click posts quit.
      handler.post(new Runnable()
      {
        @Override
        public void run() {
          builder.show();
        }
      });
      Looper.loop();
      StringTable.decodeSegment("", 266, 3, 84); StringTable.decodeSegment("", 269, 14, 15);
    }
    else {
      builder.show();
    }
  }
  
  @Override
  public void fireMessage(int code, String text)
  {
    if (session != null) {
      // The code and text are passed to the session's logEvent, not to the TransportEventListener.
      ErrorEvent errorEvent = new ErrorEvent(this);
      errorEvent.code = code;
      errorEvent.message = text;
      try {
        ((SessionManager) session).logEvent(errorEvent);
      } catch (Throwable e) {
        // A failing logEvent, including a session that is not a SessionManager, is reported to the
        // engine with code -1 and the cause's message appended.
        ChannelException error = new ChannelException(e, -1, StringTable.decodeSegment("", 444, 56, 52) + e.getMessage());
        engine.reportError((Exception) error);
      }
    }
  }
  
  public String processCommand(String command)
    throws WrappedCodeException
  {
    try
    {
      // Commands with these prefixes only change the warning text; they return at once and never
      // reach the engine or the license check. Every occurrence of the text from the second
      // StringTable entry is removed.
      if ((command != null) && (command.startsWith(StringTable.decodeSegment("", 283, 9, 7)))) {
        errorHeader = command.replace(StringTable.decodeSegment("", 292, 9, 79), "");
        return "";
      }
      if ((command != null) && (command.startsWith(StringTable.decodeSegment("", 301, 8, 10)))) {
        errorFooter = command.replace(StringTable.decodeSegment("", 309, 8, 118), "");
        return "";
      }
      // The license is checked on the first engine command. A rethrown failure leaves initialized
      // false, so the next command checks again, and it then rethrows, since context has been
      // cleared.
      if (initialized == false)
      {
        checkLicense();
        initialized = true;
      }
      
      return engine.execute(command);
    } catch (ChannelException error) {
      // Engine errors leave this method as WrappedCodeException.
      throw new WrappedCodeException(error);
    }
  }
  
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      if (engine != null) {
        // Engine toggle runs at collection time; a ChannelException from it is wrapped, and
        // super.finalize still runs.
        engine.toggle();
      }
    } catch (ChannelException error) {
      throw new WrappedCodeException(error);
    } finally {
      super.finalize();
    }
  }
  
  @Override
  public void fireDataPacketIn(byte[] data)
  {
    if (session != null) {
      new CryptoEvent(this).payload = data;
      try {
        TransportEventListener listener = ((SessionManager) session).logger;
        if (listener != null)
          listener.fireDataPacketIn(data);
      } catch (Throwable e) {
        // A listener failure is logged through the session's logEvent and also reported to the
        // engine, with the event code taken from the new ChannelException.
        ChannelException error = new ChannelException(e, -1, StringTable.decodeSegment("", 317, 63, 48) + e.getMessage());
        ErrorEvent errorEvent = new ErrorEvent(this);
        errorEvent.code = error.code;
        errorEvent.message = error.getMessage();
        ((SessionManager) session).logEvent(errorEvent);
        engine.reportError((Exception) error);
      }
    }
  }
  
  @Override
  public void fireDataPacketOut(byte[] data)
  {
    if (session != null) {
      new DataEvent(this).data = data;
      try { 
        TransportEventListener listener = ((SessionManager) session).logger;
        if (listener != null) {
          listener.fireDataPacketOut(data);
        }
      } catch (Throwable e) {
        // Same handling as for incoming packets, with its own StringTable prefix.
        ChannelException error = new ChannelException(e, -1, StringTable.decodeSegment("", 380, 64, 50) + e.getMessage());
        ErrorEvent errorEvent = new ErrorEvent(this);
        errorEvent.code = error.code;
        errorEvent.message = error.getMessage();
        ((SessionManager) session).logEvent(errorEvent);
        engine.reportError((Exception) error);
      }
    }
  }
  
  @Override
  public void fireLog(int level, String text, String type)
  {
    if (session != null) {
      // level goes to code, text to detail and type to message.
      StatusEvent statusEvent = new StatusEvent(this);
      statusEvent.code = level;
      statusEvent.detail = text;
      statusEvent.message = type;
      try { 
        TransportEventListener listener = ((SessionManager) session).logger;
        if (listener != null) {
          listener.fireLog(level, text, type);
        }
      } catch (Throwable e) {
        ChannelException error = new ChannelException(e, -1, StringTable.decodeSegment("", 500, 54, 97) + e.getMessage());
        ErrorEvent errorEvent = new ErrorEvent(this);
        errorEvent.code = error.code;
        errorEvent.message = error.getMessage();
        ((SessionManager) session).logEvent(errorEvent);
        engine.reportError((Exception) error);
      }
    }
  }
  
  @Override
  public void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept)
  {
    if (session != null) {
      ProgressEvent authEvent = new ProgressEvent(this);
      authEvent.data = certEncoded;
      authEvent.title = certSubject;
      authEvent.detail = certIssuer;
      authEvent.reason = status;
      // handled starts as the caller's decision, so with no listener, or when the listener throws,
      // accept[0] keeps its value.
      boolean accepted = authEvent.handled = accept[0]; 
      try {
        TransportEventListener listener = ((SessionManager) session).logger;
        if (listener != null) {
          // The listener gets its own one-element copy. For example, with accept[0] false, a
          // listener that sets arguments[0] to true makes accept[0] true at the end.
          boolean[] arguments = new boolean[]{accepted};
          listener.fireSSLServerAuthentication(certEncoded, certSubject, certIssuer, status, arguments);
          authEvent.handled = arguments[0];
        }
      } catch (Throwable e) {
        ChannelException error = new ChannelException(e, -1, StringTable.decodeSegment("", 554, 74, 111) + e.getMessage());
        ErrorEvent errorEvent = new ErrorEvent(this);
        errorEvent.code = error.code;
        errorEvent.message = error.getMessage();
        ((SessionManager) session).logEvent(errorEvent);
        engine.reportError((Exception) error);
      }
      // accept must have at least one element; it carries the final decision back to the engine.
      accept[0] = authEvent.handled;
    }
  }
  
  @Override
  public void fireSSLStatus(String status)
  {
    if (session != null) {
      new LogEvent(this).message = status;
      try { 
        TransportEventListener listener = ((SessionManager) session).logger;
        if (listener != null) {
          listener.fireSSLStatus(status);
        }
      } catch (Throwable e) {
        // Same handling as the other fire methods, with its own StringTable prefix.
        ChannelException error = new ChannelException(e, -1, StringTable.decodeSegment("", 628, 60, 9) + e.getMessage());
        ErrorEvent errorEvent = new ErrorEvent(this);
        errorEvent.code = error.code;
        errorEvent.message = error.getMessage();
        ((SessionManager) session).logEvent(errorEvent);
        engine.reportError((Exception) error);
      }
    }
  }
}
