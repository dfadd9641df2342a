/*
 * Wraps a language string in a value class, giving it a distinct type.
 */
package app.format

@JvmInline
value class StorageLocale(val language: String)
