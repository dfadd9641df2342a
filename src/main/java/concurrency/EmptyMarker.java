/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package concurrency;

public final class EmptyMarker
{
}
