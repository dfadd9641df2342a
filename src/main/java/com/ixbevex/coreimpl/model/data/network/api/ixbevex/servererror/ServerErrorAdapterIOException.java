/*
 * IOException that carries a ServerError and reuses its message. Code that catches only
 * IOException still sees the error text, while getServerError returns the full error object.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.servererror;

import com.ixbevex.coreentity.entity.exception.ServerError;

import java.io.IOException;

public final class ServerErrorAdapterIOException extends IOException {
    private final ServerError serverError;

    public ServerErrorAdapterIOException(final ServerError wrapped) {
        super(wrapped.getMessage());
        this.serverError = wrapped;
    }

    public final ServerError getServerError() {
        return serverError;
    }
}
