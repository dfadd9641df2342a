/*
 * Scope annotation whose RUNTIME retention keeps it readable through reflection.
 */
package com.ixbevex.toyou.android.di.taxi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TaxiScope {
}
