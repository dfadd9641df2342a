/*
 * Bundles one SessionConfig and four DataSink instances, each created in the constructor so no
 * field starts null.
 */
package crypto;

public class CodecState {

 public SessionConfig bitState;
 public DataSink literalModel;
 public DataSink distanceModel;
 public DataSink lengthModel;
 public DataSink alignModel;

 public CodecState() {
  bitState = new SessionConfig();
  literalModel = new DataSink();
  distanceModel = new DataSink();
  lengthModel = new DataSink();
  alignModel = new DataSink();
 }

}
