/*
 * An immutable value that holds a list of Group entries, a Merchant and an optional parent Group.
 * GroupsJsonAdapter fills it from JSON: groups and merchant are required, and parentGroup may be
 * null or absent. equals and hashCode cover all three fields and treat parentGroup null-safely,
 * and copy rebuilds the value from the arguments passed in.
 */
package com.ixbevex.coreentity.entity.catalog;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Groups {

    /**
     * A raw List field that the constructor fills from a List<Group>; getGroups returns this same
     * reference.
     */
    private final List groups;

    private final Merchant merchant;

    /**
     * The only nullable field: equals compares it with areEqual, and hashCode maps null to 0.
     */
    private final Group parentGroup;

    public Groups(@Json(name = "groups")
            final List<Group> groups, @Json(name = "merchant")
            final Merchant merchant, @Json(name = "parentGroup")
            final Group parentGroup) {
        this.groups = groups;
        this.merchant = merchant;
        this.parentGroup = parentGroup;
    }

    public final List getGroups() {
        return this.groups;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final Group getParentGroup() {
        return this.parentGroup;
    }

    public final Groups copy(@Json(name = "groups")
            final List<Group> groups, @Json(name = "merchant")
            final Merchant merchant, @Json(name = "parentGroup")
            final Group parentGroup) {
        return new Groups(groups, merchant, parentGroup);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {

            return true;
        }
        if (!(o instanceof Groups)) {

            return false;
        }
        final Groups groups = (Groups) o;
        if (!Intrinsics.areEqual(this.groups, groups.groups)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.merchant, groups.merchant)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.parentGroup, groups.parentGroup)) {

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, with a groups hash g, a merchant hash m and no parentGroup, the result is
        // (g*31 + m)*31 + 0.
        return (this.groups.hashCode() * 31 + this.merchant.hashCode()) * 31 + (this.parentGroup == null ? 0 : this.parentGroup.hashCode());
    }

    @Override
    public String toString() {
        final List groups = this.groups;
        final Merchant merchant = this.merchant;
        final Group parentGroup = this.parentGroup;

        return "Groups(groups=" + groups + ", merchant=" + merchant + ", parentGroup=" + parentGroup + ")";
    }
}
