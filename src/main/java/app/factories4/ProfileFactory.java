package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.rules.RuleMapper;
import app.rules.RulesSerializer;
import app.stores.MappedFlowStore;
import app.widget.CreditCardTypeRulesRepository;

/**
 * Builds the credit card type rules store through StorageModule.
 */
public final class ProfileFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 clientProvider;
    private final h_2 loggerProvider;
    private final h_2 storeProvider;

    public ProfileFactory(StorageModule aModule, h_2 aContext, h_2 aClient, h_2 aLogger, h_2 aStore) {
        module = aModule;
        contextProvider = aContext;
        clientProvider = aClient;
        loggerProvider = aLogger;
        storeProvider = aStore;
    }

    public static ProfileFactory create(StorageModule aModule, h_2 aContext, h_2 aRuleConverter, h_2 aCreditCardRulesConverter, h_2 aCreditCardRulesSerializer) {
        return new ProfileFactory(aModule, aContext, aRuleConverter, aCreditCardRulesConverter, aCreditCardRulesSerializer);
    }

    public static MappedFlowStore provideProfile(StorageModule aModule, Context aContext, RuleMapper aConverter, RulesSerializer aRules, CreditCardTypeRulesRepository aAnnouncementRules) {
        // The order is mapper, serializer, then repository, as the module method takes them.
        return (MappedFlowStore) g_2.e(aModule.provideCreditCardTypeRulesStore(aContext, aConverter, aRules, aAnnouncementRules));
    }

    @Override
    public MappedFlowStore get() {
        // The client, logger and store providers supply the mapper, serializer and repository in
        // that order.
        return provideProfile(module, (Context) contextProvider.get(), (RuleMapper) clientProvider.get(), (RulesSerializer) loggerProvider.get(), (CreditCardTypeRulesRepository) storeProvider.get());
    }
}
