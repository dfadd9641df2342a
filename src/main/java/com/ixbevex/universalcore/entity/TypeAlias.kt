package com.ixbevex.universalcore.entity

// Short names for the Google Play services types wrapped by this module.
internal typealias GmsTask<T> = com.google.android.gms.tasks.Task<T>
/**
 * Internal so the Play services types never leak through this module's public API.
 */
internal typealias GmsTaskCompletionSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>
internal typealias GmsApiException = com.google.android.gms.common.api.ApiException
internal typealias GmsResolvableApiException = com.google.android.gms.common.api.ResolvableApiException
