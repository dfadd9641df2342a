/*
 * Supplies UserConverter instances as an Rx Observable stream.
 */
package com.ixbevex.chat.coreui.model.data

import io.reactivex.Observable

interface UserConverterProvider {

    fun observeUserConverter(): Observable<UserConverter>
}
