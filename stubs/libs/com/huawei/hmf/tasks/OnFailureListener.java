// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.hmf.tasks.OnFailureListener)
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
