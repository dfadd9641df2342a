/*
 * A Moshi adapter that converts between a JSON object and Groups. The constructor gets a
 * List<Group> adapter, a Merchant adapter and a Group adapter from the Moshi instance, and builds
 * an Options table whose indexes match the cases in fromJson. fromJson gathers the values in any
 * order and skips unknown keys. After the object closes it requires groups and merchant, and
 * leaves parentGroup as null if it is missing. toJson hands off to writeGroups, which writes all
 * three keys.
 */
package com.ixbevex.coreentity.entity.catalog;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class GroupsJsonAdapter extends JsonAdapter {

    /**
     * The name indexes are groups 0, merchant 1 and parentGroup 2, matching the switch cases.
     */
    private final JsonReader.Options options;

    private final JsonAdapter groupsAdapter;

    private final JsonAdapter merchantAdapter;

    private final JsonAdapter parentGroupAdapter;

    public GroupsJsonAdapter(final Moshi moshi) {
        super();
        final JsonReader.Options opts = JsonReader.Options.of(new String[]{
                "groups",
                "merchant",
                "parentGroup"});
        this.options = opts;
        // The type is parameterized as List<Group>, so Moshi decodes each element with a Group
        // adapter.
        JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, Group.class), SetsKt.emptySet(), "groups");
        this.groupsAdapter = adapter;
        adapter = moshi.adapter(Merchant.class, SetsKt.emptySet(), "merchant");
        this.merchantAdapter = adapter;
        // The parent is decoded with a Group adapter as well, so a nested parent object also needs
        // id, name and contains.
        adapter = moshi.adapter(Group.class, SetsKt.emptySet(), "parentGroup");
        this.parentGroupAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final Object obj) throws IOException {
        writeGroups(writer, (Groups) obj);
    }

    @Override
    public Groups fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        List groups = null;
        Merchant merchant = null;
        Group parentGroup = null;
        while (reader.hasNext()) {
            // selectName gives -1 for a key that is not in options, and that key's value is
            // skipped.
            switch (reader.selectName(this.options)) {
                case -1: {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    groups = (List) this.groupsAdapter.fromJson(reader);
                    // An explicit JSON null for groups fails here, before the missing-key check
                    // that runs after the loop.
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader);
                    }
                    continue;
                }
                case 1: {
                    merchant = (Merchant) this.merchantAdapter.fromJson(reader);
                    if (merchant == null) {
                        throw Util.unexpectedNull("merchant", "merchant", reader);
                    }
                    continue;
                }
                case 2: {
                    // parentGroup is not null-checked, so null and absent both leave it null.
                    parentGroup = (Group) this.parentGroupAdapter.fromJson(reader);
                    continue;
                }
            }
        }
        reader.endObject();
        // An empty object {} fails here first, with missingProperty for groups.
        if (groups == null) {
            throw Util.missingProperty("groups", "groups", reader);
        }
        if (merchant == null) {
            throw Util.missingProperty("merchant", "merchant", reader);
        }
        return new Groups(groups, merchant, parentGroup);
    }

    /**
     * Writes the keys groups, merchant and parentGroup in that order, and hands a null parentGroup
     * to parentGroupAdapter unchanged.
     */
    public void writeGroups(final JsonWriter writer, final Groups groups) throws IOException {
        if (groups != null) {
            writer.beginObject();
            writer.name("groups");
            this.groupsAdapter.toJson(writer, groups.getGroups());
            writer.name("merchant");
            this.merchantAdapter.toJson(writer, groups.getMerchant());
            writer.name("parentGroup");
            this.parentGroupAdapter.toJson(writer, groups.getParentGroup());
            writer.endObject();

            return;
        }
        // A null Groups is rejected; the adapter must be wrapped with nullSafe() to write null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Groups");
        sb.append(')');
        return sb.toString();
    }
}
