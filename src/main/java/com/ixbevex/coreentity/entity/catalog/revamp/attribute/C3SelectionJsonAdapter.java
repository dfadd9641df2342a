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
 * Moshi adapter for C3Selection; "border" may be absent or null, the colours may not.
 */
public final class C3SelectionJsonAdapter extends f_2 {
    private final f_2 borderAdapter;
    private final f_2 colorAdapter;
    private final i_2.b_2 options;

    public C3SelectionJsonAdapter(r_2 moshi) {
        p_2.h(moshi, "moshi");
        // Index 0 is "backgroundColor", 1 is "border", 2 is "textColor".
        i_2.b_2 options = i_2.b_2.a("backgroundColor", "border", "textColor");
        p_2.g(options, "of(...)");
        this.options = options;
        // This adapter is reused for textColor; "backgroundColor" is only the error-message name.
        f_2 colorAdapter = moshi.f(TextColor.class, t0_2.d(), "backgroundColor");
        p_2.g(colorAdapter, "adapter(...)");
        this.colorAdapter = colorAdapter;
        f_2 borderAdapter = moshi.f(C3Border.class, t0_2.d(), "border");
        p_2.g(borderAdapter, "adapter(...)");
        this.borderAdapter = borderAdapter;
    }

    @Override
    public void m(o_2 writer, Object value) {
        toJson(writer, (C3Selection) value);
    }

    @Override
    public C3Selection d(i_2 reader) {
        p_2.h(reader, "reader");
        reader.b();
        TextColor backgroundColor = null;
        C3Border c3Border = null;
        TextColor textColor = null;
        while (reader.h()) {
            int index = reader.M(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            textColor = (TextColor) this.colorAdapter.d(reader);
                            if (textColor == null) {
                                JsonDataException unexpectedNull = c_2.x("textColor", "textColor", reader);
                                p_2.g(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        // No null check here, so a JSON null or absent border yields a selection
                        // without a border.
                        c3Border = (C3Border) this.borderAdapter.d(reader);
                    }
                } else {
                    backgroundColor = (TextColor) this.colorAdapter.d(reader);
                    if (backgroundColor == null) {
                        JsonDataException unexpectedNull = c_2.x("backgroundColor", "backgroundColor", reader);
                        p_2.g(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown keys are skipped with their values.
                reader.Z();
                reader.b0();
            }
        }
        reader.f();
        // backgroundColor is checked first, so it is reported when both colours are missing.
        if (backgroundColor == null) {
            JsonDataException missingProperty = c_2.o("backgroundColor", "backgroundColor", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (textColor != null) {
            return new C3Selection(backgroundColor, c3Border, textColor);
        } else {
            JsonDataException missingProperty = c_2.o("textColor", "textColor", reader);
            p_2.g(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    public void toJson(o_2 writer, C3Selection c3Selection) {
        p_2.h(writer, "writer");
        if (c3Selection != null) {
            writer.c();
            writer.n("backgroundColor");
            this.colorAdapter.m(writer, c3Selection.getBackgroundColor());
            writer.n("border");
            // A null border is passed to the border adapter, which has to accept null for this
            // write to succeed.
            this.borderAdapter.m(writer, c3Selection.getBorder());
            writer.n("textColor");
            this.colorAdapter.m(writer, c3Selection.getTextColor());
            writer.i();
            return;
        }
        // Writing a null selection throws; use nullSafe for nullable values.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Selection)";
    }
}
