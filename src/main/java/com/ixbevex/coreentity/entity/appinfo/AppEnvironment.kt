/*
 * Four fixed environment values, with no data or behavior attached.
 */
package com.ixbevex.coreentity.entity.appinfo

enum class AppEnvironment {
    SANDBOX,
    REGRESS,
    PRODUCTION,
    DEMO
}
