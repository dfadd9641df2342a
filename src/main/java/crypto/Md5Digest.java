/*
 * Computes a three-round, 16-byte message digest over a byte stream. update copies input into the
 * 64-byte buffer and calls transformBlock each time it fills; doFinal pads, appends the bit
 * length, runs the last block or blocks and writes the four state words out low byte first.
 * transformBlock reads the buffer and clears bufferLength, so the buffer is state shared by all
 * three methods. doFinal zeroes state, so reset must be called before hashing another message.
 */
package crypto;

/** Streaming MD4-style message digest producing a 16-byte hash. */
public class Md5Digest extends AbstractDigest{

    public int[] state = new int[4];
    public byte[] buffer = new byte[64];
    public int[] words = new int[16];
    public int bufferLength=0;
    public long byteCount=0L;

public Md5Digest(){ position=128; reset(); }

    /** Resets the digest to its initial chaining values. */
    @Override
    public void reset(){
        int[]b=state;
        bufferLength=0; byteCount=0; b[0]=1732584193; b[1]=-271733879; b[2]=-1732584194; b[3]=271733878;}
    /**
     * Appends input bytes, running the block transform each time the buffer fills.
     * @param a source array
     * @param m offset of the first byte
     * @param c number of bytes to absorb
     */
    @Override
    public void update(byte[] a, int m, int c){
        while(c>0){
            // Copies only what fits in the free part of the block; for example, 100 bytes into an
            // empty buffer go in as 64, then a transform, then 36.
            int l=Math.min(c,64-bufferLength);
            System.arraycopy(a,m,buffer,bufferLength,l);
            c-=l; m+=l; byteCount+=(long)l; bufferLength+=l;
            if(bufferLength==64) transformBlock();}}
    /**
     * Applies the length padding, processes the final block and returns the 16-byte digest.
     * @return digest bytes
     */
    @Override
    public byte[] doFinal(){
        buffer[bufferLength++]=(byte)0x80;
        // If fewer than 8 bytes remain after the marker, the length cannot fit, so this block is
        // zero-filled and transformed and the length goes into a fresh block. For example, 56
        // buffered bytes become 57 and take this path, while 55 become exactly 56 and do not.
        if(bufferLength>56){ while(bufferLength<64) buffer[bufferLength++]=0; transformBlock(); }
        while(bufferLength<56) buffer[bufferLength++]=0;
        byteCount*=8L;
        while(bufferLength<64){ long v=byteCount;
            buffer[bufferLength++]=(byte)(v&0xFF); buffer[bufferLength++]=(byte)(v>>>8); buffer[bufferLength++]=(byte)(v>>>16); buffer[bufferLength++]=(byte)(v>>>24); byteCount=v>>>32;}
        transformBlock();
        digest=new byte[16];
        int o=0;
        for(int i=0;i<4;i++){
            byte[]d=digest; int v=state[i];
            d[o++]=(byte)(v&0xFF); d[o++]=(byte)(v>>>8); d[o++]=(byte)(v>>>16); d[o++]=(byte)(v>>>24);
            state[i]=0;}
        return digest;}
    /** Runs the three compression rounds over the buffered 64-byte block. */
    public final void transformBlock(){
        int a=state[0],b=state[1],c=state[2],d=state[3];
        // Loads sixteen little-endian words; the masks drop the sign extension that promoting a
        // byte to int spreads into the higher bits.
        for(int i=0,k=0;i<16;i++,k+=4) words[i]=(buffer[k]&0xFF)|((buffer[k+1]<<8)&0xFF00)|((buffer[k+2]<<16)&0xFF0000)|((buffer[k+3]<<24)&0xFF000000);
        int[]x=words;
        // A distance of -29 is a left rotation by 3, since Java uses only the low five bits of the
        // distance. Round one uses a choose function, takes the words in order and rotates by 3,
        // 7, 11 and 19.
        a=Integer.rotateLeft(a+((b&c)|(~b&d))+x[0],-29);
        d=Integer.rotateLeft(d+((a&b)|(~a&c))+x[1],-25);
        c=Integer.rotateLeft(c+((d&a)|(~d&b))+x[2],-21);
        b=Integer.rotateLeft(b+((c&d)|(~c&a))+x[3],-13);
        a=Integer.rotateLeft(a+((b&c)|(~b&d))+x[4],-29);
        d=Integer.rotateLeft(d+((a&b)|(~a&c))+x[5],-25);
        c=Integer.rotateLeft(c+((d&a)|(~d&b))+x[6],-21);
        b=Integer.rotateLeft(b+((c&d)|(~c&a))+x[7],-13);
        a=Integer.rotateLeft(a+((b&c)|(~b&d))+x[8],-29);
        d=Integer.rotateLeft(d+((a&b)|(~a&c))+x[9],-25);
        c=Integer.rotateLeft(c+((d&a)|(~d&b))+x[10],-21);
        b=Integer.rotateLeft(b+((c&d)|(~c&a))+x[11],-13);
        a=Integer.rotateLeft(a+((b&c)|(~b&d))+x[12],-29);
        d=Integer.rotateLeft(d+((a&b)|(~a&c))+x[13],-25);
        c=Integer.rotateLeft(c+((d&a)|(~d&b))+x[14],-21);
        b=Integer.rotateLeft(b+((c&d)|(~c&a))+x[15],-13);
        // Round two uses a majority function and adds a fixed constant. It takes the words by
        // column (0, 4, 8, 12, then 1, 5, 9, 13, and so on) and rotates by 3, 5, 9 and 13.
        a=Integer.rotateLeft(a+((c|d)&b|(c&d))+x[0]+1518500249,-29);
        d=Integer.rotateLeft(d+((b|c)&a|(b&c))+x[4]+1518500249,-27);
        c=Integer.rotateLeft(c+((a|b)&d|(a&b))+x[8]+1518500249,-23);
        b=Integer.rotateLeft(b+((d|a)&c|(d&a))+x[12]+1518500249,-19);
        a=Integer.rotateLeft(a+((c|d)&b|(c&d))+x[1]+1518500249,-29);
        d=Integer.rotateLeft(d+((b|c)&a|(b&c))+x[5]+1518500249,-27);
        c=Integer.rotateLeft(c+((a|b)&d|(a&b))+x[9]+1518500249,-23);
        b=Integer.rotateLeft(b+((d|a)&c|(d&a))+x[13]+1518500249,-19);
        a=Integer.rotateLeft(a+((c|d)&b|(c&d))+x[2]+1518500249,-29);
        d=Integer.rotateLeft(d+((b|c)&a|(b&c))+x[6]+1518500249,-27);
        c=Integer.rotateLeft(c+((a|b)&d|(a&b))+x[10]+1518500249,-23);
        b=Integer.rotateLeft(b+((d|a)&c|(d&a))+x[14]+1518500249,-19);
        a=Integer.rotateLeft(a+((c|d)&b|(c&d))+x[3]+1518500249,-29);
        d=Integer.rotateLeft(d+((b|c)&a|(b&c))+x[7]+1518500249,-27);
        c=Integer.rotateLeft(c+((a|b)&d|(a&b))+x[11]+1518500249,-23);
        b=Integer.rotateLeft(b+((d|a)&c|(d&a))+x[15]+1518500249,-19);
        // Round three uses XOR parity with another constant and the word order 0, 8, 4, 12, 2, 10,
        // 6, 14, then the odd indices in the same pattern. It rotates by 3, 9, 11 and 15.
        a=Integer.rotateLeft(a+(b^c^d)+x[0]+1859775393,-29);
        d=Integer.rotateLeft(d+(a^b^c)+x[8]+1859775393,-23);
        c=Integer.rotateLeft(c+(d^a^b)+x[4]+1859775393,-21);
        b=Integer.rotateLeft(b+(c^d^a)+x[12]+1859775393,-17);
        a=Integer.rotateLeft(a+(b^c^d)+x[2]+1859775393,-29);
        d=Integer.rotateLeft(d+(a^b^c)+x[10]+1859775393,-23);
        c=Integer.rotateLeft(c+(d^a^b)+x[6]+1859775393,-21);
        b=Integer.rotateLeft(b+(c^d^a)+x[14]+1859775393,-17);
        a=Integer.rotateLeft(a+(b^c^d)+x[1]+1859775393,-29);
        d=Integer.rotateLeft(d+(a^b^c)+x[9]+1859775393,-23);
        c=Integer.rotateLeft(c+(d^a^b)+x[5]+1859775393,-21);
        b=Integer.rotateLeft(b+(c^d^a)+x[13]+1859775393,-17);
        a=Integer.rotateLeft(a+(b^c^d)+x[3]+1859775393,-29);
        d=Integer.rotateLeft(d+(a^b^c)+x[11]+1859775393,-23);
        c=Integer.rotateLeft(c+(d^a^b)+x[7]+1859775393,-21);
        b=Integer.rotateLeft(b+(c^d^a)+x[15]+1859775393,-17);
        // Adds the block result into the chaining words and empties the buffer so update refills
        // it from the start.
        state[0]+=a; state[1]+=b; state[2]+=c; state[3]+=d; bufferLength=0;}}
