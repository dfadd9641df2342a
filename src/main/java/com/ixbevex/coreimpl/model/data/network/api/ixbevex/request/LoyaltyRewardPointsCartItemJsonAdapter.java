package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import aB.V_2;

import cA.f_2;
import cA.i_2;
import cA.r_2;
import cA.u_2;

import dA.c_2;

import java.util.List;

import nB.o_2;

/**
 * JSON adapter for LoyaltyRewardPointsCartItem. All three keys are required, and null is not
 * allowed for any of them.
 */
public final class LoyaltyRewardPointsCartItemJsonAdapter extends f_2 {
    private final i_2.b_2 options;
    private final f_2 productIdAdapter;
    private final f_2 quantityAdapter;
    private final f_2 optionValuesAdapter;

    public LoyaltyRewardPointsCartItemJsonAdapter(r_2 moshi) {
        o_2.h(moshi, "moshi");
        // Index order for the lookup: 0 is productId, 1 is quantity and 2 is optionValues.
        // Changing this order breaks the branches in b.
        i_2.b_2 names = i_2.b_2.a("productId", "quantity", "optionValues");
        o_2.g(names, "of(...)");
        this.options = names;
        f_2 stringAdapter = moshi.f(String.class, V_2.e(), "productId");
        o_2.g(stringAdapter, "adapter(...)");
        this.productIdAdapter = stringAdapter;
        // Adapter for the primitive int type. A JSON null decodes to null here and is rejected
        // below, rather than defaulting to 0.
        f_2 intAdapter = moshi.f(Integer.TYPE, V_2.e(), "quantity");
        o_2.g(intAdapter, "adapter(...)");
        this.quantityAdapter = intAdapter;
        f_2 listAdapter = moshi.f(u_2.j(List.class, LoyaltyRewardPointsCartItemOption.class), V_2.e(), "optionValues");
        o_2.g(listAdapter, "adapter(...)");
        this.optionValuesAdapter = listAdapter;
    }

    // Untyped entry point; forwards to the typed writer.
    @Override
    public void l(cA.o_2 writer, Object value) {
        write(writer, (LoyaltyRewardPointsCartItem) value);
    }

    @Override
    public LoyaltyRewardPointsCartItem b(i_2 reader) {
        o_2.h(reader, "reader");
        reader.b();
        String str = null;
        // Kept boxed so that "key never seen" can be told apart from a real 0.
        Integer num = null;
        List list = null;
        while (reader.i()) {
            int index = reader.W(this.options);
            // Unknown keys and their values are skipped.
            if (index == -1) {
                reader.g0();
                reader.h0();
            } else if (index == 0) {
                str = (String) this.productIdAdapter.b(reader);
                if (str == null) {
                    throw c_2.x("productId", "productId", reader);
                }
            } else if (index == 1) {
                num = (Integer) this.quantityAdapter.b(reader);
                if (num == null) {
                    throw c_2.x("quantity", "quantity", reader);
                }
            } else if (index == 2 && (list = (List) this.optionValuesAdapter.b(reader)) == null) {
                throw c_2.x("optionValues", "optionValues", reader);
            }
        }
        // Closing the object before the required-field checks means that absent-key errors come
        // after all input is consumed.
        reader.f();
        if (str == null) {
            throw c_2.o("productId", "productId", reader);
        }
        if (num == null) {
            throw c_2.o("quantity", "quantity", reader);
        }
        // The value is unboxed only after the null check, so this cannot throw.
        int intValue = num.intValue();
        if (list != null) {
            return new LoyaltyRewardPointsCartItem(str, intValue, list);
        }
        throw c_2.o("optionValues", "optionValues", reader);
    }

    public void write(cA.o_2 writer, LoyaltyRewardPointsCartItem loyaltyRewardPointsCartItem) {
        o_2.h(writer, "writer");
        if (loyaltyRewardPointsCartItem == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.x("productId");
        this.productIdAdapter.l(writer, loyaltyRewardPointsCartItem.getProductId());
        writer.x("quantity");
        // The int is boxed because the adapter takes an Object.
        this.quantityAdapter.l(writer, Integer.valueOf(loyaltyRewardPointsCartItem.getQuantity()));
        writer.x("optionValues");
        this.optionValuesAdapter.l(writer, loyaltyRewardPointsCartItem.getOptionValues());
        writer.j();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "LoyaltyRewardPointsCartItem" + ')';
    }
}
