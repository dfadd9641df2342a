/*
 * Exposes seven HttpClient instances through numbered getters; the interface does not say whether
 * they differ.
 */
package app.flow2;

import network.HttpClient;

public interface StateFlowProvider {

    HttpClient getFirstFlow();

    HttpClient getSecondFlow();

    HttpClient getThirdFlow();

    HttpClient getFourthFlow();

    HttpClient getFifthFlow();

    HttpClient getSixthFlow();

    HttpClient getSeventhFlow();
}
