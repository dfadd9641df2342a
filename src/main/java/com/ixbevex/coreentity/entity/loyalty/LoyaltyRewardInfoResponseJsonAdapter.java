/*
 * A Moshi adapter that converts between LoyaltyRewardInfoResponse and a JSON object whose only
 * known key is loyaltyRewardInfo. It does no null or missing-key checks, so the empty object {}
 * gives a response whose info is null. Each object it writes contains the key, and the value, null
 * or not, goes to the delegate adapter.
 */
package com.ixbevex.coreentity.entity.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class LoyaltyRewardInfoResponseJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter loyaltyRewardInfoAdapter;

    public LoyaltyRewardInfoResponseJsonAdapter(final Moshi moshi) {
        super();
        // With a single name, selectName returns 0 for it and -1 for any other key.
        final JsonReader.Options opts = JsonReader.Options.of("loyaltyRewardInfo");
        this.options = opts;
        final JsonAdapter adapter = moshi.adapter(LoyaltyRewardInfo.class, SetsKt.emptySet(), "loyaltyRewardInfo");
        this.loyaltyRewardInfoAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final Object obj) throws IOException {
        writeLoyaltyRewardInfoResponse(writer, (LoyaltyRewardInfoResponse) obj);
    }

    @Override
    public LoyaltyRewardInfoResponse fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        LoyaltyRewardInfo loyaltyRewardInfo = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1: {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    // If the key appears more than once, the last value wins, because each read
                    // overwrites the local.
                    loyaltyRewardInfo = (LoyaltyRewardInfo) this.loyaltyRewardInfoAdapter.fromJson(reader);
                    continue;
                }
            }
        }
        reader.endObject();
        // Builds the response without validation, so a missing key, a JSON null and a present
        // value all lead to a response.
        return new LoyaltyRewardInfoResponse(loyaltyRewardInfo);
    }

    /**
     * A null response is rejected with NullPointerException, but a null inner value is passed to
     * the delegate adapter without a check.
     */
    public void writeLoyaltyRewardInfoResponse(final JsonWriter writer, final LoyaltyRewardInfoResponse loyaltyRewardInfoResponse) throws IOException {
        if (loyaltyRewardInfoResponse != null) {
            writer.beginObject();
            writer.name("loyaltyRewardInfo");
            this.loyaltyRewardInfoAdapter.toJson(writer, loyaltyRewardInfoResponse.getLoyaltyRewardInfo());
            writer.endObject();

            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("LoyaltyRewardInfoResponse");
        sb.append(')');
        return sb.toString();
    }
}
