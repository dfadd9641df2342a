/*
 * Splits a string into the pieces between '.' characters, returning one piece per nextToken call.
 */
package crypto.asn1;

public class DotSplitter {

    private String input;
    /**
     * Start index of the next token, or -1 once the last token has been returned.
     */
    private int position;

    public DotSplitter(String input) {
        this.input = input;
        this.position = 0;
    }

    public boolean hasMoreTokens() {
        return position != -1;
    }

    /**
     * Empty pieces are kept. "1..2" yields "1", "", "2", and "1." yields "1", "". An empty input
     * yields one empty token. After the end, the method returns null.
     */
    public String nextToken() {
        if (position == -1) {
            return null;
        }
        // 46 is '.'
        int nextPosition = input.indexOf(46, position);
        if (nextPosition == -1) {
            String result = input.substring(position);
            position = -1;
            return result;
        }
        String result = input.substring(position, nextPosition);
        position = nextPosition + 1;
        return result;
    }
}
