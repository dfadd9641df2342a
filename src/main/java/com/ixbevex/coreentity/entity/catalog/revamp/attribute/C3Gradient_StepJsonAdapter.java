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
 * Moshi adapter for Step; "stop" and "color" are both required and non-null.
 */
public final class C3Gradient_StepJsonAdapter extends f_2 {
    private final i_2.b_2 options;
    private final f_2 stopAdapter;
    private final f_2 colorAdapter;

    public C3Gradient_StepJsonAdapter(r_2 moshi) {
        p_2.h(moshi, "moshi");
        // Index 0 is "stop", 1 is "color"; swapping these would route values to the wrong adapter.
        i_2.b_2 options = i_2.b_2.a("stop", "color");
        p_2.g(options, "of(...)");
        this.options = options;
        f_2 stopAdapter = moshi.f(Float.TYPE, t0_2.d(), "stop");
        p_2.g(stopAdapter, "adapter(...)");
        this.stopAdapter = stopAdapter;
        f_2 colorAdapter = moshi.f(TextColor.class, t0_2.d(), "color");
        p_2.g(colorAdapter, "adapter(...)");
        this.colorAdapter = colorAdapter;
    }

    @Override
    public void m(o_2 writer, Object value) {
        toJson(writer, (C3Gradient.Step) value);
    }

    @Override
    public C3Gradient.Step d(i_2 reader) {
        p_2.h(reader, "reader");
        reader.b();
        Float stop = null;
        TextColor color = null;
        // Keys are accepted in any order; a repeated key keeps the last value.
        while (reader.h()) {
            int index = reader.M(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        color = (TextColor) this.colorAdapter.d(reader);
                        if (color == null) {
                            JsonDataException unexpectedNull = c_2.x("color", "color", reader);
                            p_2.g(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    stop = (Float) this.stopAdapter.d(reader);
                    // An explicit null stop is rejected, separate from the key being absent.
                    if (stop == null) {
                        JsonDataException unexpectedNull = c_2.x("stop", "stop", reader);
                        p_2.g(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Keys outside options are skipped with their values.
                reader.Z();
                reader.b0();
            }
        }
        reader.f();
        // stop is checked before color, so an object lacking both reports stop.
        if (stop == null) {
            JsonDataException missingProperty = c_2.o("stop", "stop", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        float stopValue = stop.floatValue();
        if (color != null) {
            return new C3Gradient.Step(stopValue, color);
        }
        JsonDataException missingProperty = c_2.o("color", "color", reader);
        p_2.g(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    public void toJson(o_2 writer, C3Gradient.Step step) {
        p_2.h(writer, "writer");
        if (step != null) {
            writer.c();
            writer.n("stop");
            this.stopAdapter.m(writer, step.getStop());
            writer.n("color");
            this.colorAdapter.m(writer, step.getColor());
            writer.i();
            return;
        }
        // A null Step cannot be written; wrap in nullSafe to allow it.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Gradient.Step)";
    }
}
