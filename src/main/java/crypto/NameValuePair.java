/*
 * Holds a name and a value as two DataSink fields, and the two-argument constructor sets the text
 * of both.
 */
package crypto;

public class NameValuePair extends AbstractCodec {
   public DataSink name = new DataSink();
   public DataSink value = new DataSink();

   public NameValuePair() {
   }

   public NameValuePair(String name, String value) {
      this.name.setText(name);
      this.value.setText(value);
   }
}
