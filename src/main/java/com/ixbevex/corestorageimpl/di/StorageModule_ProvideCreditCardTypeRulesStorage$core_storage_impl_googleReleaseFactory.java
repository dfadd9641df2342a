/*
 * Yields the storage that holds the list of credit card type rules, built by StorageModule from a
 * context, a mapper, a serializer and a migration from shared preferences. create or the
 * constructor captures the module together with four providers. get resolves all four and goes
 * through the static provide method, which rejects a null result. That static method also serves
 * callers that already have the instances.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesMapper;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesSerializer;
import com.ixbevex.corestorageimpl.model.creditcardtype.migration.CreditCardTypeRulesMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * The storage is typed over the whole List of rules, not a single rule. This factory keeps no
 * instance between get calls, so each call asks the module anew.
 */
public final class StorageModule_ProvideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<List<CreditCardTypeRule>>> {
    private final Provider<Context> contextProvider;
    private final Provider<CreditCardTypeRulesMapper> mapperProvider;
    private final Provider<CreditCardTypeRulesMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;
    private final StorageModule module;
    private final Provider<CreditCardTypeRulesSerializer> serializerProvider;

    /**
     * Argument order fixes the wiring: provider feeds the context, provider2 the mapper, provider3
     * the serializer and provider4 the migration.
     */
    public StorageModule_ProvideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseFactory(StorageModule storageModule, Provider<Context> provider, Provider<CreditCardTypeRulesMapper> provider2, Provider<CreditCardTypeRulesSerializer> provider3, Provider<CreditCardTypeRulesMigrationFromSharedPreferencesToV1> provider4) {
        this.module = storageModule;
        this.contextProvider = provider;
        this.mapperProvider = provider2;
        this.serializerProvider = provider3;
        this.migrationFromSharedPreferencesToV1Provider = provider4;
    }

    @Override // javax.inject.Provider
    public Storage<List<CreditCardTypeRule>> get() {
        // Every call re-queries all four providers in parameter order before the module runs, so
        // no provider value is cached in this class.
        return provideCreditCardTypeRulesStorage$core_storage_impl_googleRelease(this.module, this.contextProvider.get(), this.mapperProvider.get(), this.serializerProvider.get(), this.migrationFromSharedPreferencesToV1Provider.get());
    }

    public static StorageModule_ProvideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseFactory create(StorageModule storageModule, Provider<Context> provider, Provider<CreditCardTypeRulesMapper> provider2, Provider<CreditCardTypeRulesSerializer> provider3, Provider<CreditCardTypeRulesMigrationFromSharedPreferencesToV1> provider4) {
        return new StorageModule_ProvideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseFactory(storageModule, provider, provider2, provider3, provider4);
    }

    public static Storage<List<CreditCardTypeRule>> provideCreditCardTypeRulesStorage$core_storage_impl_googleRelease(StorageModule storageModule, Context context, CreditCardTypeRulesMapper creditCardTypeRulesMapper, CreditCardTypeRulesSerializer creditCardTypeRulesSerializer, CreditCardTypeRulesMigrationFromSharedPreferencesToV1 creditCardTypeRulesMigrationFromSharedPreferencesToV1) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing the null on.
        return Preconditions.checkNotNullFromProvides(storageModule.provideCreditCardTypeRulesStorage$core_storage_impl_googleRelease(context, creditCardTypeRulesMapper, creditCardTypeRulesSerializer, creditCardTypeRulesMigrationFromSharedPreferencesToV1));
    }
}
