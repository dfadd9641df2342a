// Stand-in for the 3-D Secure SDK (com.nsoftware.ipworks3ds.sdk), which the registry does not serve. Written from
// the callers in the tree (nts/, crypto/, app/threeds/); no challenge passes through these stand-ins by itself.
package com.nsoftware.ipworks3ds.sdk;

/** The 3-D Secure service; its operations are declared by the implementations in the tree (ThreeDsServiceWrapper). */
public interface ThreeDS2Service {
}
