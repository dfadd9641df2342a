/*
 * Represents a DER object identifier as a dotted string, written out through DerNode and rebuilt
 * from the received content bytes when decoding completes.
 */
package crypto;

public class ObjectIdentifier extends ProtoValue{
    public String oid;

    // 6 is the universal OBJECT IDENTIFIER tag
    @Override
    public void encode(DerNode node)
            throws ChannelException{
    node.writeUnsigned(DerNode.parseNumbers(this.oid),6);
    }

    // Decodes the base-128 subidentifiers and builds the dotted OID string
    @Override
    public void onComplete(){
        int count;
        int index=0;
        // Slot 0 stays free so the first subidentifier, stored in slot 1, can be split into two
        // arcs in place; at most 254 subidentifiers fit.
        int oIdData[]=new int[255];
      int remaining=this.length;
        if(remaining==0){
            throw new ChannelException(null,446,StringTable.decodeSegment("", 162, 15, 35));
        }else{
            int offset=0;
            int consumed;
            int value;

            for(consumed=0,count=1;consumed<remaining;oIdData[count++]=value){
                for(value=0;true;){
                    int current=data[offset++];
                    // The mask covers the top seven bits, so any set bit there means a further
                    // seven-bit shift would overflow 32 bits.
                    if((-33554432&value)!=0){
                        throw new ChannelException(null,446,StringTable.decodeSegment("", 177, 40, 69));
                    }

                    // Each byte adds its low seven bits and a clear high bit ends the value, e.g.
                    // bytes 0x86 0x48 give 6*128+72 = 840.
                    value=(value<<7)+(127&current);
                    ++consumed;
                    if((current&128)==0){
                        break;
                    }
                }

                if(count==oIdData.length){
                    throw new ChannelException(null,446,StringTable.decodeSegment("", 217, 32, 121)+(StringTable.decodeSegment("", 249, 19, 22)));
                }
            }

            int total=count;
            int[] parts=new int[total];
            System.arraycopy(oIdData,0,parts,0,total);
            int first=parts[1];
            // The first subidentifier holds the first two arcs
            parts[0]=first/40;
            parts[1]=first%40;
            StringBuffer oidString=new StringBuffer();

            for(index=0;index<total;++index){
                value=parts[index];
                // Masking with the 32-bit all-ones long prints the arc as an unsigned value.
                oidString.append(value&4294967295L);
                if(index<total-1){
                    oidString.append('.');
                }
            }

            this.oid=oidString.toString();
        }
    }

    public ObjectIdentifier(){
        this.expectedTag = 6;
    }
}
