package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.JsonDataException;

import ix0.p_2;

import ok.TextColor;

import vw0.t0_2;

import yu0.f_2;
import yu0.i_2;
import yu0.o_2;
import yu0.r_2;

import zu0.c_2;

/**
 * Moshi adapter mapping C3Border to a JSON object with required keys "color" and "width".
 */
public final class C3BorderJsonAdapter extends f_2 {
    private final f_2 colorAdapter;
    private final i_2.b_2 options;
    private final f_2 widthAdapter;

    public C3BorderJsonAdapter(r_2 moshi) {
        p_2.h(moshi, "moshi");
        // Option indices follow this key order: 0 is "color", 1 is "width"; the branches in d
        // depend on it.
        i_2.b_2 options = i_2.b_2.a("color", "width");
        p_2.g(options, "of(...)");
        this.options = options;
        // The name passed here is the property reported in error messages, not a JSON key.
        f_2 colorAdapter = moshi.f(TextColor.class, t0_2.d(), "color");
        p_2.g(colorAdapter, "adapter(...)");
        this.colorAdapter = colorAdapter;
        f_2 widthAdapter = moshi.f(Float.TYPE, t0_2.d(), "width");
        p_2.g(widthAdapter, "adapter(...)");
        this.widthAdapter = widthAdapter;
    }

    @Override
    public void m(o_2 writer, Object value) {
        toJson(writer, (C3Border) value);
    }

    @Override
    public C3Border d(i_2 reader) {
        p_2.h(reader, "reader");
        reader.b();
        TextColor color = null;
        Float width = null;
        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (reader.h()) {
            // -1 means the key is not in options.
            int index = reader.M(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        width = (Float) this.widthAdapter.d(reader);
                        // An explicit JSON null for width is rejected at once, distinct from the
                        // key being absent.
                        if (width == null) {
                            JsonDataException unexpectedNull = c_2.x("width", "width", reader);
                            p_2.g(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    color = (TextColor) this.colorAdapter.d(reader);
                    if (color == null) {
                        JsonDataException unexpectedNull = c_2.x("color", "color", reader);
                        p_2.g(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown keys are skipped along with their value, so extra fields never fail
                // parsing.
                reader.Z();
                reader.b0();
            }
        }
        reader.f();
        // Missing keys are checked after the object closes, so "color" is reported before "width"
        // when both are absent.
        if (color == null) {
            JsonDataException missingProperty = c_2.o("color", "color", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (width != null) {
            return new C3Border(color, width.floatValue());
        } else {
            JsonDataException missingProperty = c_2.o("width", "width", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    public void toJson(o_2 writer, C3Border c3Border) {
        p_2.h(writer, "writer");
        if (c3Border != null) {
            writer.c();
            writer.n("color");
            this.colorAdapter.m(writer, c3Border.getColor());
            writer.n("width");
            this.widthAdapter.m(writer, c3Border.getWidth());
            writer.i();
            return;
        }
        // Null values are rejected here; nullable fields need a nullSafe wrapper.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Border)";
    }
}
