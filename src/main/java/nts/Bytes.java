package nts;

import java.io.File;
import java.lang.reflect.Method;
import java.security.Security;
import java.util.Locale;
import crypto.ChannelException;
import crypto.ConfigEntry;

public class Bytes {

    final static public char[] EMPTY_CHARS = {};
    public static final byte[] CR_BYTES;
    public static final byte[] LF_BYTES;
    public static final byte[] CRLF_BYTES;
    public static final byte[] DOUBLE_CRLF_BYTES;
    public static final String LINE_SEPARATOR;
    public final static String FILE_SEPARATOR;

    public static boolean legacyOs = false;
    public static boolean modernOs = true;
    public static boolean providerEnabled = false;
    public static boolean flagZ = true;
    public static boolean flagY = true;
    public static int modeValue = 1;

    public boolean pending = false;
   
    public ByteEncoder2 settings = new ByteEncoder2(false);
    public ChannelException pendingError = null;
    public boolean closed = false;
    public Object lock = null;
    public int flags = 0;

    static {
        CR_BYTES = new byte[1];
        LF_BYTES = new byte[1];
        CRLF_BYTES = new byte[2];
        DOUBLE_CRLF_BYTES = new byte[4];
        CR_BYTES[0] = 13;  //CARRIAGE RETURN
        LF_BYTES[0] = 10;  //LINE FEED/NEW-LINE
        CRLF_BYTES[0] = CR_BYTES[0];
        CRLF_BYTES[1] = LF_BYTES[0];
        DOUBLE_CRLF_BYTES[0] = CRLF_BYTES[0];
        DOUBLE_CRLF_BYTES[1] = CRLF_BYTES[1];
        DOUBLE_CRLF_BYTES[2] = CRLF_BYTES[0];
        DOUBLE_CRLF_BYTES[3] = CRLF_BYTES[1];

        LINE_SEPARATOR = System.getProperty(EncodedStrings.decode("",
                78, 14, 112), "\r\n");
        String DEFAULT_ENCODING = ByteCodec.PRIMARY_CHARSET;
        LINE_SEPARATOR.getBytes();

        FILE_SEPARATOR = File.separator;
        String os_name = System.getProperty(EncodedStrings.decode("",
                92, 12, 83));
        if (os_name != null && os_name.equalsIgnoreCase(EncodedStrings.decode("",
                104, 6, 88))) {
            legacyOs = true;
            modernOs = false;
        }
        
        providerEnabled = false;
        flagZ = true;
        flagY = true;
        modeValue = 1;
    }
    public static final byte[] empty_bytes = {};

    public void setFlagBit(boolean yes) {
        if (yes) {
            flags |= 1;
        } else {
            flags &= ~1;
        }
    }

    public void rethrowPending()
            throws ChannelException {
        synchronized (lock) {
            if (pendingError != null) {
                try {
                    throw pendingError;

                } finally {
                    pendingError = null;
                }
            }
        }

    }

    public void writeError(int code, String text) {
        // no-op; subclasses may override
    }
   
    public void setSettingsMode(int value) {
        settings.setMode(value);
    }

    public static void setSecureMode(boolean set_secure) {
        if (set_secure) {
            String text = EncodedStrings.decode("",
                    0, 78, 79);
            if (legacyOs) {
                throw new ChannelException(null, 702, text);
            }

        }

        modernOs = set_secure; 
    }
  
    public void onFlag(boolean signal) {
        // no-op; subclasses may override
    }
   
    public int compareIgnoreCase(String first, String second) {
        return (first.toLowerCase()).compareTo(second.toLowerCase());
    }

    public void writeError(ChannelException error) {
        if (error != null) {
            writeError(error.code, error.getMessage());
        } else {
            writeError(0, "");
        }

    }

    public void setLock(Object assigned) {
        if (assigned == null) {
            throw new ChannelException(null, 202, EncodedStrings.decode("",
                    110, 38, 70));
        }

        lock = assigned;

    }

    public String execute(String key)
            throws ChannelException {
        ConfigEntry u = new ConfigEntry(key, false);
        return execute(u);
    }

    public void setPendingError(Exception source) {
        synchronized (lock) {
            if (source == null) {
                pendingError = null;
            } else if (pendingError == null) {
                if (source instanceof ChannelException) {
                    pendingError = (ChannelException) source;
                } else {
                    String text = ChannelException.describe(source);
                    pendingError = new ChannelException(source, text);
                }

            }

        }

    }
   
