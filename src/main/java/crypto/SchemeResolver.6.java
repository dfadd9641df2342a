package crypto;

import java.util.List;
import java.util.Vector;

public class SchemeResolver extends Resolver {

   // Names (lower case) that this resolver accepts
   public List allowedNames = new Vector<>();

   // Only names in the allowed list are resolved; any other name is rejected
   @Override
   public DataHolder getIndex(String n) throws CodecException {
       String s = n.toLowerCase();
       if (allowedNames.contains(s)) {
           return new HmacEngine(s);
       } else {
           throw new CodecException(StringTable.decodeSegment("", 2949, 40, 66) + n + StringTable.decodeSegment("", 2989, 16, 41));
       }
   }

   @Override
   public StreamCodec getTable(String n) throws CodecException {
       return getRepository(n);
   }
}
