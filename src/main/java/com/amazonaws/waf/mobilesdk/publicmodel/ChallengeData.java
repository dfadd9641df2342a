/*
 * Gson model for a challenge response: its type and input under snake_case JSON keys, plus a
 * settable token and a code.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import lombok.Getter;
import lombok.Setter;

import com.google.gson.annotations.SerializedName;

@Getter
public class ChallengeData {

    @SerializedName("challenge_type")
    ModelTypes.ChallengeType challengeType;

    @SerializedName("challenge")
    ChallengeInput challenge;

    @Setter
    String token;

    int code;

    ChallengeData() {
    }
}
