/*
 * Holds the eight values of one submit payload, each tagged with its JSON key for Gson, and the
 * public constructor fills them all in a single call.
 */
package com.amazonaws.waf.mobilesdk.request;

import com.amazonaws.waf.mobilesdk.publicmodel.Challenge;
import com.amazonaws.waf.mobilesdk.publicmodel.Signal;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFMetric;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitRequest {

    @SerializedName("checksum")
    String checksum;
    @SerializedName("challenge")
    Challenge challenge;
    @SerializedName("client")
    String client;
    @SerializedName("domain")
    String domain;
    @SerializedName("existing_token")
    String existingToken;
    @SerializedName("metrics")
    List<WAFMetric> metrics;
    @SerializedName("signals")
    List<Signal> signals;
    @SerializedName("solution")
    String solution;

    /**
     * Leaves every field null; SubmitRequestAdapter.readRequest starts from this and fills fields
     * as their keys arrive.
     */
    SubmitRequest() {
    }

    /**
     * Stores arguments unchecked, so nulls stay null; inputs becomes solution and
     * SolveTargetTokens becomes signals.
     */
    public SubmitRequest(Challenge challenge, String inputs, String checksum, String client, String domain, List<Signal> SolveTargetTokens, String existingToken, List<WAFMetric> metrics) {
        this.challenge = challenge;
        this.solution = inputs;
        this.checksum = checksum;
        this.client = client;
        this.domain = domain;
        this.signals = SolveTargetTokens;
        this.existingToken = existingToken;
        this.metrics = metrics;
    }
}
