/*
 * Gson model holding a challenge's hmac and input strings; only input has a getter.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import lombok.Getter;

import com.google.gson.annotations.SerializedName;

public class ChallengeInput {
    @SerializedName("hmac")
    String hmac;

    @Getter
    @SerializedName("input")
    String input;
}
