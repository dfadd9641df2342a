/*
 * Acts as a Dagger factory that builds a new ProtoUpdateStep on each get() call, while
 * getInstance() shares one lazily created factory held by InstanceHolder.
 */
package app.lazy;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory{
	
    public static  InstanceProvider getInstance()
    {
        return InstanceHolder.instance;
    }
    
    private static abstract class InstanceHolder
    {
        static final  InstanceProvider instance = new InstanceProvider();
    }

	public static ProtoUpdateStep createStep() {
		return new ProtoUpdateStep();
	}

	@Override
	public ProtoUpdateStep get() {
		return createStep();
	}
}
