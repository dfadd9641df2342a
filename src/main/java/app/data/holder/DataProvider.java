/*
 * Contract for any source that can return a PromoData value on request.
 */
package app.data.holder;

public interface DataProvider {
    PromoData getData();
}
