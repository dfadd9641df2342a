package app.api2;

import aB.u_2;

public interface Fetcher {
    u_2 fetchOne(String id);

    /**
     * Page, size and filter are forwarded as given. Their ranges and defaults are left to the
     * implementation.
     */
    u_2 fetchPage(String id, int page, int size, String filter);

    u_2 fetchAll();
}
