package crypto;

/** Buffers incoming bytes and hands fixed-size chunks to emit. */
public class BufferedFilter {
    public int remaining;
    public int filled;
    public TextBuffer buffer=new TextBuffer();
    public BufferedFilter(){ reset(); }
    public void reset(){ buffer.reset(); remaining=0; filled=0; }
    public void setRemaining(int count){ remaining=count; }
    /**
     * Appends input to the buffer and emits chunks while enough bytes are buffered.
     * @param input source array
     * @param index starting value of the running count
     * @param length number of bytes to absorb
     * @return number of input bytes accounted for
     */
    public int process(byte[] input,int index,int length){
        int emitted=index;
        buffer.appendBytesPrefix(input, length);
        while(remaining>0&&length>0){
            if(remaining>buffer.bytes.length()-filled){ emitted+=length; break; }
            int consumed=remaining+length+filled-buffer.bytes.length();
            emitted+=consumed; length-=consumed;
            int count=remaining;
            emit(buffer.getBytes(),filled,count);
            filled+=count;
        }
        return emitted-index;
    }

    public void emit(byte[] buffer, int offset, int length){}
}
