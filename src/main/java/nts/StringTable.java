/*
 * Static helpers for a challenge flow, covering four areas: byte and text conversions that write
 * into a TextBuffer, javax.crypto cipher wrappers, header parsing and a glob matcher, and Android
 * view styling. The styling methods pass every color string through parseColor and every font name
 * through loadTypeface, and the text variants end in applyTextStyle. createChallengeIntent stores
 * a toolbar color and height as intent extras, and applyToolbarTheme later reads such extras on
 * the launched screen. Each cipher wrapper checks ConfigHandler.providerEnabled before it builds a
 * key. Literal text is produced at run time by decodeSegment instead of being held in string
 * constants.
 */
package nts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientTextChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.SDKToolbarLayout;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.threeds.ThemeAttrs;
import app.threeds.ViewIds;
import app.threeds.StringIds;

import style.ButtonStyle;
import style.TextSource;
import style.EditStyle;
import style.ToolbarInfo;
import style.ChallengeConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import crypto.DigestWrapper;
import crypto.RegexCompiler;
import crypto.StringList;
import crypto.TextBuffer;

/**
 * Has only static methods and no fields; the shared state it touches lives in
 * TransactionSdk.INSTANCE and ConfigHandler.
 */
public class StringTable {
    /**
     * parseHeaderLines uses this to spot folded continuation lines. Only space and tab count; CR
     * and LF do not.
     */
    public static boolean isSpaceOrTab(char c) {
        return c == ' ' || c == '\t';
    }

    /**
     * Tests ASCII ranges only, so accented letters and non-ASCII digits return false.
     */
    public static boolean isAlphaNumeric(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    /**
     * Input of odd length returns at once and appends nothing; for example "abc" leaves sb
     * unchanged. Otherwise the default-charset bytes of s go through ByteCodec3.transformMode with
     * mode 8, and the result is appended.
     */
    public static void emitHexDecoded(String s, TextBuffer sb) {
        String s2;
        if (s.length() % 2 != 0) {
            return;
        }
        s2 = ByteCodec3.PRIMARY_CHARSET;
        byte[] bytes = s.getBytes();
        byte[] b = ByteCodec3.transformMode(8, bytes);
        sb.appendBytes(b);
    }

    /**
     * When ConfigHandler.providerEnabled is set, throws CryptoException code 0 before any key or
     * cipher is created. Otherwise it encrypts all of data in one doFinal call. Failures from
     * getInstance, init or doFinal propagate unchanged to the caller.
     */
    public static byte[] encryptWithKey(byte[] data, byte[] b) throws Exception {
        CryptoException error;
        SecretKeySpec keySpec;
        Cipher cipher;
        byte[] result;
        final Object cause = null;
        if(ConfigHandler.providerEnabled){
            error = new CryptoException((Throwable)cause, 0, decodeSegment("", 0, 67, 33));
            throw error;
        }
        keySpec = new SecretKeySpec(b, decodeSegment("", 67, 3, 110));
        cipher = Cipher.getInstance(decodeSegment("", 70, 3, 123));
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keySpec);
        result = cipher.doFinal(data);
        return result;
    }

    /**
     * getBytes() with no argument uses the platform default charset, which is UTF-8 on Android.
     * The whole array then goes to sendBlock with mode 14.
     */
    public static void sendUtf8Bytes(String s, TextBuffer sb) {
        final String charset = ByteCodec3.PRIMARY_CHARSET;
        byte[] actual = s.getBytes();
        sendBlock(actual, 0, actual.length, 14, sb);
    }

    /**
     * A DecodeException from the handler lookup becomes CryptoException code 101. Only the message
     * is carried over; the original exception is not kept as the cause.
     */
    public static ArrayHolder resolveEntry(String s) {
        RegexCompiler patternBuilder;
        try {
            patternBuilder = CipherHelper.defaults;
            return BackendFactory.instance.getHandler(s);
        }
        catch (DecodeException e) {
            final CryptoException wrapped = new CryptoException((Throwable)null, 101, e.getMessage());
            throw wrapped;
        }
    }

    /**
     * File.length returns 0 both for a missing file and for an empty one, so call fileExists first
     * when the two cases must be told apart.
     */
    public static long fileSize(String path) {
        return new File(path).length();
    }

