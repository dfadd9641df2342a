/*
 * Pair of TextBuffers with two length ints; the default constructor leaves both empty with
 * keyLength 0 and valueLength 2, and the getters return the buffers' text.
 */
package crypto;

public class KeyValuePair extends AbstractCodec
{
    public TextBuffer key;
    public TextBuffer value;
    public int keyLength;
    public int valueLength;

    public KeyValuePair()
    {
        key=new TextBuffer();
        value=new TextBuffer();
        keyLength=0;
        valueLength=2;
    }

    /**
     * The value length comes before the key length in this parameter list.
     */
    public KeyValuePair(String keyText, String valueText, int valueLen, int keyLen)
    {
        key=new TextBuffer();
        value=new TextBuffer();
        key.setText(keyText);
        value.setText(valueText);
        keyLength=keyLen;
        valueLength=valueLen;
    }

    public String getKey()
    {
        return(key.buffer.toString());
    }

    public String getValue()
    {
        return(value.buffer.toString());
    }
}
