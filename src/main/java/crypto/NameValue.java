package crypto;

import java.util.Vector;

/**
 * A name-value pair class.
 */

public class NameValue {

  public String name;
  public String value;

  public String comment;
  public String label;
  public boolean quoted = false;          // Is value quoted?

 /**
   * Creates a new name-value pair with the specified name
   * and value.
   */
  public NameValue(String aName, String aValue) {
    name = aName;
    value = aValue;
  }

  @Override
  public String toString() {
    // Always writes the value in quotes, whatever quoted says.
    return name + "=\"" + value + "\"";
  }

  /**
   * Returns chars[start, end) after optional whitespace trimming and removal of one quote at each
   * end.
   */
  public static String trimAndUnquote(char chars[], int start, int end,
                                      boolean trim, boolean unQuote) {
    if (trim) {
      for (; start < chars.length; start++) {
        if (!Character.isWhitespace(chars[start])) {
          break;
        }
      }
      // Stops at start, so an all-whitespace range yields an empty string.
      for (; end > start; end--) {
        if (!Character.isWhitespace(chars[end-1])) {
          break;
        }
      }
    }
    if (unQuote) {
      if (start < end) {
        if (chars[start] == '"') {
          start++;
        }
      }
      // Checked again because removing the opening quote may empty the range; a lone quote gives
      // "".
      if (start < end) {
        if (chars[end-1] == '"') {
          end--;
        }
      }
    }
    return new String(chars, start, end-start);
  }

  /**
   * The first case-insensitive match wins; a missing name gives "" rather than null.
   */
  public static String findValue(Vector pairs, String name) {
    for (int i=0; i<pairs.size(); i++) {
      NameValue pair = (NameValue) pairs.elementAt(i);
      if (name.equalsIgnoreCase(pair.name)) {
        return pair.value;
      }
    }

    return "";
  }

}
