/*
 * Keeps registered transcoders in registration order and looks them up by source and target class.
 * When the target is already a supertype of the source, both lookups go straight to identity.
 * Every method synchronizes on the registry, so registration and lookups from different threads
 * never interleave.
 */
package app.image.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    private final List<TranscoderEntry> transcoders = new ArrayList();

    public synchronized ResourceTranscoder getTranscoder(Class resource, Class transcode) {
        if (transcode.isAssignableFrom(resource)) {
            return IdentityTranscoder.getInstance();
        } else {
            // Scans in registration order and returns the first match, so an earlier entry beats
            // any later overlapping one; if nothing matches, it throws instead of returning null.
            final var iterator = transcoders.iterator();
            TranscoderEntry it;
            do {
                if (!iterator.hasNext()) {
                    throw new IllegalArgumentException("No transcoder registered to transcode from " + resource + " to " + transcode);
                }
                it = iterator.next();
            } while (!it.matches(resource, transcode));
            return it.transcoder;
        }
    }

    public synchronized List getTranscodeClasses(Class resource, Class transcode) {
        List transcodeClasses = new ArrayList();
        if (transcode.isAssignableFrom(resource)) {
            transcodeClasses.add(transcode);
        } else {
            // Collects each matching entry's toClass once, in registration order; unlike
            // getTranscoder, no match gives an empty list rather than an exception.
            final var iterator = transcoders.iterator();

            while (true) {
                TranscoderEntry transcoder;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return transcodeClasses;
                        }
                        transcoder = iterator.next();
                    } while (!transcoder.matches(resource, transcode));
                } while (transcodeClasses.contains(transcoder.toClass));

                transcodeClasses.add(transcoder.toClass);
            }
        }

        return transcodeClasses;
    }

    public synchronized void register(Class resourceClass, Class transcodeClass, ResourceTranscoder transcoder) {
        transcoders.add(new TranscoderEntry(resourceClass, transcodeClass, transcoder));
    }

    private static final class TranscoderEntry {

        final Class fromClass;
        final ResourceTranscoder transcoder;
        final Class toClass;

        TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class resourceClass, Class transcodeClass) {
            // True when the entry accepts the resource class and produces a subtype of the
            // requested class; for example, an entry from Bitmap to BitmapDrawable matches a
            // request from Bitmap to Drawable.
            return !this.fromClass.isAssignableFrom(resourceClass) ? false : transcodeClass.isAssignableFrom(this.toClass);
        }
    }
}
