/*
 * Dagger factory that gets a MappedFlowStore from StorageModule.provideCreditCardTypeRulesStore,
 * supplying a Context, a RuleMapper, a RulesSerializer and a CreditCardTypeRulesRepository. get()
 * pulls each value from its provider and casts it. The static provideProfile rejects a null result
 * with NullPointerException.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.rules.RuleMapper;
import app.rules.RulesSerializer;
import app.stores.MappedFlowStore;
import app.widget.CreditCardTypeRulesRepository;

public final class ProfileFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider clientProvider;
    /**
     * Third provider; get() casts its value to RulesSerializer.
     */
    private final Provider loggerProvider;
    /**
     * Fourth provider; its value is cast to CreditCardTypeRulesRepository and passed last to the
     * module.
     */
    private final Provider storeProvider;

    public ProfileFactory(StorageModule aModule, Provider aContext, Provider aClient, Provider aLogger, Provider aStore) {
        module = aModule;
        contextProvider = aContext;
        clientProvider = aClient;
        loggerProvider = aLogger;
        storeProvider = aStore;
    }

    public static ProfileFactory create(StorageModule aModule, Provider aContext, Provider aRuleConverter, Provider aCreditCardRulesConverter, Provider aCreditCardRulesSerializer) {
        return new ProfileFactory(aModule, aContext, aRuleConverter, aCreditCardRulesConverter, aCreditCardRulesSerializer);
    }

    /**
     * No ProviderSet is involved here, unlike the MappedStore factories in this package.
     */
    public static MappedFlowStore provideProfile(StorageModule aModule, Context aContext, RuleMapper aConverter, RulesSerializer aRules, CreditCardTypeRulesRepository aAnnouncementRules) {
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(aModule.provideCreditCardTypeRulesStore(aContext, aConverter, aRules, aAnnouncementRules));
    }

    @Override
    public MappedFlowStore get() {
        return provideProfile(module, (Context) contextProvider.get(), (RuleMapper) clientProvider.get(), (RulesSerializer) loggerProvider.get(), (CreditCardTypeRulesRepository) storeProvider.get());
    }
}
