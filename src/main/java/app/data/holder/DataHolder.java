/*
 * Mutable holder for one PromoData value; getData returns null until setData has been called.
 */
package app.data.holder;

public final class DataHolder {
    private PromoData data;

    public final PromoData getData() {
        return this.data;
    }

    public final void setData(PromoData promoData) {
        this.data = promoData;
    }
}
