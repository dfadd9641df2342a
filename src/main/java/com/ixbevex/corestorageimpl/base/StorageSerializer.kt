/*
 * Base DataStore serializer for protobuf messages. Implementers supply only read, and the default
 * readFrom and writeTo cover the rest of the Serializer contract.
 */
package com.ixbevex.corestorageimpl.base

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface StorageSerializer<T : MessageLite> : Serializer<T> {

    @Throws(IOException::class)
    fun read(input: InputStream): T

    @Throws(IOException::class)
    override suspend fun readFrom(input: InputStream): T {
        // DataStore treats CorruptionException as a corrupted file, so an unparsable proto is
        // reported that way rather than as a plain IOException.
        try {
            return read(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto.", exception)
        }
    }

    override suspend fun writeTo(value: T, output: OutputStream) {
        // Writes the message to the stream using protobuf's own binary encoding.
        value.writeTo(output)
    }
}
