package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import aB.V_2;

import cA.f_2;
import cA.i_2;
import cA.r_2;

import dA.c_2;

import nB.o_2;

/**
 * JSON adapter for LoyaltyRewardPointsCartItemOption. Both keys are required, and neither may be
 * null.
 */
public final class LoyaltyRewardPointsCartItemOptionJsonAdapter extends f_2 {
    private final i_2.b_2 options;
    private final f_2 idAdapter;
    private final f_2 quantityAdapter;

    public LoyaltyRewardPointsCartItemOptionJsonAdapter(r_2 moshi) {
        o_2.h(moshi, "moshi");
        // Lookup indexes are 0 for id and 1 for quantity. These must stay in step with the
        // branches in b.
        i_2.b_2 names = i_2.b_2.a("id", "quantity");
        o_2.g(names, "of(...)");
        this.options = names;
        f_2 stringAdapter = moshi.f(String.class, V_2.e(), "id");
        o_2.g(stringAdapter, "adapter(...)");
        this.idAdapter = stringAdapter;
        // Built for the primitive int type. A JSON null still comes back as null and is rejected
        // in b.
        f_2 intAdapter = moshi.f(Integer.TYPE, V_2.e(), "quantity");
        o_2.g(intAdapter, "adapter(...)");
        this.quantityAdapter = intAdapter;
    }

    // Untyped entry point; forwards to the typed writer.
    @Override
    public void l(cA.o_2 writer, Object value) {
        write(writer, (LoyaltyRewardPointsCartItemOption) value);
    }

    @Override
    public LoyaltyRewardPointsCartItemOption b(i_2 reader) {
        o_2.h(reader, "reader");
        reader.b();
        String str = null;
        // A boxed Integer, where null means the key has not been read yet.
        Integer num = null;
        while (reader.i()) {
            int index = reader.W(this.options);
            // Unknown keys are skipped along with their values, so extra server fields are
            // tolerated.
            if (index == -1) {
                reader.g0();
                reader.h0();
            } else if (index == 0) {
                str = (String) this.idAdapter.b(reader);
                if (str == null) {
                    throw c_2.x("id", "id", reader);
                }
            } else if (index == 1 && (num = (Integer) this.quantityAdapter.b(reader)) == null) {
                throw c_2.x("quantity", "quantity", reader);
            }
        }
        // The object is ended before the absent-key checks.
        reader.f();
        if (str == null) {
            throw c_2.o("id", "id", reader);
        }
        // Absent quantity throws here rather than falling back to 0.
        if (num != null) {
            return new LoyaltyRewardPointsCartItemOption(str, num.intValue());
        }
        throw c_2.o("quantity", "quantity", reader);
    }

    public void write(cA.o_2 writer, LoyaltyRewardPointsCartItemOption loyaltyRewardPointsCartItemOption) {
        // The writer is checked first, then the value. A null value is rejected because this
        // adapter does not write JSON null.
        o_2.h(writer, "writer");
        if (loyaltyRewardPointsCartItemOption == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes exactly two keys, always in the order id and then quantity.
        writer.c();
        writer.x("id");
        this.idAdapter.l(writer, loyaltyRewardPointsCartItemOption.getId());
        writer.x("quantity");
        this.quantityAdapter.l(writer, Integer.valueOf(loyaltyRewardPointsCartItemOption.getQuantity()));
        writer.j();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "LoyaltyRewardPointsCartItemOption" + ')';
    }
}
