package app.lookup;

import reactive.Completable;
import reactive.Single;

public interface ResourceResolver {
    Single settings();

    Completable lookup(String resourceId);
}
