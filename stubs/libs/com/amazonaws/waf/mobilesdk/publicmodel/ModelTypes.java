// Stand-in for a class of the AWS WAF mobile SDK (com.amazonaws.waf.mobilesdk) that the tree lacks; the registry
// does not serve the SDK. Written from its caller in the tree (publicmodel/ChallengeData, a Gson model whose
// challenge_type it types). No caller names a kind of challenge, so none is listed here: Gson reads any kind it is
// sent as null.
package com.amazonaws.waf.mobilesdk.publicmodel;

public final class ModelTypes {
    private ModelTypes() {
    }

    public enum ChallengeType {
    }
}
