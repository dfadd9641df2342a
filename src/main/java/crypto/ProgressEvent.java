package crypto;

import java.util.EventObject;

public class ProgressEvent extends EventObject {

	public byte[] data = null;
	public String title = null;
	public String detail = null;
	public String reason = null;
	public boolean handled = false;
	
	public ProgressEvent(Object source) {
		super(source);
	}

	
}
