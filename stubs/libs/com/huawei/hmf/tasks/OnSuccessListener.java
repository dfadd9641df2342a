// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.hmf.tasks.OnSuccessListener)
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
