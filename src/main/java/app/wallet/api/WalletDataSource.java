/*
 * Three suspending operations seen from Java: each takes a Continuation and returns Object, either
 * the result or a suspension marker.
 */
package app.wallet.api;

import app.chat.model.Announcement;

import kotlin.coroutines.Continuation;

public interface WalletDataSource {


    Object fetch(
            Announcement announcement,
            Continuation continuation
    );

    Object refresh(
            Continuation continuation
    );

    Object load(
            Continuation continuation
    );
}
