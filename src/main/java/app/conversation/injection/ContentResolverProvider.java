package app.conversation.injection;

import android.content.ContentResolver;

import answer.MessageContentMapper;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentResolverProvider implements RA.d_2  {
    private final LocalDataSourceFactory factory;

    // Lazy providers, so the resolver and the reader are fetched only when get is called.
    private final RA.h_2 resolver;

    private final RA.h_2 reader;

    public ContentResolverProvider(LocalDataSourceFactory factory, RA.h_2 resolver, RA.h_2 reader) {
        this.factory = factory;
        this.resolver = resolver;
        this.reader = reader;
    }

    public static ContentResolverProvider create(LocalDataSourceFactory factory, RA.h_2 resolver,
                                                 RA.h_2 reader) {
        return new ContentResolverProvider(factory, resolver, reader);
    }

    public static MessageContentMapper provide(LocalDataSourceFactory $this$provide,
                                               ContentResolver resolver, JA.r_2 reader) {
        // Builds a mapper from the resolver and the reader, then passes it through RA.g_2.e.
        return (MessageContentMapper)RA.g_2.e($this$provide.createDataSource(resolver, reader));
    }

    @Override
    public MessageContentMapper get() {
        // Each call reads both providers again and builds a new mapper.
        return provide(factory, (ContentResolver) resolver.get(), (JA.r_2) reader.get());
    }
}
