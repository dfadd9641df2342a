package crypto;

/**
 * Open hash table of interned substrings; it doubles in size as it fills.
 */
public class StringInterner {
  
  public Entry table[];
  public int size;
  public int mask;
  
  public int seed;
  
  public StringInterner() {
    mask = 31;
    table = new Entry[mask+1];
    // Time-based seed, so hash values differ between instances.
    seed = (int) StringTable.nowMillis();
  }
  
  public String intern(StringBuilder buf, int off, int end) {
    int len = end - off;
    // Empty or reversed ranges return "" without touching the table.
    if (len <= 0) {
      return "";
    }
    
    // Hash the chars
    int hash = len + seed;
    hash += hash << 7 ^ buf.charAt(off);
    for (int i=off+1; i<end; i++) {
      hash += hash << 7 ^ buf.charAt(i);
    }
    // Mixes high bits down, since only the low bits select a bucket.
    hash -= hash >> 17;
    hash -= hash >> 11;
    hash -= hash >> 5;
    
    // Attempt to find the String
    Entry entry = table[hash & mask];
    while (entry != null) {
      // Comparing the full hash first avoids most character comparisons.
      if (entry.hash == hash) {
        String key = entry.value;
        if (len == key.length()) {
          int i;
          for (i=0; i<len; i++) {
            if (key.charAt(i) != buf.charAt(off+i)) {
              break;
            }
          }
          if (i >= len) {
            return entry.value;
          }
        }
      }
      entry = entry.next;
    }
    
    // Add a new String
    String key = buf.substring(off, end);
    int index = hash & mask;
    // New entries go at the head of their bucket's chain.
    table[index] = new Entry(key, hash, table[index]);
    
    // Resizes once the entry count reaches the bucket count, e.g. at 32 entries the mask goes from
    // 31 to 63.
    if (size++ == mask) {
      int size = mask << 1;
      int newMask = size + 1;
      // size+2 equals newMask+1, e.g. 64 buckets for mask 63.
      Entry newTable[] = new Entry[size+2];
      
      for (int i=0; i<table.length; i++) {
        Entry e = table[i];
        while (e != null) {
          int newIndex = e.hash & newMask;
          Entry next = e.next;
          e.next = newTable[newIndex];
          newTable[newIndex] = e;
          e = next;
        }
      }
      
      table = newTable;
      mask = newMask;
    }
    
    return key;
  }
  
  public class Entry {
    public String value;
    public int hash;
    public Entry next;
    
    public Entry(String value, int hash, Entry next) {
      this.value = value;
      this.hash = hash;
      this.next = next;
    }
  }

}
