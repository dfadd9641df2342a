package crypto;

public class ConnectionState
{
	public int contentType;
	
	public CipherState3 cipherSuite;
	
	public long sequenceNumber = 0L;
	
	public boolean expired = false;
	
	public boolean enabled = true;
		
	public void selectCipherSuite( int suiteValue )
	throws Exception
	{
		Integer index = new Integer( suiteValue );
		CipherState3 suite = (CipherState3)CipherState3.registry.get( index );
		cipherSuite = ( suite != null ? suite.createState(enabled) : null );
	}
  
	public void invalidate()
	{
		// this connection is expired now
		expired = true;
		
		// Clean up sequence number
		sequenceNumber = 0;
	}
  
	public void processRecord( byte[] master, byte[] iv )
	throws CodecException
	{
		if( iv!=null && iv.length>0 )
		{
			// an explicit IV is set on the cipher before the master data is fed
			CipherEngine engine = cipherSuite.cipher;
			if( engine instanceof IvCipherEngine )
			{
				((IvCipherEngine)engine).setIv( iv );
			}
			else
			{
				engine.init( iv );
			}
		}
		Registry2.feed( cipherSuite.cipher, master );
	}
  
	public long nextSequenceNumber( )
	{
		return sequenceNumber++;
	}
}
