/*
 * Builds PaymentInfoMessageFactory objects from an integer given per call plus a
 * PaymentPartFormatter and a StringResolver drawn from two dagger providers. createAt reads both
 * providers on every call and passes everything to the static create, which only calls the
 * constructor. The integer is passed first, unchanged. ProviderAdapter serves its create(int) by
 * calling createAt.
 */
package data.provider;

import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;


public final class ItemFactoryBuilder {

    /**
     * Read on each createAt call, so every built factory gets whatever this provider returns at
     * that moment.
     */
    private final dagger.internal.Provider partFormatterProvider;

    private final dagger.internal.Provider stringResolverProvider;

    public ItemFactoryBuilder(
            dagger.internal.Provider partFormatterProvider,
            dagger.internal.Provider stringResolverProvider
    ) {
        this.partFormatterProvider = partFormatterProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    public static ItemFactoryBuilder of(
            dagger.internal.Provider partFormatterProvider,
            dagger.internal.Provider stringResolverProvider

    ) {
        return new ItemFactoryBuilder(partFormatterProvider, stringResolverProvider);
    }

    /**
     * Argument order follows the PaymentInfoMessageFactory constructor: the integer first, then
     * the formatter, then the resolver.
     */
    public static PaymentInfoMessageFactory create(
            int priority,
            PaymentPartFormatter partFormatter,
            StringResolver stringResolver

    ) {
        return new PaymentInfoMessageFactory(priority, partFormatter, stringResolver);
    }

    /**
     * partFormatterProvider must yield a PaymentPartFormatter and stringResolverProvider a
     * StringResolver, or the casts throw ClassCastException.
     */
    public PaymentInfoMessageFactory createAt(int priority) {
        PaymentPartFormatter partFormatter = (PaymentPartFormatter) partFormatterProvider.get();
        StringResolver stringResolver = (StringResolver) stringResolverProvider.get();
        return create(priority, partFormatter, stringResolver);
    }
}