    /**
     * The key is one byte, start ^ len ^ seed masked to 0xFF. Output character i is src[start + i]
     * XOR key XOR the low byte of i. Example: start 2, len 3, seed 7 gives key 2^3^7 = 6, so
     * character 0 is src[2]^6 and character 1 is src[3]^1^6. src must hold at least start + len
     * characters, or charAt throws StringIndexOutOfBoundsException.
     */
    public static String decodeSegment(String src, int start, int len, int seed) {
        int i;
        final StringBuilder sb = new StringBuilder();
        int key = (start ^ len ^ seed) & 0xFF;
        i = 0;
        while (i < len) {
            sb.append((char) ((i & 0xFF) ^ key ^ src.charAt(i + start)));
            i += 1;
        }

        return sb.toString();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Picks the challenge activity class from the ordinal of ChallengeHandler.getUiType(): 1 text,
     * 2 single select, 3 multi select, 4 out of band, 5 web. Ordinal 0 and any ordinal above 5
     * throw SDKRuntimeException, so reordering that enum changes which screen opens. The caller's
     * toolbar color and height travel to the new activity as extras.
     */
    public static Intent createChallengeIntent(Activity ac) {
        Class targetClass = null;
        int ordinal = ChallengeHandler.getUiType().ordinal();
        switch (ordinal) {
            case 1:
            {
                targetClass = ClientTextChallengeListener.class;
                break;
            }
            case 2:
            {
                targetClass = ClientSingleSelectorChallengeListener.class;
                break;
            }
            case 3:
            {
                targetClass = ClientMultiSelectChallengeListener.class;
                break;
            }
            case 4:
            {
                targetClass = ClientOutOfBandChallengeListener.class;
                break;
            }
            case 5:
            {
                targetClass = ClientWebChallengeListener.class;
                break;
            }
            default:
            {
                throw new SDKRuntimeException(decodeSegment("", 0, 18, 108));
            }
        }

        Intent intent = new Intent(ac, targetClass);
        TypedValue colorValue = new TypedValue();
        TypedValue heightValue = new TypedValue();
        final Intent currentIntent = ac.getIntent();

        // 0 and -1 mark a value as not set. As a result, a real color of 0 (fully transparent) is
        // treated as absent and falls through to the theme.
        int color = 0;
        int speed = -1;

        if(currentIntent != null) {
            color = currentIntent.getIntExtra(decodeSegment("", 0, 12, 92), 0);
            speed = currentIntent.getIntExtra(decodeSegment("", 12, 13, 107), -1);
        }

        // The theme color is used only when the calling intent supplied none.
        if(color == 0 && (ac.getTheme().resolveAttribute(ThemeAttrs.toolbarColor, colorValue, true))) {
            color = colorValue.data;
        }

        // For a dimension attribute, data holds the packed TypedValue form and not a pixel count.
        // Compare the complexToDimensionPixelSize conversion in applyToolbarTheme.
        if(speed == -1 && (ac.getTheme().resolveAttribute(ThemeAttrs.actionBarSize, heightValue, true))) {
            speed = heightValue.data;
        }

        // An extra is written only when a value was found, so the receiver still sees its own
        // defaults for anything missing.
        if(color != 0) {
            intent.putExtra(decodeSegment("", 25, 12, 35), color);
        }

        if(speed != -1) {
            intent.putExtra(decodeSegment("", 37, 13, 66), speed);
        }

        return intent;
    }

    /**
     * Clears headers first, so null or empty input leaves the vector empty. Physical lines end at
     * CRLF. A line followed by one starting with space or tab is folded into it, and the CRLF is
     * kept between them. Each logical line splits at its first colon outside double quotes into a
     * trimmed name and value. Example: "A: 1\r\n b\r\nC:2" yields ("A", "1\r\n b") and ("C", "2").
     */
    public static void parseHeaderLines(Vector headers, String s) {
        headers.clear();

        if (s == null || s.length() == 0) return;

        int pos = 0;
        while (pos < s.length()) {
            StringBuilder lineBuilder = new StringBuilder();

            while (pos < s.length()) {
                // With no CRLF left, the rest of the string is the final physical line.
                int nl = s.indexOf("\r\n", pos);
                if (nl == -1) {
                    lineBuilder.append(s.substring(pos));
                    pos = s.length();
                    break;
                }

                lineBuilder.append(s.substring(pos, nl));
                pos = nl + 2;

                // A CRLF at the very end closes the last line, and no character is read past the
                // string.
                if (pos == s.length()) break;

                char next = s.charAt(pos);
                if (!isSpaceOrTab(next)) break;

                // continued line — rejoin with \r\n
                lineBuilder.append("\r\n");
            }

            String line = lineBuilder.toString();
            // Blank lines, such as the empty segment in "A\r\n\r\nB", are skipped.
            if (line.length() == 0) continue;

            // split at first unquoted colon
            boolean inQuote = false;
            int colon = 0;
            while (colon < line.length()) {
                char ch = line.charAt(colon);
                // Each double quote toggles the quoted state, so a colon inside "..." does not
                // split the line. An unbalanced quote hides every later colon, and the line is
                // then dropped.
                if (ch == '"') inQuote = !inQuote;
                if (ch == ':' && !inQuote) break;
                colon++;
            }

            // A line with no usable colon adds no entry.
            if (colon >= line.length()) continue;

            String prefix = line.substring(0, colon).trim();
            int valStart = colon + 1;
            while (valStart < line.length() && isSpaceOrTab(line.charAt(valStart))) {
                valStart++;
            }
            String value = line.substring(valStart).trim();

            // A name that is empty after trimming, as in ": more", means the value is appended to
            // the previous entry. An earlier entry must therefore already exist, because
            // lastElement throws NoSuchElementException on an empty vector.
            if (prefix.length() == 0) {
                TextBuilder last = (TextBuilder) headers.lastElement();
                last.append(value);
            } else {
                headers.addElement(new TextBuilder(prefix, value));
            }
        }
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
    /**
     * Remote port of the connection. Socket.getPort returns 0 when the socket is not connected.
     */
    public static int socketPort(Socket socket) {
        return socket.getPort();
    }

    /**
     * Only ASCII letters, digits, '-' and '_' pass. Any other character throws CryptoException
     * code 502 before anything is written. An empty string passes and sends zero bytes.
     */
    public static void sendValidated(String s, TextBuffer sb) {
        if (!isSafeToken(s)) {
            CryptoException ex = new CryptoException(
                    null, 502, decodeSegment("", 60, 38, 113));
            throw ex;
        }
        sendUtf8Bytes(s, sb);
    }


    /**
     * Uses the same provider gate as encryptWithKey. RC2ParameterSpec takes b3 as the effective
     * key size in bits and b2 as the IV. The IV must hold at least 8 bytes, or the
     * RC2ParameterSpec constructor throws IllegalArgumentException.
     */
    public static byte[] encryptRc2(byte[] data, byte[] b, byte[] b2, int b3) throws Exception {
        CryptoException error;
        SecretKeySpec keySpec;
        RC2ParameterSpec paramSpec;
        Cipher cipher;
        byte[] result;
        final Object cause = null;
        if(ConfigHandler.providerEnabled){
            error = new CryptoException((Throwable)cause, 0, decodeSegment("", 0, 67, 91));
            throw error;
        }
        keySpec = new SecretKeySpec(b, decodeSegment("", 67, 3, 102));
        cipher = Cipher.getInstance(decodeSegment("", 70, 20, 32));
        paramSpec = new RC2ParameterSpec((int)b3, b2);
        cipher.init(1, keySpec, paramSpec);
        result = cipher.doFinal(data);
        return result;
    }

    /**
     * Plain pass-through to decodeSegment with an empty source; getLiteralAt behaves the same.
     */
    public static String getLiteral(int i, int i2, int i3) {
        return decodeSegment("", i, i2, i3);
    }

    /**
     * Mirror of encryptWithKey using its own literal offsets. Mode 2 is Cipher.DECRYPT_MODE.
     * Failures in doFinal, for example from a wrong key, propagate to the caller.
     */
    public static byte[] decryptWithKey(byte[] data, byte[] b) throws Exception {
        CryptoException error;
        SecretKeySpec keySpec;
        Cipher cipher;
        byte[] result;
        final Object cause = null;
        if(ConfigHandler.providerEnabled){
            error = new CryptoException((Throwable)cause, 0, decodeSegment("", 73, 67, 95));
            throw error;
        }
        keySpec = new SecretKeySpec(b, decodeSegment("", 140, 3, 38));
        cipher = Cipher.getInstance(decodeSegment("", 143, 3, 122));
        cipher.init(2, keySpec);
        result = cipher.doFinal(data);
        return result;
    }

    /**
     * Glob match of text starting at index count against pattern starting at index offset; the
     * result is true only if both are fully consumed. '*' matches any run, including an empty one,
     * by trying every split recursively. '?' matches one character, '[...]' matches one member or
     * range, and '\\' makes the next character literal. Example: "abc" against "a*c" succeeds on
     * the second split tried. caseInsensitive affects literal characters only, not sets.
     */
    public static boolean wildcardMatch(char[] text, int count, char[] pattern, int offset, boolean caseInsensitive) {
        while(pattern.length != offset) {
            // Text is used up, but the pattern still needs a character. Only '*' may match
            // nothing.
            if(text.length == count && pattern[offset] != '*') {
                return false;
            }

            char current = pattern[offset];
            if(current == '*') {
                // A trailing '*' takes whatever text is left, so the match succeeds at once.
                if(pattern.length != offset + 1) {
                    while(true) {
                        if(StringTable.wildcardMatch(text, count, pattern, offset + 1, caseInsensitive)) {
                            return true;
                        }

                        // The star has absorbed all remaining text, and the rest of the pattern
                        // failed at every split.
                        if(text.length == count) {
                            return false;
                        }

                        ++count;
                    }
                }

                return true;
            }

            if(current == '?') {
                ++offset;
                ++count;
            }
            else if(current == '[') {
                // Scans set members. Reaching ']' without a hit fails the whole match. A range
                // such as "a-z" matches when the character lies between its ends in either order,
                // so "[z-a]" equals "[a-z]".
                for(offset += 1; true; ++offset) {
                    char low = pattern[offset];
                    if(low == ']' || pattern.length == offset) {
                        return false;
                    }

                    char actual = text[count];
                    if(low == actual) {
                        break;
                    }

                    if(pattern[offset + 1] == '-') {
                        if(pattern.length <= offset + 2) {
                            return false;
                        }

                        char high = pattern[offset + 2];
                        if(low <= actual && high >= actual || low >= actual && high <= actual) {
                            break;
                        }

                        offset += 2;
                    }
                }

                // After a hit, skips the remaining members up to ']', and the step below moves
                // past it.
                while(pattern[offset] != ']') {
                    if(pattern.length == offset) {
                        --offset;
                        break;
                    }

                    ++offset;
                }

                ++offset;
                ++count;
            }
            else {
                // A backslash makes the next character literal, so "\\*" matches only '*'. A
                // backslash at the end of the pattern fails.
                if(current == '\\') {
                    ++offset;
                    if(pattern.length == offset) {
                        return false;
                    }
                }

                char expected = pattern[offset];
                char actual = text[count];
                // Both sides are upper-cased with Character.toUpperCase before they are compared.
                if(caseInsensitive) {
                    expected = Character.toUpperCase(expected);
                    actual = Character.toUpperCase(actual);
                }

                if(expected != actual) {
                    return false;
                }

                ++offset;
                ++count;
            }
        }

        // The pattern is exhausted. The match holds only if no text is left; "ab" against "a" is
        // false.
        return text.length == count;
    }

    /**
     * A null style or button is a no-op. A non-negative radius replaces the background with a
     * rounded rectangle. That rectangle keeps the old ColorDrawable color, or uses opaque blue
     * when the old background was not a ColorDrawable. The shape is set before the tint so the
     * tint lands on the new background and is not discarded by the replacement.
     */
    public static void applyButtonStyle(ButtonStyle style, Button button) {
        if (style == null || button == null) {
            return;
        }
        int radius = style.getCornerRadius();
        if (radius >= 0) {
            Drawable bg = button.getBackground();
            int baseColor = 0xFF0000FF;
            if (bg instanceof ColorDrawable) {
                baseColor = ((ColorDrawable) bg).getColor();
            }
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            // A radius of 0 gives square corners; applyToolbarTheme forces this for the cancel
            // button.
            shape.setCornerRadius(radius);
            shape.setColor(baseColor);
            button.setBackground(shape);
        }
        Integer color = parseColor(style.getBackgroundColor());
        if (color != null) {
            // A GradientDrawable background reaches the color-filter branch of tintDrawable.
            tintDrawable(button.getBackground(), color, true);
        }
        Integer textColor = parseColor(style.getTextColor());
        if (textColor != null) {
            button.setTextColor(textColor);
        }
        Typeface typeface = loadTypeface(button.getContext(), style.getTextFontName());
        if (typeface != null) {
            button.setTypeface(typeface);
        }
        int fontSize = style.getTextFontSize();
        if (fontSize > 0) {
            // setTextSize(float) reads the value as scaled pixels (sp).
            button.setTextSize((float) fontSize);
        }
        int height = style.getHeight();
        if (height > 0) {
            // Button.setHeight takes pixels.
            button.setHeight(height);
        }
    }

    /**
     * The caller must hold the monitor of lock, or wait throws IllegalMonitorStateException. A
     * time of 0 waits until notified, and a negative time throws IllegalArgumentException. An
     * interrupt ends the wait early with no error reported.
     */
    public static void sleepOn(Object lock, int time) {
        try {
            lock.wait((long) time);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Feeds the first length bytes into the digest. On the final block it also finishes the
     * digest, stores the result in cipher.digest, and writes it to sb with cipher.position as the
     * byte count. A DecodeException is rethrown as CryptoException with its code and message, and
     * it is kept as the cause.
     */
    public static void pumpBlock(AbstractDigest cipher, byte[] data, int length, boolean isFinal, TextBuffer sb) {
        RegexCompiler patternBuilder;
        try {
            if (isFinal) {
                cipher.update(data, 0, length);
                cipher.digest = cipher.doFinal();
                byte[] dummy = new byte[length];
                System.arraycopy(data, 0, dummy, 0, length);
                patternBuilder = CipherHelper.defaults;
                sb.setBytesPrefix(cipher.digest, cipher.position);
            } else {
                cipher.update(data, 0, length);
                System.arraycopy(data, 0, data, 0, length);
            }
        } catch (DecodeException e) {
            String msg = CryptoException.describe(e);
            int code = CryptoException.codeOf(e);
            CryptoException wrapped = new CryptoException(e, code, msg);
            throw wrapped;
        }
    }

    /**
     * Mode 0 copies the source digest bytes to dst unchanged. Mode 1 sets lineCount 1 and mode 2
     * sets lineCount 8 on a StringConstants3 task run with start(1), the same input and output
     * path as sendBlock. Any other mode throws CryptoException code 500.
     */
    public static void transcodeBlock(DigestWrapper src, int mode, DigestWrapper dst) {
        if (mode == 0) {
            dst.writeLength(src.digest.getBytes(), src.digest.length);
            return;
        }
        int blockLen = mode == 1 ? 1 : mode == 2 ? 8 : -1;
        if (blockLen == -1) {
            throw new CryptoException(null, 500,
                    decodeSegment("", 98, 28, 4));
        }
        StringConstants3 buf = new StringConstants3(null, new Object());
        buf.buffer24 = ByteCodec3.copyRange(src.digest.getBytes(), 0, src.digest.length);
        buf.lineCount = blockLen;
        buf.start(1);
        dst.writeOrFinish(buf.altDataBytes);
    }

    /**
     * Returns the first address of the requested family in resolver order; with forceIPv6 false,
     * that is the first address that is not IPv6. A lookup failure is rethrown as CryptoException
     * with the original kept as the cause. If no address of the requested family is found, it
     * throws CryptoException code 0 with the hostname in the message.
     */
    public static InetAddress resolveAddress(String hostname, boolean forceIPv6) {
        final InetAddress[] ALL_ADDRESSES;
        try {
            ALL_ADDRESSES = InetAddress.getAllByName(hostname);
        } catch (Exception e) {
            String msg = CryptoException.describe(e);
            int code = CryptoException.codeOf(e);
            CryptoException wrapped = new CryptoException(e, code, msg);
            throw wrapped;
        }
        for (int i = 0; i < ALL_ADDRESSES.length; i++) {
            if (forceIPv6 && ALL_ADDRESSES[i] instanceof Inet6Address)
                return ALL_ADDRESSES[i];
            if (!forceIPv6 && !(ALL_ADDRESSES[i] instanceof Inet6Address))
                return ALL_ADDRESSES[i];
        }
        throw new CryptoException(null, 0, decodeSegment("", 0, 23, 23) + (forceIPv6 ? "" : "") + decodeSegment("", 23, 23, 109) + hostname + "");
    }

    public static void applyEditTextStyle(EditStyle style, EditText et) {
        if (style == null) return;
        Integer colorValue = parseColor(style.getBorderColor());
        int borderWidth = style.getBorderWidth();
        int cornerRadius = style.getCornerRadius();
        // A border color, width or radius triggers a new background. Unset values default to a
        // width of 2 px and color 0xFF444444. No fill color is set, so any previous background
        // fill is lost.
        if (colorValue != null || (borderWidth >= 0) || (cornerRadius >= 0)) {
            if (borderWidth < 0) borderWidth = 2;
            Integer borderColor = (colorValue != null) ? colorValue : 0xFF444444;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setStroke(borderWidth, borderColor);
            if (cornerRadius >= 0) {
                shape.setCornerRadius((float) cornerRadius);
            }
            et.setBackground(shape);
        }
        // Text attributes only: background is null, alignment -1 leaves it unchanged, and padding
        // is null.
        applyTextStyle(et, style.getTextColor(), null, style.getTextFontName(), style.getTextFontSize(), -1, null);
    }

    /**
     * Returns the first entry whose name equals name, ignoring case. A null vector gives null.
     * name must not be null, because equalsIgnoreCase is called on it.
     */
    public static TextBuilder findHeaderByName(Vector vec, String name) {
        if (vec == null) {
            return null;
        }
        for (int i = 0; i < vec.size(); i++) {
            TextBuilder entry = (TextBuilder) vec.elementAt(i);
            if (!name.equalsIgnoreCase(entry.prefix)) continue;
            return entry;
        }
        return null;
    }

    public static Object mapGet(Map map, Object key) {
        return map.get(key);
    }

    /**
     * With a Hashtable, a null key or value throws NullPointerException; HashMap accepts both.
     */
    public static void mapPut(Map map, Object key, Object value) {
        map.put(key, value);
    }

    /**
     * Does nothing if the window has no toolbar view. Intent extras are applied first, using 0 and
     * -1 as "not set". The ChallengeConfig toolbar values are applied after them, so a configured
     * background color overrides the extra. The cancel button style and margins come last.
     */
    public static void applyToolbarTheme(Window nativeWnd, Intent intent) {
        View found = nativeWnd.findViewById(ViewIds.toolbar);
        if (found == null) return;
        SDKToolbarLayout toolbarView = (SDKToolbarLayout) found;
        if (intent != null) {
            int bgColor = intent.getIntExtra(decodeSegment("", 50, 12, 101), 0);
            if (bgColor != 0) toolbarView.setBackgroundColor(bgColor);
            int actionBarHeight = intent.getIntExtra(decodeSegment("", 62, 13, 93), -1);
            if (actionBarHeight != -1) toolbarView.setActionBarHeight(actionBarHeight);
        }
        TransactionSdk sdk = TransactionSdk.INSTANCE;
        // Creates a default config once and stores it in the shared SDK instance, so later calls
        // reuse the same object.
        if (sdk.logger == null) {
            sdk.logger = new ChallengeConfig();
        }
        ChallengeConfig uiConfig = sdk.logger;
        if (uiConfig == null) return;
        ToolbarInfo toolbar = uiConfig.getToolbarInfo();
        if (toolbar != null) {
            String title = toolbar.getHeaderText();
            // A null or empty title or label leaves the layout's own text in place.
            if (!TextUtils.isEmpty(title)) toolbarView.setTitle(title);
            String cancelLabel = toolbar.getButtonText();
            if (!TextUtils.isEmpty(cancelLabel)) toolbarView.setCancelButtonText(cancelLabel);
            Integer bg = parseColor(toolbar.getBackgroundColor());
            if (bg != null) toolbarView.setBackgroundColor(bg);
            Integer fg = parseColor(toolbar.getTextColor());
            if (fg != null) {
                toolbarView.setTitleTextColor(fg);
                toolbarView.setCancelButtonTextColor(fg);
            }
            int fontSize = toolbar.getTextFontSize();
            if (fontSize > 0) toolbarView.setTitleFontSize(fontSize);
            Typeface tf = loadTypeface(toolbarView.getContext(), toolbar.getTextFontName());
            if (tf != null) {
                toolbarView.setTitleTypeface(tf);
                toolbarView.setCancelButtonTextTypeface(tf);
            }
        }
        ButtonStyle cancelStyle = uiConfig.getButtonStyle(ChallengeConfig.ButtonKind.CANCEL);
        if (cancelStyle != null) {
            // This changes the shared ButtonStyle itself, so the cancel style keeps radius 0 for
            // every later use.
            cancelStyle.setCornerRadius(0);
            applyButtonStyle(cancelStyle, SDKToolbarLayout.getCancelButton());
        }
        // The margins are read as left, top, right, bottom, and the array must hold at least four
        // entries.
        int[] btnSize = cancelStyle != null ? cancelStyle.getMargins() : null;
        if (btnSize != null) {
            int left   = btnSize[0];
            int top    = btnSize[1];
            int right  = btnSize[2];
            int bottom = btnSize[3];
            TypedValue tv = new TypedValue();
            DisplayMetrics dm = toolbarView.getResources().getDisplayMetrics();
            if (toolbarView.getContext().getTheme().resolveAttribute(ThemeAttrs.actionBarSize, tv, true)) {
                // vertical margins may take at most two thirds of the action bar height
                int maxPad = TypedValue.complexToDimensionPixelSize(tv.data, dm) / 3 * 2;
                // Example: a 112 px action bar gives 112/3*2 = 74. A top margin of 50 and a bottom
                // margin of 30 each fit, but their sum of 80 exceeds 74, so both become 0 and are
                // not scaled down.
                if (top > maxPad) top = maxPad;
                if (bottom > maxPad) bottom = maxPad;
                if (top + bottom > maxPad) { top = 0; bottom = 0; }
            }
            // The right margin is capped at four fifths of the screen width; a 1080 px screen
            // gives 864. The left margin is not clamped.
            int maxRight = (dm.widthPixels / 5) * 4;
            if (right > maxRight) right = maxRight;
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) SDKToolbarLayout.B.getLayoutParams();
            lp.topMargin    = top;
            lp.bottomMargin = bottom;
            lp.leftMargin   = left;
            lp.rightMargin  = right;
        }
    }

    /**
     * A Hashtable is cloned (shallowly) so the returned keys ignore later changes. Any other Map
     * is walked live, and changing it during the walk can throw ConcurrentModificationException.
     */
    public static KeyEnumerator keyEnumeration(Map map) {
        Map copy = (map instanceof Hashtable) ? (Map) ((Hashtable) map).clone() : map;
        Collection keys = copy.keySet();
        return new KeyEnumerator(keys.iterator());
    }

    /**
     * Applies transformWithFlag mode 8 to the first len bytes. The result is decoded with the
     * default charset and replaces the buffer's text; it is not appended.
     */
    public static void sendDecryptedText(byte[] data, int len, TextBuffer sb) {
        byte[] decoded = ByteCodec3.transformWithFlag(8, data, 0, len, true);
        sb.setText(new String(decoded));
    }

    /**
     * Each argument is optional: null color or font strings, fontSize <= 0, and alignment < 0 are
     * all skipped. Padding is applied only when it has exactly four entries in left, top, right,
     * bottom order. It is added to the existing padding, so a start padding of 8 plus 4 gives 12.
     * Left and right map to start and end, which swap sides in right-to-left layouts.
     */
    public static void applyTextStyle(TextView tv, String textColor, String bgColor, String fontPath, final int fontSize, int alignment, final int[] padding) {
        Integer color = parseColor(textColor);
        if (color != null) tv.setTextColor(color);
        Integer bg = parseColor(bgColor);
        if (bg != null) tv.setBackgroundColor(bg);
        Typeface tf = loadTypeface(tv.getContext(), fontPath);
        if (tf != null) tv.setTypeface(tf);
        if (fontSize > 0) tv.setTextSize(fontSize);
        if (alignment >= 0) tv.setTextAlignment(alignment);
        if (padding != null && padding.length == 4) {
            int paddingLeft = padding[0];
            int paddingTop = padding[1];
            int paddingRight = padding[2];
            int paddingBottom = padding[3];

            tv.setPaddingRelative(tv.getPaddingStart() + paddingLeft, tv.getPaddingTop() + paddingTop, tv.getPaddingEnd() + paddingRight, tv.getPaddingBottom() + paddingBottom);
        }
    }

    /**
     * Tries tfValue as an asset path, then as a file path, then as a family name, and returns the
     * first non-null result. Every failure is swallowed, and a null name returns null.
     */
    public static Typeface loadTypeface(Context ctx, String tfValue) {
        if (tfValue == null) return null;
        Typeface tf = null;
        try { tf = Typeface.createFromAsset(ctx.getAssets(), tfValue); } catch (Exception ignored) { }
        if (tf != null) return tf;
        try { tf = Typeface.createFromFile(tfValue); } catch (Exception ignored) { }
        if (tf != null) return tf;
        try { tf = Typeface.create(tfValue, Typeface.NORMAL); } catch (Exception ignored) { }
        return tf;
    }

    /**
     * Calls mutate() first so the tint does not reach other views that share this drawable's
     * constant state. For a RippleDrawable, the ripple color is set only on the outer call (flag
     * true), and layer 0 is then tinted recursively. InsetDrawable is unwrapped. Other drawables
     * get a SRC_IN color filter, which keeps their alpha shape. value must not be null, because it
     * is unboxed.
     */
    public static void tintDrawable(Drawable drawable, Integer value, boolean flag) {
        if (drawable == null) return;
        Drawable mut = drawable.mutate();
        if (mut instanceof RippleDrawable) {
            RippleDrawable ripple = (RippleDrawable) mut;
            if (flag) ripple.setColor(ColorStateList.valueOf(value));
            Drawable content = (ripple.getNumberOfLayers() > 0) ? ripple.getDrawable(0) : null;
            tintDrawable(content, value, false);
        } else if (mut instanceof InsetDrawable) {
            tintDrawable(((InsetDrawable) mut).getDrawable(), value, false);
        } else if (mut instanceof ColorDrawable) {
            ColorDrawable cd = (ColorDrawable) mut;
            cd.setTint(value);
            cd.setColor((int) value);
        } else {
            mut.setColorFilter((int) value, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Numeric form of the peer's address; no reverse name lookup is done.
     */
    public static String remoteAddress(Socket socket) {
        return socket.getInetAddress().getHostAddress();
    }

    /**
     * Returns "" whenever Flags.versionTag is non-empty. Otherwise it hashes s and s2 through
     * Hasher with the fixed argument -2147483647, which is Integer.MIN_VALUE + 1.
     */
    public static String digestText(String s, String s2) {
        if(!ByteCodec3.isNullOrEmpty(Flags.versionTag)){
            return "";
        }

        return Hasher.digest(Hasher.instance, -2147483647, s, s2);
    }

    /**
     * Counterpart to sendBlock with input and output swapped. The slice goes into altDataBytes,
     * the task runs start(2) with lineCount 14, and buffer24 is appended. A CryptoException from
     * the task does not propagate.
     */
    public static void sendRawBytes(byte[] data, int off, int len, TextBuffer sb) {
        StringConstants3 task = new StringConstants3(null, new Object());
        task.autoFlush = false;
        task.failed = false;
        task.altDataBytes = ByteCodec3.copyRange(data, off, len);
        task.lineCount = 14;
        try {
            task.start(2);
        } catch (CryptoException ignored) { }
        sb.appendBytes(task.buffer24);
    }

    /**
     * Per-kind values are used first. When one is missing, INFO_HEADER falls back to the heading
     * getters and other kinds fall back to the general text getters. Here textColor holds the
     * per-kind background color, which has no fallback, and bgColor holds the font name. This
     * matches the parameter order of applyTextStyle.
     */
    public static void applyInfoText(TextSource te, TextView tv, ChallengeConfig.TextKind cat) {
        String ft = te.getTextColor(cat);
        if (ft == null) {
            ft = (cat == ChallengeConfig.TextKind.INFO_HEADER) ? te.getHeadingTextColor() : te.getTextColor();
        }
        String textColor = te.getBackgroundColor(cat);
        String bgColor = te.getTextFontName(cat);
        if (bgColor == null) {
            bgColor = (cat == ChallengeConfig.TextKind.INFO_HEADER) ? te.getHeadingTextFontName() : te.getTextFontName();
        }
        int fontSize = resolveColorFor(te, cat);
        int alignment = -1;
        int[] padding = te.getPadding(cat);
        applyTextStyle(tv, ft, textColor, bgColor, fontSize, alignment, padding);
    }

    /**
     * Returns a font size with the same per-kind-then-fallback rule as applyInfoText. The fallback
     * getter must not return null, because the Integer is unboxed on return.
     */
    public static int resolveColorFor(TextSource entity, ChallengeConfig.TextKind category) {
        Integer size = entity.getTextFontSize(category);
        if (size == null) {
            size = (category == ChallengeConfig.TextKind.INFO_HEADER) ? entity.getHeadingTextFontSize() : entity.getTextFontSize();
        }

        return size;
    }

    /**
     * The slice is copied, so the task never touches the caller's array. The task runs start(1)
     * with lineCount set to mode, and the altDataBytes it produces are appended. Callers here pass
     * mode 14.
     */
    public static void sendBlock(byte[] data, int off, int len, int mode, TextBuffer sb) {
        StringConstants3 task = new StringConstants3(null, new Object());
        task.buffer24 = ByteCodec3.copyRange(data, off, len);
        task.lineCount = mode;
        try {
            task.start(1);
        } catch (CryptoException ignored) { }
        sb.appendBytes(task.altDataBytes);
    }

    /**
     * Maps 0 through 8 to fixed labels; any other value returns "".
     */
    public static String codeName(final int c) {
        String result = "";
        switch (c) {
            case 0:
                result = decodeSegment("", 0, 4, 4);
                break;
            case 1:
                result = decodeSegment("", 4, 6, 95);
                break;
            case 2:
                result = decodeSegment("", 10, 6, 51);
                break;
            case 3:
                result = decodeSegment("", 16, 6, 77);
                break;
            case 4:
                result = decodeSegment("", 22, 6, 97);
                break;
            case 5:
                result = decodeSegment("", 28, 9, 44);
                break;
            case 6:
                result = decodeSegment("", 37, 3, 15);
                break;
            case 7:
                result = decodeSegment("", 40, 3, 49);
                break;
            case 8:
                result = decodeSegment("", 43, 7, 101);
                break;
        }

        return result.toString();
    }

    /**
     * Cuts input into tokens with an empty delimiter set, so maxDelimiter stays 0. Tokens are
     * added to collector in order until the next start reaches limit, so empty input adds nothing.
     * input must not be null.
     */
    public static void tokenize(String input, StringList collector) {
        Tokenizer st = new Tokenizer();
        st.pos = 0;
        st.nextStart = -1;
        st.input = input;
        st.limit = input.length();
        st.delimiters = "";
        char maxCh = 0;
        int di = 0;
        while (di < st.delimiters.length()) {
            char dc = st.delimiters.charAt(di);
            if (maxCh < dc) {
                maxCh = dc;
            }
            di++;
        }
        st.maxDelimiter = maxCh;
        st.returnDelims = false;
        while ((st.nextStart = st.skipDelimiters(st.pos)) < st.limit) {
            collector.addItem(st.nextToken());
        }
    }

    /**
     * Reads in chunks of 0x20000 (131072) bytes and appends each chunk's actual length until read
     * returns -1. The stream is left open for the caller to close. An IOException becomes
     * CryptoException code 113, with the I/O message appended to the text; the IOException itself
     * is not kept as the cause.
     */
    public static void pipeStream(InputStream stream, TextBuffer sb) throws CryptoException {
        byte[] chunk = new byte[0x20000];
        try {
            for (;;) {
                int len;
                if ((len = stream.read(chunk)) <= 0) break;
                sb.appendBytesPrefix(chunk, len);
            }
        } catch (IOException ie) {
            CryptoException ce = new CryptoException(
                    null, 113, decodeSegment("", 292, 31, 76) + CryptoException.messageOf(ie));
            throw ce;
        }
    }

    /**
     * Builds a fresh state whose main collection holds the codec deserialized from context, added
     * with flag true.
     */
    public static ResettableState buildRequest(CertStore context) {
        ResettableState state = new ResettableState();

        KeyShareCodec codec = StreamSession.deserialize(context);
        state.main.add(codec, true);

        return state;
    }

    public static String getLiteralAt(int i, int i2, int i3) {
        return decodeSegment("", i, i2, i3);
    }

    /**
     * Message, then CRLF, then the full stack trace. A null message is rendered as the text "null"
     * by string concatenation.
     */
    public static String stackTraceText(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return e.getLocalizedMessage() + "\r\n" + sw.toString();
    }

    /**
     * Sets the log level first, then shows a long toast using the context stored in
     * TransactionSdk.INSTANCE. That context must already be set, and the call should run on the
     * main thread.
     */
    public static void showErrorToast() {
        TransactionSdk.INSTANCE.setLogLevel(3, 8);
        Context ctx = TransactionSdk.INSTANCE.context;
        Toast.makeText(ctx, ctx.getResources().getString(StringIds.errorMessage), Toast.LENGTH_LONG).show();
    }

    /**
     * True only for an even length with every character in 0-9, a-f or A-F. "0aF3" passes, "abc"
     * fails on length, and an empty string passes.
     */
    public static boolean isHex(String s) {
        if (s.length() % 2 != 0) {
            return false;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F') || (c >= '0' && c <= '9')) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Null and empty both return true, because n is 0 and the loop never runs.
     */
    public static boolean isSafeToken(String s) {
        int n = (s == null) ? 0 : s.length();
        for (int i = 0; i < n; i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_') {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Only strings starting with '#' are parsed, such as #RRGGBB or #AARRGGBB. Color names like
     * "red" return null even though Color.parseColor would accept them. A malformed value also
     * returns null instead of throwing IllegalArgumentException.
     */
    public static Integer parseColor(String colorStr) {
        if (colorStr == null || colorStr.length() <= 0 || colorStr.charAt(0) != '#') {
            return null;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return null;
        }
    }

    public static String headerValue(String line) {
        // An empty line or a folded continuation line has no name of its own, so the whole line is
        // returned as the value.
        if (line.length() == 0 || isSpaceOrTab(line.charAt(0))) {
            String continuation = line.substring(0);
            return continuation;
        }
        int end = line.indexOf("");
        if (end != -1) {
            return line.substring(end + 2);
        }
        int start = line.indexOf(':');
        if (start == -1) {
            return "";
        }
        return line.substring(start + 1);
    }

    /**
     * Returns the untrimmed text before the first colon, so "Host: x" gives "Host". A line with no
     * colon is returned whole, and empty or continuation lines give "".
     */
    public static String headerName(String line) {
        if (line.length() == 0 || isSpaceOrTab(line.charAt(0))) {
            return "";
        }
        int colon = line.indexOf(':');
        return line.substring(0, colon == -1 ? line.length() : colon);
    }
}
