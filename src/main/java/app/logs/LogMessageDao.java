/*
 * Suspending access to stored log messages: count, insert, delete by one id or a list, and fetch a
 * capped batch, each taking a Continuation.
 */
package app.logs;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.logs.db.LogMessageDbItem;

public interface LogMessageDao {
    Object count(Continuation src);

    Object deleteById(int src, Continuation continuation);

    Object deleteByIds(List src, Continuation continuation);

    Object getRecent(int src, Continuation continuation);

    Object insert(LogMessageDbItem src, Continuation continuation);
}
