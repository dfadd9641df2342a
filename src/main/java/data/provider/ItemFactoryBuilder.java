package data.provider;

import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;


/**
 * Holds providers for the formatter and string resolver; each createAt call fetches them fresh.
 */
public final class ItemFactoryBuilder {

    private final dagger.internal.Provider providerA;

    private final dagger.internal.Provider providerB;

    public ItemFactoryBuilder(
            dagger.internal.Provider a,
            dagger.internal.Provider b
    ) {
        this.providerA = a;
        this.providerB = b;
    }

    public static ItemFactoryBuilder of(
            dagger.internal.Provider a,
            dagger.internal.Provider b

    ) {
        return new ItemFactoryBuilder(a, b);
    }

    public static PaymentInfoMessageFactory create(
            int priority,
            PaymentPartFormatter partFormatter,
            StringResolver stringResolver

    ) {
        return new PaymentInfoMessageFactory(priority, partFormatter, stringResolver);
    }

    /**
     * providerA must yield a PaymentPartFormatter and providerB a StringResolver, or the casts
     * throw ClassCastException.
     */
    public PaymentInfoMessageFactory createAt(int priority) {
        PaymentPartFormatter partFormatter = (PaymentPartFormatter) providerA.get();
        StringResolver stringResolver = (StringResolver) providerB.get();
        return create(priority, partFormatter, stringResolver);
    }
}
