/*
 * Keeps header values grouped by an optional scope, in a sorted set where a scope plus a
 * case-insensitive name identifies one entry. add replaces any entry with the same pair.
 * getHeaderMap and getHeaderNames read exactly one scope, while getHeaderValue falls back to the
 * unscoped entries when a scoped name is absent. HeaderStoreBuilder fills a store from items, name
 * lists and single values under fixed scope and name keys.
 */
package app.threeds;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import nts.StringTable;

public class HeaderStore {
   /**
    * Duplicates are decided by HeaderEntry ordering, not equals, so entries that differ only in
    * value or in name case count as one.
    */
   public final TreeSet entries = new TreeSet();

   public void add(String scope, String name, String value) {
      HeaderEntry entry = new HeaderEntry(scope, name, value);
      // A null name is refused because compareToIgnoreCase inside the set would fail on it; a null
      // scope or value is allowed.
      if(name == null) {
         throw new InvalidInputException(StringTable.decodeSegment("",  0, 20, 99));
      } else {
         // replaces an existing entry with the same scope and name
         this.entries.remove(entry);
         // The remove is needed because TreeSet.add leaves an equal element in place. For example,
         // adding (null, "Accept", "a") and then (null, "ACCEPT", "b") keeps only ACCEPT=b.
         this.entries.add(entry);
      }
   }

   public Map getHeaderMap(String scope) {
      HashMap map = new HashMap();

      for(HeaderEntry entry : (TreeSet<HeaderEntry>) this.entries) {
         String entryScope = entry.scope;
         // Scopes match only when both are null or equal by equals, so scope case matters, and a
         // null scope selects just the unscoped entries.
         if(entryScope == null && scope == null || scope != null && scope.equals(entryScope)) {
            // A HashMap drops the set's order, and a value added as null maps to null.
            map.put(entry.headerName, entry.headerValue);
         }
      }

      return map;
   }

   public List getHeaderNames(String scope) {
      ArrayList list = new ArrayList();

      for(HeaderEntry entry : (TreeSet<HeaderEntry>) this.entries) {
         String entryScope = entry.scope;
         if(entryScope == null && scope == null || scope != null && scope.equals(entryScope)) {
            list.add(entry.headerName);
         }
      }

      return list;
   }

   public synchronized String getHeaderValue(String scope, String name) {
      HeaderEntry key = new HeaderEntry(scope, name, "");
      if(name == null) {
         throw new InvalidInputException(StringTable.decodeSegment("",  20, 20, 47));
      } else {
         // ceiling returns the least entry not below the key, which is the match when one exists;
         // the key's empty value plays no part in comparing.
         HeaderEntry match = (HeaderEntry)this.entries.ceiling(key);
         if((match == null || match.compareWith(key) != 0) && scope != null) {
            // no entry with this scope and name: look among the unscoped entries
            return this.getHeaderValue((String)null, name);
         } else {
            // For example, with (null, "Accept", "x") and ("s", "Host", "h"), looking up ("s",
            // "accept") lands on Host, falls back to the null scope and returns "x". A name absent
            // from both scopes gives "", while a stored null value comes back as null.
            return match != null && match.compareWith(key) == 0?match.headerValue:"";
         }
      }
   }

   public static final class HeaderItem {
      public final String name;
      public final String value;
      public final String extra;

      public HeaderItem(String name, String value, String extra) {
         this.name = name;
         this.value = value;
         this.extra = extra;
      }

      public String getExtra() {
         return this.extra;
      }

      public String getValue() {
         return this.value;
      }

      public String getName() {
         return this.name;
      }
   }

