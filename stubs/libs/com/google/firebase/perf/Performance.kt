// Stand-in for firebase-perf (com.google.firebase.perf), which the registry does not serve. Written from the
// app's callers; traces keep their start and stop times and metrics in memory, nothing is uploaded.
// (the Kotlin extension com.google.firebase.perf.performance on com.google.firebase.Firebase)
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
