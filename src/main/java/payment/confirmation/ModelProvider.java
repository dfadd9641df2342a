/*
 * Dagger factory for ConfirmationScreenRenderer with no inputs. A single factory instance is held
 * in a lazily loaded holder class, yet get creates a new renderer each call.
 */
package payment.confirmation;

import dagger.internal.Factory;

public final class ModelProvider implements Factory {
    public static ModelProvider getInstance() {
        return Holder.instance;
    }

    public static ConfirmationScreenRenderer createModel() {
        return new ConfirmationScreenRenderer();
    }

    @Override
    public ConfirmationScreenRenderer get() {
        return createModel();
    }

    private static abstract class Holder {
        static final ModelProvider instance = new ModelProvider();
    }
}
