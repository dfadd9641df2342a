/*
 * Immutable holder for a saved place: a label, address parts, a place id and coordinates, all set
 * once in the constructor and only read afterwards. Nothing is validated, so null strings are kept
 * as given. equals is not overridden, so two places with equal fields still compare by identity.
 */
package app.address;

final class SavedPlace {
   private final String label;
   private final String address;
   private final String city;
   private final String postalCode;
   private final String placeId;
   /**
    * Stored as given with no range check; any double, including NaN, is kept unchanged.
    */
   private final double latitude;
   private final double longitude;

   public SavedPlace(String label, String address, String city, String postalCode, String placeId, double latitude, double longitude) {
      super();
      this.label = label;
      this.address = address;
      this.city = city;
      this.postalCode = postalCode;
      this.placeId = placeId;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getAddress() {
      return this.address;
   }

   public final String getCity() {
      return this.city;
   }

   public final String getPostalCode() {
      return this.postalCode;
   }

   public final String getPlaceId() {
      return this.placeId;
   }

   public final double getLatitude() {
      return this.latitude;
   }

   public final double getLongitude() {
      return this.longitude;
   }
}
