/*
 * ArrayList of jsoup Elements that copies deeply, prints as newline-joined outer HTML, and can
 * call I() on each element.
 */
package app.elements;

import text.StringBuilderPool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class Elements extends ArrayList<Element> {
   public Elements() {
   }

   public Elements(int initialCapacity) {
      super(initialCapacity);
   }

   public Elements(List<Element> elements) {
      super(elements);
   }

   @Override
   public Elements clone() {
      // Each element is cloned, not just the list, so changing the copy's elements leaves the
      // originals untouched.
      Elements clone = new Elements(this.size());
      Iterator<Element> iterator = this.iterator();

      while(iterator.hasNext()) {
         Element e = iterator.next();
         clone.add(e.clone());
      }

      return clone;
   }

   public String toString2() {
      StringBuilder sb = StringBuilderPool.borrowBuilder();
      Iterator<Element> iterator = this.iterator();

      while(iterator.hasNext()) {
         Node el = iterator.next();
         // A newline is added only once the builder holds text, so three elements give a, newline,
         // b, newline, c, and an empty list gives an empty string.
         if (sb.length() != 0) {
            sb.append("\n");
         }

         sb.append(el.outerHtml());
      }

      return StringBuilderPool.releaseBuilder(sb);
   }

   public Elements removeAll() {
      Iterator<Element> iterator = this.iterator();

      while(iterator.hasNext()) {
         Element element = iterator.next();
         element.I();
      }

      return this;
   }

   @Override
   public String toString() {
      // toString delegates, so printing the list gives the newline-joined HTML rather than
      // ArrayList's bracketed form.
      return this.toString2();
   }
}