   public static final class HeaderStoreBuilder {
      public static final String firstItemKey = StringTable.decodeSegment("",
              60, 6, 16);
      public static final String secondItemKey = StringTable.decodeSegment("",
              66, 5, 20);
      public static final String thirdListKey = StringTable.decodeSegment("",
              71, 16, 114);
      public static final String firstListKey = StringTable.decodeSegment("",
              87, 24, 26);
      public static final String fourthListKey = StringTable.decodeSegment("",
              111, 13, 100);
      public static final String fifthListKey = StringTable.decodeSegment("",
              124, 12, 57);
      public static final String primaryKey = StringTable.decodeSegment("",
              136, 12, 43);
      public static final String plainKey = StringTable.decodeSegment("",
              148, 18, 102);
      public static final String secondaryKey = StringTable.decodeSegment("",
              166, 14, 96);
      /**
       * Items and the secondary value are fixed at construction; the lists and the primary value
       * stay null unless their setters run.
       */
      public final List items;
      public List firstList;
      public List secondList;
      public List thirdList;
      public List fourthList;
      public String primaryValue;
      public String secondaryValue;

      public HeaderStoreBuilder(List items, String secondaryValue) {
         this.items = items;
         this.secondaryValue = secondaryValue;
      }

      public HeaderStoreBuilder setFirstList(List firstList) {
         this.firstList = firstList;
         return this;
      }

      public HeaderStoreBuilder setSecondList(List secondList) {
         this.secondList = secondList;
         return this;
      }

      public HeaderStoreBuilder setThirdList(List thirdList) {
         this.thirdList = thirdList;
         return this;
      }

      public HeaderStoreBuilder setFourthList(List fourthList) {
         this.fourthList = fourthList;
         return this;
      }

      public HeaderStoreBuilder setPrimaryValue(String primaryValue) {
         this.primaryValue = primaryValue;
         return this;
      }

      /**
       * Because add replaces equal pairs, a later add with the same scope and name would override
       * an earlier one, so the order below decides which value stays.
       */
      public HeaderStore build() {
         HeaderStore store = new HeaderStore();
         List items = this.items;
         if(items != null) {
            // Each item with a non-null name yields two entries, both keyed by the item's name:
            // its value under firstItemKey and its extra under secondItemKey.
            for(HeaderItem item : (List<HeaderItem>) items) {
               String name = item.getName();
               String value = item.getValue();
               if(name != null) {
                  store.add(firstItemKey, name, value);
               }

               String extraName = item.getName();
               String extra = item.getExtra();
               if(extraName != null) {
                  store.add(secondItemKey, extraName, extra);
               }
            }
         }

         addAll(store, firstListKey, this.firstList);
         // secondList is stored under thirdListKey and thirdList under fourthListKey.
         addAll(store, thirdListKey, this.secondList);
         addAll(store, fourthListKey, this.thirdList);
         String primaryValue = this.primaryValue;
         if(primaryKey != null) {
            // The unscoped keys are stored even when their value is null; plainKey always gets a
            // null value.
            store.add(null, primaryKey, primaryValue);
         }

         if(plainKey != null) {
            store.add(null, plainKey, null);
         }

         addAll(store, fifthListKey, this.fourthList);
         String secondaryValue = this.secondaryValue;
         if(secondaryKey != null) {
            store.add(null, secondaryKey, secondaryValue);
         }

         return store;
      }

      // adds every non-null name of the list under the given scope, without a value
      public static void addAll(HeaderStore store, String scope, List names) {
         if(names != null) {
            for(String name : (List<String>) names) {
               if(name != null) {
                  store.add(scope, name, null);
               }
            }
         }
      }
   }

   public static class HeaderEntry implements Comparable {
      public final String scope;
      public final String headerName;
      public final String headerValue;

      // unscoped entries sort first; names compare ignoring case
      public int compareWith(HeaderEntry other) {
         // Scopes compare case-sensitively with String.compareTo, so "B" sorts before "a".
         int result = this.scope == null?(other.scope == null?0:-1):(other.scope == null?1:this.scope.compareTo(other.scope));
         return result == 0?this.headerName.compareToIgnoreCase(other.headerName):result;
      }

      public HeaderEntry(String scope, String headerName, String headerValue) {
         this.scope = scope;
         this.headerName = headerName;
         this.headerValue = headerValue;
      }

      @Override
      public int compareTo(Object other) {
         // The argument is cast, so comparing with anything other than a HeaderEntry raises
         // ClassCastException.
         return this.compareWith((HeaderEntry)other);
      }
   }
}
