/*
 * Picks one CipherContext from entries by phase and an optional name, then copies its bytes,
 * sequence and path segments into the matcher's buffers. Nothing is selected while keyBuffer is
 * empty.
 */
package crypto;

import java.util.Vector;

public class RouteMatcher {
   public int count = 0;
   public Vector entries = new Vector();
   public TextBuffer keyBuffer = new TextBuffer();
   public TextBuffer valueBuffer = new TextBuffer();
   public TextBuffer typeBuffer = new TextBuffer();
   public TextBuffer pathBuffer = new TextBuffer();

   public boolean selectEntry(int phase, String name) {
      if (this.keyBuffer.buffer.length() > 0) {
         Vector matches = new Vector();

         int index;
         for(index = 0; index < this.entries.size(); ++index) {
            CipherContext entry = (CipherContext)this.entries.get(index);
            if (phase == entry.phase) {
               matches.add(Integer.valueOf(index));
            }
         }

         // several entries share the phase: keep only those whose sequence matches the name
         if (matches.size() > 1 && !CurrencyUtil.isNullOrEmpty(name)) {
            // Removal runs from the end and stops when one match is left, so if no sequence equals
            // the name, the earliest entry with that phase is kept.
            for(index = matches.size() - 1; index >= 0 && matches.size() > 1; --index) {
               TextBuffer sequence = ((CipherContext)this.entries.get((Integer)matches.get(index))).sequence;
               String expected = name == null ? "" : name;
               if (!sequence.buffer.toString().equalsIgnoreCase(expected)) {
                  matches.removeElementAt(index);
               }
            }
         }

         if (matches.size() > 0) {
            CipherContext selected = (CipherContext)this.entries.get((Integer)matches.get(0));
            // Only the first count bytes of the selected crypto buffer are copied.
            this.valueBuffer.setBytesPrefix(selected.cryptoBuffer.buffer.toByteArray(), selected.cryptoBuffer.buffer.count);
            this.typeBuffer.appendBuffer(selected.sequence);
            // pathBuffer is cleared before it is rebuilt, while typeBuffer above is appended to
            // without being cleared.
            this.pathBuffer.reset();

            // Joins the first valueLength segments with "/", so segments a and b give a/b.
            for(index = 0; index < selected.valueLength; ++index) {
               if (index != 0) {
                  this.pathBuffer.appendText("/");
               }

               this.pathBuffer.appendText(selected.pathSegments.segmentAt(index));
            }

            return true;
         }
      }

      return false;
   }
}
