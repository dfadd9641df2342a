package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.JsonDataException;

import ix0.p_2;

import vw0.t0_2;

import yu0.f_2;
import yu0.i_2;
import yu0.o_2;
import yu0.r_2;

import zu0.c_2;

/**
 * Moshi adapter for Offset; both "x" and "y" are required.
 */
public final class C3Gradient_OffsetJsonAdapter extends f_2 {
    private final f_2 floatAdapter;
    private final i_2.b_2 options;

    public C3Gradient_OffsetJsonAdapter(r_2 moshi) {
        p_2.h(moshi, "moshi");
        // Index 0 is "x", 1 is "y".
        i_2.b_2 options = i_2.b_2.a("x", "y");
        p_2.g(options, "of(...)");
        this.options = options;
        // One float adapter is shared by x and y; "x" is only the error-message name.
        f_2 floatAdapter = moshi.f(Float.TYPE, t0_2.d(), "x");
        p_2.g(floatAdapter, "adapter(...)");
        this.floatAdapter = floatAdapter;
    }

    @Override
    public void m(o_2 writer, Object value) {
        toJson(writer, (C3Gradient.Offset) value);
    }

    @Override
    public C3Gradient.Offset d(i_2 reader) {
        p_2.h(reader, "reader");
        reader.b();
        Float y = null;
        Float x = null;
        while (reader.h()) {
            int index = reader.M(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A JSON null for y is rejected immediately rather than treated as
                        // missing.
                        y = (Float) this.floatAdapter.d(reader);
                        if (y == null) {
                            JsonDataException unexpectedNull = c_2.x("y", "y", reader);
                            p_2.g(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    x = (Float) this.floatAdapter.d(reader);
                    if (x == null) {
                        JsonDataException unexpectedNull = c_2.x("x", "x", reader);
                        p_2.g(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown keys and their values are skipped, so extra fields are tolerated.
                reader.Z();
                reader.b0();
            }
        }
        reader.f();
        // If both coordinates are absent, only x is reported.
        if (x == null) {
            JsonDataException missingProperty = c_2.o("x", "x", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        float xValue = x.floatValue();
        if (y != null) {
            return new C3Gradient.Offset(xValue, y.floatValue());
        }
        JsonDataException missingProperty = c_2.o("y", "y", reader);
        p_2.g(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    public void toJson(o_2 writer, C3Gradient.Offset offset) {
        p_2.h(writer, "writer");
        if (offset != null) {
            writer.c();
            writer.n("x");
            this.floatAdapter.m(writer, offset.getX());
            writer.n("y");
            this.floatAdapter.m(writer, offset.getY());
            writer.i();
            return;
        }
        // Null offsets cannot be written without a nullSafe wrapper.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Gradient.Offset)";
    }
}
