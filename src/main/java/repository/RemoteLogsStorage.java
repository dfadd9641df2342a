/*
 * A storage contract for LogMessage items keyed by int id. Each method takes a Kotlin Continuation
 * and returns an untyped Object.
 */
package repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import logging.LogMessage;

public interface RemoteLogsStorage {
    Object loadItem(int id, Continuation continuation);

    Object refresh(Continuation continuation);

    Object saveAll(List<LogMessage> messages, Continuation continuation);

    Object insert(LogMessage message, Continuation continuation);

    Object deleteItem(int id, Continuation continuation);
}
