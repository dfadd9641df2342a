/*
 * Holds a prefix and a text that append extends word by word.
 */
package crypto;

public
class Header extends AbstractCodec
{
  public String prefix;
  public String text;

  public
  Header( )
  {
    this("","");
  }

  public
  Header( String prefix , String text )
  {
    this.prefix = prefix;
    this.text = text;
  }

  public void
  append( String newOne )
  {
    // Empty text gets no separator, so appending "a" to "" gives "a", then "b" gives "a b".
    if ( this.text.length()>0 )
    {
      this.text = this.text + " ";
    }
    this.text = this.text + newOne;
  }
}
