package feed;

import aB.b_2;
import aB.o_2;

/**
 * Two paired sources, each offered both as a one-shot read and as an observable stream.
 */
public interface FeedProvider {
    b_2 getPrimary();

    b_2 getSecondary();

    o_2 observePrimary();

    o_2 observeSecondary();
}
