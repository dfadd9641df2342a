/*
 * Maps each Operation.Kind to a handler that calls one of six public methods, and each method
 * routes through the static dispatch with two ints whose sum selects a case. Each non-map case
 * builds a new OperationError with an empty message and advances one of two static counters, state
 * and altState, from the other. Both counters are static, so all instances share them. Every
 * update reduces them modulo 128. getHandlers builds a new map on every call, and its handlers
 * call back into the public methods only when run.
 */
package com.amazonaws.waf.mobilesdk.provider;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.errors.SDKException;
import com.amazonaws.waf.mobilesdk.model.Operation;
import com.amazonaws.waf.mobilesdk.model.OperationError;

import java.util.HashMap;
import java.util.Map;

public final class TokenProvider implements OperationHandlers {

	/**
	 * Starts at 1 and is read by the cases that write state.
	 */
	private static int altState = 1;
	/**
	 * Starts at 0 and is read by the cases that write altState.
	 */
	private static int state;

	/**
	 * Reached from config(), whose two ints sum to 1. The bit expression reduces to state + 45, so
	 * from state 0 altState becomes 45.
	 */
	private static Object tokenCase(Object[] parameters) {
		TokenProvider tokenProvider  = (TokenProvider) parameters[0];
		OperationError sdkError  = new OperationError("");
		int i = state;
		int both = i & 0x2d;
		int doubled = (i ^ 0x2d | both) << 1;
		int negated = -((i | 0x2d) & ~both);
		int next = ((doubled | negated) << 1) - (negated ^ doubled);
		altState = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return sdkError;
	}

	public TokenProvider(final Context context) {
		this.context = context;
	}

	private Context context;

	/**
	 * 836903450 + -836903449 = 1, so this runs tokenCase.
	 */
	public final OperationError config() {
		return (OperationError) dispatch(new Object[]{this}, 836903450, -836903449,
				System.identityHashCode(this));
	}

	/**
	 * The pair sums to 5, so this runs sdkErrorCase.
	 */
	public final OperationError sdkError() {
		return (OperationError) dispatch(new Object[]{this}, 1374557916, -1374557911,
				System.identityHashCode(this));
	}

	/**
	 * The pair sums to 0, which matches no case, so the default configCase runs.
	 */
	public final OperationError lookup() {
		return (OperationError) dispatch(new Object[]{this}, 1373128570, -1373128570,
				System.identityHashCode(this));
	}

	/**
	 * The pair sums to 4, so this runs metricNameCase.
	 */
	public final OperationError metricName() {
		return (OperationError) dispatch(new Object[]{this}, -1931566784, 1931566788,
				System.identityHashCode(this));
	}

	/**
	 * The pair sums to 6, so this runs tokenCheckCase.
	 */
	public final OperationError token() throws SDKException {
		return (OperationError) dispatch(new Object[]{this}, -785855803, 785855809,
				System.identityHashCode(this));
	}

	/**
	 * The pair sums to 2, so this runs lookupCase.
	 */
	public final OperationError expiry() {
		return (OperationError) dispatch(new Object[]{this}, 1813034878, -1813034876,
				System.identityHashCode(this));
	}

	@Override
	public final Map<Operation.Kind, Handler<OperationError>> getHandlers() {
		// The pair sums to 3, so this takes the inline map-building case.
		return (Map) dispatch(new Object[]{this}, 1380780696, -1380780693, System.identityHashCode(this));
	}

	/**
	 * hash is passed as identityHashCode but cancels out of the selector, so only left and right
	 * decide the case.
	 */
	public static Object dispatch(Object[] parameters, int left, int right, int hash) {
		int notLeft = ~left;
		int leftAndHash = ~(notLeft | hash);
		int notRight = ~right;
		int notHash = ~hash;
		// The selector always reduces to left + right.
		switch (left * 141 + right * -139 + (~(notLeft | right) | leftAndHash) * -280 + (leftAndHash | ~(notRight | hash)) * 140
				+ (~(left | (notHash | notRight)) | (~(right | (notLeft | notHash)) | ~(notLeft | notRight | hash))) * 140) {
			case 1:return tokenCase(parameters);
			case 2:return lookupCase(parameters);
			case 3: {
				TokenProvider tokenProvider  = (TokenProvider) parameters[0];
				Map<Operation.Kind, Handler<OperationError>> map = new HashMap<>();
				// Each lambda captures this provider, so running a handler re-enters dispatch
				// through the matching public method.
				map.put(Operation.Kind.SDK_ERROR,  () -> tokenProvider.sdkError());
				map.put(Operation.Kind.CONFIG,  () -> tokenProvider.config());
				map.put(Operation.Kind.TOKEN,  () -> tokenProvider.token());
				map.put(Operation.Kind.LOOKUP,  () -> tokenProvider.lookup());
				map.put(Operation.Kind.METRIC_NAME,  () -> tokenProvider.metricName());
				map.put(Operation.Kind.EXPIRY,  () -> tokenProvider.expiry());

				int i = altState;
				// The expression equals altState + 23; from altState 1 it gives (0 + 25 - 1) % 128
				// = 24.
				state = ((i & 0x18) + (i | 0x18) - 1) % 128;
				return map;
			}
			case 4:return metricNameCase(parameters);
			case 5:return sdkErrorCase(parameters);
			case 6:return tokenCheckCase(parameters);
			default:return configCase(parameters);
		}
	}
	private static Object tokenCheckCase(Object[] parameters) {
		TokenProvider tokenProvider  = (TokenProvider) parameters[0];
		OperationError sdkError  = new OperationError("");
		int i = altState;
		// Equals altState + 59, kept modulo 128 on the next line.
		int next = (i & 0x3b) + (i | 0x3b);
		state = next % 128;
		if (next % 2 != 0) {
			int unused = 34 / 0;
		}
		return sdkError;
	}
	private static Object sdkErrorCase(Object[] parameters) {
		TokenProvider tokenProvider  = (TokenProvider) parameters[0];
		OperationError sdkError  = new OperationError("");
		int i = altState;
		// (i ^ 5) + ((i & 5) << 1) is i + 5; from altState 24 it sets state to 29.
		state = ((i ^ 5) + ((i & 5) << 1)) % 128;
		return sdkError;
	}
	private static Object metricNameCase(Object[] parameters) {
		TokenProvider tokenProvider  = (TokenProvider) parameters[0];
		OperationError sdkError  = new OperationError("");
		int i = state;
		int low = i | 1;
		int doubled = low << 1;
		int negated = -(~(i & 1) & low);
		// The expression reduces to state + 1; for state 0 it gives (2 ^ -1) + 4 = 1.
		altState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
		return sdkError;
	}
	private static Object lookupCase(Object[] parameters) {
		TokenProvider tokenProvider  = (TokenProvider) parameters[0];
		OperationError sdkError  = new OperationError("");
		int i = state;
		// 2 * (i | 5) - (i ^ 5) equals i + 5.
		int next = ((i | 5) << 1) - (i ^ 5);
		altState = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return sdkError;
	}
	private static Object configCase(Object[] parameters) {
		TokenProvider tokenProvider  = (TokenProvider) parameters[0];
		OperationError sdkError  = new OperationError("");
		int i = state;
		// Equals state + 7; from 0 it gives 7.
		int next = (i ^ 7) + ((i & 7) << 1);
		altState = next % 128;
		if (next % 2 == 0) {
			int unused = 90 / 0;
		}
		return sdkError;
	}

}
