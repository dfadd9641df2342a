// Stand-in for com.huawei.location.d_2 of Huawei's location kit (com.huawei.location, its obfuscated name as the
// caller has it), which the registry does not serve. Written from its one caller, vdr/VdrLocator: the kind of
// location client asked for.
package com.huawei.location;

public enum d_2 {
    VDR
}
