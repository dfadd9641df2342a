/*
 * A Gson-serialized vehicle type with converters to and from the core entity's enum that match
 * constants by name.
 */
package com.ixbevex.toyou.android.model.client.order;

import com.google.gson.annotations.SerializedName;

public enum VehicleType {
    @SerializedName("SCOOTER") SCOOTER,
    @SerializedName("CAR") CAR,
    @SerializedName("TRUCK") TRUCK;

    /**
     * Any entity constant other than SCOOTER or CAR returns TRUCK. A null argument throws
     * NullPointerException at the switch.
     */
    public static VehicleType toOld(com.ixbevex.coreentity.entity.order.VehicleType it) {
        switch (it) {
            case SCOOTER:
                return SCOOTER;
            case CAR:
                return CAR;
            case TRUCK:
            default:
                return TRUCK;
        }
    }

    /**
     * This mirrors toOld, so any value that is not SCOOTER or CAR becomes the entity's TRUCK.
     */
    public static com.ixbevex.coreentity.entity.order.VehicleType toNew(VehicleType it) {
        switch (it) {
            case SCOOTER:
                return com.ixbevex.coreentity.entity.order.VehicleType.SCOOTER;
            case CAR:
                return com.ixbevex.coreentity.entity.order.VehicleType.CAR;
            case TRUCK:
            default:
                return com.ixbevex.coreentity.entity.order.VehicleType.TRUCK;
        }
    }
}
