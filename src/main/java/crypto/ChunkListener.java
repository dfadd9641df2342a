package crypto;

public interface ChunkListener {

	public void processChunk(byte[] data , int start , int length);

}
