/*
 * Reads remote configuration: boolean, long and string values as flows by key, plus a suspending
 * fetch that takes a long argument.
 */
package config;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface RemoteConfigSource {
    Object fetchValue(long value, Continuation continuation);

    Flow getBoolean(String key);

    Flow getLong(String key);

    Flow getString(String key);
}
