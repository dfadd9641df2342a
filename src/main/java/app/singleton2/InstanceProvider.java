/*
 * Acts as a Dagger factory that returns a new DeliveryThrottle on each get(), while getInstance()
 * shares one lazily created factory held by InstanceHolder.
 */
package app.singleton2;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {


	
    public static InstanceProvider getInstance()
    {
        return InstanceHolder.instance;
    }
    
    private static abstract class InstanceHolder
    {
        static final InstanceProvider instance = new InstanceProvider();
    }
    
    public static DeliveryThrottle createHolder(){
    	return new DeliveryThrottle();
    }
    @Override
    public DeliveryThrottle get() {
		return createHolder();
		
	}
	

}
