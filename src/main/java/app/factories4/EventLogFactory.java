package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.content3.ProtoSerializer;
import app.content3.RulesConverter;
import app.stores.MappedFlowStore;

/**
 * Builds the rules store through StorageModule from a context, a converter and a serializer.
 */
public final class EventLogFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 clientProvider;
    private final h_2 loggerProvider;

    public EventLogFactory(StorageModule aModule, h_2 aContext, h_2 aClient, h_2 aLogger) {
        module = aModule;
        contextProvider = aContext;
        clientProvider = aClient;
        loggerProvider = aLogger;
    }

    public static EventLogFactory create(StorageModule aModule, h_2 aContext, h_2 aAnnouncementRulesConverter, h_2 aAnnouncementRulesSerializer) {
        return new EventLogFactory(aModule, aContext, aAnnouncementRulesConverter, aAnnouncementRulesSerializer);
    }

    public static MappedFlowStore provideEventLog(StorageModule aModule, Context aContext, RulesConverter aAnnouncementConverter, ProtoSerializer aAnnouncementRulesFlowStore) {
        // The module's result passes through g_2.e; the converter and serializer keep their order.
        return (MappedFlowStore) g_2.e(aModule.provideAnnouncementRulesStore(aContext, aAnnouncementConverter, aAnnouncementRulesFlowStore));
    }

    @Override
    public MappedFlowStore get() {
        // The client provider supplies the converter and the logger provider the serializer,
        // despite the field names.
        return provideEventLog(module, (Context) contextProvider.get(), (RulesConverter) clientProvider.get(), (ProtoSerializer) loggerProvider.get());
    }
}