    public String execute(ConfigEntry u)
            throws ChannelException {      
        if (u.nameEquals(EncodedStrings.decode("", 148, 22, 1))) {
            if (u.bare) {
                return "" + modernOs;
            }
            boolean val = u.asBoolean();
            setSecureMode(val);
        } else if (u.nameEquals(EncodedStrings.decode("", 170, 22, 86))
                || u.nameEquals(EncodedStrings.decode("", 192, 21, 79))) {
            if (u.bare) {
                return "" + !modernOs;
            }
            boolean val = u.asBoolean();
            setSecureMode(!val);
        } else if (u.nameEquals(EncodedStrings.decode("", 213, 19, 24))) {
            if (u.bare) {
                return "" + providerEnabled;
            }
            if (u.asBoolean()) {


                String name = EncodedStrings.decode("", 232, 6, 4);
                if (Security.getProvider(name) == null) {
                    throw new ChannelException(0, EncodedStrings.decode("",
                            238, 64, 76));
                }

                try {
                    String _name = EncodedStrings.decode("", 302, 47, 109);
                    Method method;
                    Class c = Class.forName(_name);
                    method = c.getDeclaredMethod(EncodedStrings.decode("", 349, 20, 1), null);
                    boolean is_unlimited = (Boolean) method.invoke(c, null);
                    if (!is_unlimited) {
                        String text = EncodedStrings.decode("", 369, 204, 7);
                        throw new ChannelException(0, text);
                    }

                } catch (Exception error) {  
                    String lead = EncodedStrings.decode("", 573, 74, 33);
                    String msg = lead + error.getMessage();
                    throw new ChannelException(null, 702, msg);

                }

              
                flags |= (1 << 30);
            } else {
                flags &= ~(1 << 30);
            }

            providerEnabled = u.asBoolean();           
            Resolver.setInstance(Resolver.forType(providerEnabled ? 2 : 1));
        } else if (u.nameEquals(EncodedStrings.decode("", 647, 14, 43))) {
           
            if (u.bare) {
                return Resolver.instance.getName();
            }           
            String OID = u.value;
            Resolver.setInstance((Object) OID);
        } else if (u.nameEquals(EncodedStrings.decode("", 661, 7, 87))
                || u.nameEquals(EncodedStrings.decode("", 668, 8, 43))) {
            if (u.bare) {
                return getSettingsText(); 
            }          
            String text = u.value;
            settings.setPrefix(text);
        } else if (u.nameEquals(EncodedStrings.decode("", 676, 11, 121))) {
            if (u.bare) {
                return "" + settings.mode;
            }
            int val = u.asInt();
            settings.setMode(val);
        } else if (u.nameEquals(EncodedStrings.decode("", 687, 19, 27))) {
            if (u.bare) {
                return "" + flagZ;
            }
            flagZ = u.asBoolean();
        } else if (u.nameEquals(EncodedStrings.decode("", 706, 19, 103))) {
            if (u.bare) {
                return "" + flagY;
            }
            flagY = u.asBoolean();
        } else if (u.nameEquals(EncodedStrings.decode("", 725, 12, 46))) {
            if (u.bare) {
                return "" + modeValue;
            }
            modeValue = u.asInt();
        } else {                                
            String msg;
            msg = EncodedStrings.decode("", 737, 30, 4) + u.key + "";
            throw new ChannelException(null, 202, msg);
        }

        return "";
    }

    public Bytes(Object acquiredLock) {
        setLock(acquiredLock);
        int mode_val = getLocaleCode();
        setSettingsMode(mode_val);

    }

    public String getSettingsText() {
        String left = settings.prefix;
        if (left == null) {
            left = "";
        }
        String right = settings.suffix;
        if (right != null) {
            if (right.length() > 0) {
                if (!left.equals(settings.suffix)) {
                    if (left.length() > 0) {
                        left += "";
                    }
                    left += settings.suffix;
                }
            }
        }
        return left;
    }

    public int getLocaleCode() {
        int mode_val = ((Locale.getDefault()).equals(Locale.JAPAN)
                || (Locale.getDefault()).equals(Locale.JAPANESE)) ? 1 : 0;
        return mode_val;
    }

    public boolean isActive() {
        return (flags != 0) || (!modernOs && !legacyOs);

    }

    public void toggle() {
        try {
            onFlag(!closed);
        } finally {                     
            closed = true;
        }
    }

}
