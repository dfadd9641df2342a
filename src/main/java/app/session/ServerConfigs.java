/*
 * Static server setup: an empty server array, a mutable set enabling only "prod", and one
 * production EndpointsConfig built from fixed endpoint strings.
 */
package app.session;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.support.EndpointsConfig;

public abstract class ServerConfigs {
    public static EndpointsConfig[] servers = new EndpointsConfig[0];
    public static Set<String> enabledEnvironments = new HashSet(Arrays.asList("prod"));
    public static EndpointsConfig productionServer = new EndpointsConfig("prod", "https://app.example", "wss://app.example/driver/ws", "chat.example", "https://announcement.bi.example/ws", "https://mobile-logs.dev.example");

}
