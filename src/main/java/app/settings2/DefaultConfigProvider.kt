/*
 * Supplies the endpoints configuration given at construction as the ConfigProvider default.
 */
package app.settings2

import app.config.ConfigProvider
import app.support.EndpointsConfig

class DefaultConfigProvider(override val defaultConfig: EndpointsConfig) : ConfigProvider
