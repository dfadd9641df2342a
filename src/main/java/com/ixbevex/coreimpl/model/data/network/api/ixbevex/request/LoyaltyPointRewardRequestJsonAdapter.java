package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import aB.V_2;

import cA.f_2;
import cA.i_2;
import cA.r_2;
import cA.u_2;

import dA.c_2;

import java.math.BigDecimal;
import java.util.List;

import nB.o_2;

/**
 * JSON adapter for LoyaltyPointRewardRequest. Every field is required and non-null both when
 * reading and when writing.
 */
public final class LoyaltyPointRewardRequestJsonAdapter extends f_2 {
    private final i_2.b_2 options;
    private final f_2 merchantIdAdapter;
    private final f_2 cartItemsAdapter;
    private final f_2 totalCostAdapter;

    public LoyaltyPointRewardRequestJsonAdapter(r_2 moshi) {
        o_2.h(moshi, "moshi");
        // The order of these names fixes the indexes returned by the lookup in the reader: 0 is
        // merchantId, 1 is cartItems and 2 is totalCost.
        i_2.b_2 names = i_2.b_2.a("merchantId", "cartItems", "totalCost");
        o_2.g(names, "of(...)");
        this.options = names;
        f_2 stringAdapter = moshi.f(String.class, V_2.e(), "merchantId");
        o_2.g(stringAdapter, "adapter(...)");
        this.merchantIdAdapter = stringAdapter;
        // Parameterized as List of LoyaltyRewardPointsCartItem so the elements decode as items and
        // not as raw maps.
        f_2 listAdapter = moshi.f(u_2.j(List.class, LoyaltyRewardPointsCartItem.class), V_2.e(), "cartItems");
        o_2.g(listAdapter, "adapter(...)");
        this.cartItemsAdapter = listAdapter;
        f_2 decimalAdapter = moshi.f(BigDecimal.class, V_2.e(), "totalCost");
        o_2.g(decimalAdapter, "adapter(...)");
        this.totalCostAdapter = decimalAdapter;
    }

    // Untyped entry point; forwards to the typed writer.
    @Override
    public void l(cA.o_2 writer, Object value) {
        write(writer, (LoyaltyPointRewardRequest) value);
    }

    /**
     * Reads one JSON object. An explicit null value fails right away. A key that is absent fails
     * only after the whole object has been read.
     */
    @Override
    public LoyaltyPointRewardRequest b(i_2 reader) {
        o_2.h(reader, "reader");
        reader.b();
        String str = null;
        List list = null;
        BigDecimal bigDecimal = null;
        while (reader.i()) {
            int index = reader.W(this.options);
            // Unknown keys are skipped together with their values, so extra fields from the server
            // do not break decoding.
            if (index == -1) {
                reader.g0();
                reader.h0();
            } else if (index == 0) {
                str = (String) this.merchantIdAdapter.b(reader);
                if (str == null) {
                    throw c_2.x("merchantId", "merchantId", reader);
                }
            } else if (index == 1) {
                list = (List) this.cartItemsAdapter.b(reader);
                if (list == null) {
                    throw c_2.x("cartItems", "cartItems", reader);
                }
            } else if (index == 2 && (bigDecimal = (BigDecimal) this.totalCostAdapter.b(reader)) == null) {
                throw c_2.x("totalCost", "totalCost", reader);
            }
        }
        // The object has to be closed before the absent-field checks run, so those errors are
        // reported after the whole object is consumed.
        reader.f();
        if (str == null) {
            throw c_2.o("merchantId", "merchantId", reader);
        }
        if (list == null) {
            throw c_2.o("cartItems", "cartItems", reader);
        }
        // If a key appears more than once, the last value read wins.
        if (bigDecimal != null) {
            return new LoyaltyPointRewardRequest(str, list, bigDecimal);
        }
        throw c_2.o("totalCost", "totalCost", reader);
    }

    public void write(cA.o_2 writer, LoyaltyPointRewardRequest loyaltyPointRewardRequest) {
        o_2.h(writer, "writer");
        if (loyaltyPointRewardRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are always written in this fixed order, and all three are always present.
        writer.c();
        writer.x("merchantId");
        this.merchantIdAdapter.l(writer, loyaltyPointRewardRequest.getMerchantId());
        writer.x("cartItems");
        this.cartItemsAdapter.l(writer, loyaltyPointRewardRequest.getCartItems());
        writer.x("totalCost");
        this.totalCostAdapter.l(writer, loyaltyPointRewardRequest.getTotalCost());
        writer.j();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "LoyaltyPointRewardRequest" + ')';
    }
}
