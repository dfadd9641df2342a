/*
 * Lists the information accent variants, which carry no resources or values of their own.
 */
package com.ixbevex.coreui.views

enum class InformationAccent {
    CERULEAN, DE_YORK
}
