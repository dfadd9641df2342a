/*
 * Base for errors that wrap a cause and expose an integer error code.
 */
package com.ixbevex.servicescore.entity.exception

abstract class ApiException(exception: Exception) : Exception(exception)  {
    abstract val errorCode: Int
}
