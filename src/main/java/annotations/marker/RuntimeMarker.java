/*
 * Empty marker annotation; with no @Retention it keeps the default class-file retention.
 */
package annotations.marker;

public @interface RuntimeMarker {
}
