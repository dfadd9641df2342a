/*
 * Key of two TextBuffers and a version, 2 by default, compared by content.
 */
package crypto;

public class ScopedKey extends AbstractCodec
{
    public TextBuffer first;
    public TextBuffer second;
    public int version;

    public ScopedKey()
    {
        first=new TextBuffer();
        second=new TextBuffer();
        version=2;
    }

    @Override
    public boolean equals(Object other)
    {
        // Equal when both buffers hold the same bytes and the versions match; anything not a
        // ScopedKey falls back to the superclass's equals.
        if(other instanceof ScopedKey)
        {
            ScopedKey key=(ScopedKey)other;

            return(key.first.equalsBytes(first.getBytes())
                   && key.second.equalsBytes(second.getBytes())
                   && key.version==version);

        }
        return(super.equals(other));
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return(super.clone());
    }

    @Override
    public int hashCode()
    {
        return(super.hashCode());
    }
}
