/*
 * Marker type with a single instance, and its private constructor keeps outside code from making
 * more.
 */
package app.sentinel;

public interface Sentinel {
	
	final class SentinelImpl implements Sentinel {
		
		public static final Sentinel.SentinelImpl INSTANCE = new Sentinel.SentinelImpl();
		
		private SentinelImpl() {}
	}
}
