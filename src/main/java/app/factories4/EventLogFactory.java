/*
 * Dagger factory that asks StorageModule for an announcement-rules MappedFlowStore built from a
 * Context, a RulesConverter and a ProtoSerializer. get() resolves the three providers, casts them
 * to those types and passes them on in that order. A null store from the module raises
 * NullPointerException.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.content3.ProtoSerializer;
import app.content3.RulesConverter;
import app.stores.MappedFlowStore;

public final class EventLogFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    /**
     * Second provider; get() casts its value to RulesConverter.
     */
    private final Provider clientProvider;
    /**
     * Third provider; get() casts its value to ProtoSerializer.
     */
    private final Provider loggerProvider;

    public EventLogFactory(StorageModule aModule, Provider aContext, Provider aClient, Provider aLogger) {
        module = aModule;
        contextProvider = aContext;
        clientProvider = aClient;
        loggerProvider = aLogger;
    }

    public static EventLogFactory create(StorageModule aModule, Provider aContext, Provider aAnnouncementRulesConverter, Provider aAnnouncementRulesSerializer) {
        return new EventLogFactory(aModule, aContext, aAnnouncementRulesConverter, aAnnouncementRulesSerializer);
    }

    public static MappedFlowStore provideEventLog(StorageModule aModule, Context aContext, RulesConverter aAnnouncementConverter, ProtoSerializer aAnnouncementRulesFlowStore) {
        // The module's result passes through Preconditions.e; the converter and serializer keep their order.
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(aModule.provideAnnouncementRulesStore(aContext, aAnnouncementConverter, aAnnouncementRulesFlowStore));
    }

    @Override
    public MappedFlowStore get() {
        // Java evaluates arguments left to right, so the providers are queried in order: context
        // first, then converter, then serializer.
        return provideEventLog(module, (Context) contextProvider.get(), (RulesConverter) clientProvider.get(), (ProtoSerializer) loggerProvider.get());
    }
}
