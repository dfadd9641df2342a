/*
 * Groups seven DataSink fields so that one call clears them all.
 */
package crypto;

// Seven sinks that are always reset together.
public class StateBank extends AbstractCodec {

    public DataSink blockA = new DataSink();
    public DataSink blockB = new DataSink();
    public DataSink blockC = new DataSink();
    public DataSink blockD = new DataSink();
    public DataSink blockE = new DataSink();
    public DataSink blockF = new DataSink();
    public DataSink blockG = new DataSink();

    /**
     * Resets in declaration order, A through G.
     */
    public void reset() {
        blockA.reset();
        blockB.reset();
        blockC.reset();
        blockD.reset();
        blockE.reset();
        blockF.reset();
        blockG.reset();
    }

}
