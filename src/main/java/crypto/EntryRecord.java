/*
 * Record of a name, comment, count, header and data bytes and two item vectors. A new record
 * starts with empty vectors and both byte fields set to ByteConstants.DEFAULT.
 */
package crypto;

import java.util.Vector;

public
    class EntryRecord extends AbstractCodec
{

    public String name = "";
    public String comment = "";
    public int count = 0;
    public byte[] header;
    public Vector primaryItems;
    public Vector secondaryItems;
    public byte[] data;

    public EntryRecord()
    {
        header = ByteConstants.DEFAULT;
        primaryItems = new Vector<>();
        secondaryItems = new Vector<>();
        // data holds the same array reference as header, so a write into one array shows through
        // the other.
        data = header;
    }

    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

}
