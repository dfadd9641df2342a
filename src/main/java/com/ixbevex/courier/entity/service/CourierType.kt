/*
 * Lists the two courier service types, GET_DELIVER and SEND_PARCEL.
 */
package com.ixbevex.courier.entity.service

enum class CourierType {
    GET_DELIVER,
    SEND_PARCEL
}
