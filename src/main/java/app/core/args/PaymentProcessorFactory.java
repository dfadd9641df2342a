package app.core.args;

import javax.inject.Provider;
import inject.Provider2;

import context.ContextHolder;

/**
 * Provider that builds a new RingtonePlayer from the ContextHolder supplied at each get().
 */
public final class PaymentProcessorFactory implements Provider<RingtonePlayer> {

	private final Provider2<ContextHolder> provider;


	public PaymentProcessorFactory(Provider2<ContextHolder> provider) {
		this.provider = provider;
	}

	public static PaymentProcessorFactory of(Provider2<ContextHolder> provider) {
		return new PaymentProcessorFactory(provider);
	}

	public static RingtonePlayer newInstance(ContextHolder holder) {
		return new RingtonePlayer(holder);
	}

	@Override
	public RingtonePlayer get() {
		// Context holder is fetched per call, so each player gets whatever the provider currently
		// yields.
		return newInstance(provider.get());
	}
}
