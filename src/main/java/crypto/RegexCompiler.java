/*
 * Compiles a pattern once from a small bit-flag set and wraps each match request in a
 * PatternMatch.
 */
package crypto;

import java.util.regex.Pattern;

/**
 * Класс компилиции регулярных выражений.
 */
public class RegexCompiler {

    public RegexCompiler(String pattern, int flags) {
        this.pattern = null;
        this.flags = 0; // default behaviour
        // Bits 1 and 2 exclude each other here: flags 3 gives only DOTALL. Bit 4 adds
        // CASE_INSENSITIVE independently, so flags 5 gives DOTALL plus CASE_INSENSITIVE.
        if ( (flags & 1) == 1) {
            this.flags |= Pattern.DOTALL;
        }
        else if ( (flags & 2) == 2) {
            this.flags |= Pattern.MULTILINE;
        }
        if ( (flags & 4) == 4) {
            this.flags |= Pattern.CASE_INSENSITIVE;
        }

        this.pattern = Pattern.compile(pattern, this.flags);
    }

    public PatternMatch match(String s) {
        // create a matcher with an input string
        return new PatternMatch(s, pattern.matcher(s));
      }

    public Pattern pattern;
    public int flags;
}
