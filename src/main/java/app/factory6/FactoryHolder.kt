/*
 * Exposes a static helper that obtains a SessionComponent from a ConnectionFactory.
 */
package app.factory6

import app.network4.ConnectionFactory
import app.network4.SessionComponent

abstract class FactoryHolder {
    companion object {
        fun create(factory: ConnectionFactory): SessionComponent = factory.createConnection()
    }
}
