package app.lazy;

import RA.d_2;

public final class InstanceProvider implements d_2{
	
    /**
     * Lazily created, thread-safe shared instance via the holder class below.
     */
    public static  InstanceProvider getInstance()
    {
        return InstanceHolder.instance;
    }
    
    private static abstract class InstanceHolder
    {
        static final  InstanceProvider instance = new InstanceProvider();
    }

	/**
	 * Each call yields a new ProtoUpdateStep; nothing is cached.
	 */
	public static ProtoUpdateStep createStep() {
		return new ProtoUpdateStep();
	}

	@Override
	public ProtoUpdateStep get() {
		return createStep();
	}
}
