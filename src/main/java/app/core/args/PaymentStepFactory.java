/*
 * Provider of KeyboardStatusRelay with no inputs: each get() builds a new relay, while the factory
 * itself is one shared instance.
 */
package app.core.args;

import javax.inject.Provider;

public final class PaymentStepFactory implements Provider<KeyboardStatusRelay> {

	@Override
	public KeyboardStatusRelay get() {
		return newInstance();
	}

	public static KeyboardStatusRelay newInstance() {
		return new KeyboardStatusRelay();
	}

	/**
	 * The JVM initializes INSTANCE only when getInstance first touches this holder class, and does
	 * so thread-safely.
	 */
	private static abstract class InstanceHolder {

		static final PaymentStepFactory INSTANCE = new PaymentStepFactory();
	}

	public static PaymentStepFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}
}
