package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.JsonDataException;

import ix0.p_2;

import java.util.List;

import vw0.t0_2;

import yu0.f_2;
import yu0.i_2;
import yu0.o_2;
import yu0.r_2;
import yu0.u_2;

import zu0.c_2;

/**
 * Moshi adapter for C3Gradient; "start", "end" and "steps" are all required and non-null.
 */
public final class C3GradientJsonAdapter extends f_2 {
    private final i_2.b_2 options;
    private final f_2 offsetAdapter;
    private final f_2 stepsAdapter;

    public C3GradientJsonAdapter(r_2 moshi) {
        p_2.h(moshi, "moshi");
        // Index 0 is "start", 1 is "end", 2 is "steps"; the branches in d rely on this order.
        i_2.b_2 options = i_2.b_2.a("start", "end", "steps");
        p_2.g(options, "of(...)");
        this.options = options;
        // One Offset adapter serves both start and end; "start" is only the name used in error
        // messages.
        f_2 offsetAdapter = moshi.f(C3Gradient.Offset.class, t0_2.d(), "start");
        p_2.g(offsetAdapter, "adapter(...)");
        this.offsetAdapter = offsetAdapter;
        // Parameterized type List<Step>, so each element goes through the Step adapter.
        f_2 stepsAdapter = moshi.f(u_2.j(List.class, C3Gradient.Step.class), t0_2.d(), "steps");
        p_2.g(stepsAdapter, "adapter(...)");
        this.stepsAdapter = stepsAdapter;
    }

    @Override
    public void m(o_2 writer, Object value) {
        toJson(writer, (C3Gradient) value);
    }

    @Override
    public C3Gradient d(i_2 reader) {
        p_2.h(reader, "reader");
        reader.b();
        C3Gradient.Offset end = null;
        C3Gradient.Offset start = null;
        List<C3Gradient.Step> list = null;
        // Keys may come in any order; a duplicate key replaces the earlier value.
        while (reader.h()) {
            int index = reader.M(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            list = (List<C3Gradient.Step>) this.stepsAdapter.d(reader);
                            // An explicit null for steps is rejected; an empty array still yields
                            // an empty list.
                            if (list == null) {
                                JsonDataException unexpectedNull = c_2.x("steps", "steps", reader);
                                p_2.g(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        end = (C3Gradient.Offset) this.offsetAdapter.d(reader);
                        if (end == null) {
                            JsonDataException unexpectedNull = c_2.x("end", "end", reader);
                            p_2.g(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    start = (C3Gradient.Offset) this.offsetAdapter.d(reader);
                    if (start == null) {
                        JsonDataException unexpectedNull = c_2.x("start", "start", reader);
                        p_2.g(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unrecognised keys are skipped together with their value.
                reader.Z();
                reader.b0();
            }
        }
        reader.f();
        // Presence is checked in start, end, steps order, so only the first missing key is
        // reported.
        if (start == null) {
            JsonDataException missingProperty = c_2.o("start", "start", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (end == null) {
            JsonDataException missingProperty = c_2.o("end", "end", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (list != null) {
            return new C3Gradient(start, end, list);
        } else {
            JsonDataException missingProperty = c_2.o("steps", "steps", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    public void toJson(o_2 writer, C3Gradient c3Gradient) {
        p_2.h(writer, "writer");
        if (c3Gradient != null) {
            writer.c();
            writer.n("start");
            this.offsetAdapter.m(writer, c3Gradient.getStart());
            writer.n("end");
            this.offsetAdapter.m(writer, c3Gradient.getEnd());
            writer.n("steps");
            this.stepsAdapter.m(writer, c3Gradient.getSteps());
            writer.i();
            return;
        }
        // Writing a null gradient throws; use nullSafe for nullable values.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Gradient)";
    }
}
