/*
 * Single-method interface that supplies an AutocompleteSessionToken2 value.
 */
package autocomplete;

public interface DataSource {
    AutocompleteSessionToken2 provideComponent();
}
