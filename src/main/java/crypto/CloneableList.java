/*
 * Presents a list of KeyValuePair objects as PairEntry wrappers, creating a wrapper in wrap and
 * taking back the pair in unwrap. clone builds a deep copy by cloning each pair into a new Vector
 * and keeps the read-only flag. addAll inserts clones of the given entries at consecutive
 * positions.
 */
package crypto;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class CloneableList extends ConvertingList implements Cloneable {
   public CloneableList(List list, boolean readOnly) {
      super(list, readOnly);
   }

   @Override
   public int size() {
      return this.backing.size();
   }

   @Override
   public Object wrap(Object p) {
      KeyValuePair pair = (KeyValuePair)p;
      PairEntry param = new PairEntry(pair);
      return param;
   }

   @Override
   public Object unwrap(Object u) {
      PairEntry param = (PairEntry)u;
      return param.params;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      Vector m = new Vector();

      for(int i = 0; i < this.backing.size(); ++i) {
         // The element is cast to PairEntry, and its params field holds the stored KeyValuePair
         // that gets cloned.
         KeyValuePair p = ((PairEntry)this.get(i)).params;
         m.add(p.clone());
      }

      return new CloneableList(m, this.readOnly);
   }

   @Override
   public boolean addAll(int index, Collection collection) {
      if(this.readOnly) {
         throw new UnsupportedOperationException(StringTable.decodeSegment("", 0, 40, 65));
      }

      Iterator i = collection.iterator();
      // The result is true whenever the collection has at least one element, without checking each
      // insert.
      boolean added = i.hasNext();

      while(i.hasNext()) {
         try {
            this.add(index++, (PairEntry)((PairEntry)i.next()).clone());
         } catch (CloneNotSupportedException ex) {
            this.add(index++, i.next());
         }
      }

      return added;
   }

   @Override
   public boolean addAll(Collection collection) {
      // Appends by inserting at the current backing size.
      return this.addAll(this.backing.size(), collection);
   }
}
