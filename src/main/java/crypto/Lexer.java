package crypto;

import java.util.Enumeration;

public class Lexer implements Enumeration {
    public String input;
    public int pos;
    public int nextStart;
    public int limit;
    public String delimiters;
    public boolean returnDelims;
    public char maxDelimiter;

    public Lexer() {
        this.returnDelims = true;
        this.reset();
    }

    public void reset() {
        this.input = "";
        this.pos = 0;
        this.nextStart = -1;
        this.limit = 0;
        this.delimiters = StringTable.decodeSegment("", 0, 5, 60);
        this.returnDelims = true;
    }

    public final int skipDelimiters(int i) {
        if(this.delimiters == null) {
            this.delimiters = "";
        }

        if(!this.returnDelims) {
            return i;
        } else {
            while(i < this.limit) {
                char c = this.input.charAt(i);
                if(c > this.maxDelimiter || this.delimiters.indexOf(c) < 0) {
                    break;
                }
                ++i;
            }

            return i;
        }
    }

    @Override
    public boolean hasMoreElements() {
        this.nextStart = this.skipDelimiters(this.pos);
        return this.nextStart < this.limit;
    }

    @Override
    public Object nextElement() {
        return this.nextToken();
    }

    public String nextToken() {
        int i = this.nextStart;
        if(i < 0) {
            i = this.skipDelimiters(this.pos);
        }

        this.pos = i;
        this.nextStart = -1;
        if(i >= this.limit) {
            return "";
        } else {
            int i2 = i;

            while(i2 < this.limit) {
                char c = this.input.charAt(i2);
                if(c <= this.maxDelimiter && this.delimiters.indexOf(c) >= 0) {
                    break;
                }
                ++i2;
            }

            this.pos = i2;
            if(!this.returnDelims) {
                // Step past the single delimiter that ended this token.
                ++this.pos;
                return this.input.substring(i, i2);
            } else {
                return this.input.substring(i, i2);
            }
        }
    }
}
