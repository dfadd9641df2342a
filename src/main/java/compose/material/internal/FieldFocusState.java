/*
 * Package-private enum with one focused state and two unfocused states that differ by emptiness.
 */
package compose.material.internal;

enum FieldFocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
