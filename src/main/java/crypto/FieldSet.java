/*
 * Holds ten byte sinks that are emptied together, tested for content and copied into a BufferSet.
 * The constructor empties every sink, copyTo moves the filled ones into their matching BufferSet
 * fields and then registers that set, and reset clears the sinks again for reuse.
 */
package crypto;

public class FieldSet extends AbstractCodec{
  public DataSink primary=new DataSink();

  public DataSink secondary=new DataSink();

  public DataSink tertiary=new DataSink();

  public DataSink quaternary=new DataSink();

  public DataSink quinary=new DataSink();

  public DataSink senary=new DataSink();

  public DataSink septenary=new DataSink();

  public DataSink octonary=new DataSink();

  public DataSink nonary=new DataSink();

  public DataSink denary=new DataSink();

  /**
   * Set to zero on construction; reset does not touch it.
   */
  public int position=0;

  public FieldSet(){
        this.reset();
        this.position=0;
    }

  @Override
  public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

  /**
   * True only when the eight sinks checked here hold no bytes; nonary and denary are not
   * consulted.
   */
  public boolean isEmpty(){ return this.secondary.buffer.length() <= 0
        && this.primary.buffer.length() <= 0
        && this.tertiary.buffer.length() <= 0
        && this.quaternary.buffer.length() <= 0
        && this.quinary.buffer.length() <= 0
        && this.senary.buffer.length() <= 0
        && this.septenary.buffer.length() <= 0
        && this.octonary.buffer.length() <= 0;
  }

  /**
   * A sink overwrites its BufferSet field only when it holds bytes, so an empty sink leaves that
   * field's earlier value in place; the set is registered even when nothing was copied.
   */
  public void copyTo(BufferSet buffers){
    if (this.primary.buffer.length() > 0)
    buffers.literalLengths = this.primary.getBytes();

    if (this.secondary.buffer.length() > 0)
    buffers.distanceLengths = this.secondary.getBytes();

    if (this.octonary.buffer.length() > 0)
    buffers.outputBuffer = this.octonary.getBytes();

    if (this.tertiary.buffer.length() > 0)
    buffers.codeLengthCodes = this.tertiary.getBytes();

    if (this.quaternary.buffer.length() > 0)
    buffers.literalCodes = this.quaternary.getBytes();

    if (this.quinary.buffer.length() > 0)
    buffers.distanceCodes = this.quinary.getBytes();

    if (this.senary.buffer.length() > 0)
    buffers.prevCodeLengths = this.senary.getBytes();

    if (this.septenary.buffer.length() > 0)
    buffers.windowBuffer = this.septenary.getBytes();

    Registry2.register(buffers);
    }

  public void reset(){
        this.primary.reset();
        this.secondary.reset();
        this.tertiary.reset();
        this.quaternary.reset();
        this.quinary.reset();
        this.senary.reset();
        this.septenary.reset();
        this.octonary.reset();
        this.nonary.reset();
        this.denary.reset();
    }
}
