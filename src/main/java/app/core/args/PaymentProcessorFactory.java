/*
 * Factory that builds a new RingtonePlayer on each get() from the ContextHolder its provider
 * returns at that moment. newInstance does the same for a holder passed in directly, and of wraps
 * a provider in a new factory.
 */
package app.core.args;

import javax.inject.Provider;

import com.ixbevex.core.model.data.system.ContextHolder;

public final class PaymentProcessorFactory implements Provider<RingtonePlayer> {

	private final dagger.internal.Provider<ContextHolder> provider;


	public PaymentProcessorFactory(dagger.internal.Provider<ContextHolder> provider) {
		this.provider = provider;
	}

	public static PaymentProcessorFactory of(dagger.internal.Provider<ContextHolder> provider) {
		return new PaymentProcessorFactory(provider);
	}

	public static RingtonePlayer newInstance(ContextHolder holder) {
		return new RingtonePlayer(holder);
	}

	@Override
	public RingtonePlayer get() {
		return newInstance(provider.get());
	}
}
