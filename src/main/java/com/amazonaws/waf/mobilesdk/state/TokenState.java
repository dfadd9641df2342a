/*
 * Models whether a token is held. NotAcquired always reports TOKEN_NOT_ACQUIRED, and Acquired,
 * built by create, judges validity against the clock on every call. Both subclasses report one
 * metric to an arbitrary listener object. They do it through a three-argument method looked up
 * reflectively from a class that DynamicClasses loads, and cache it in DynamicClasses.methodCache
 * under the same key. Exceptions from the reflective call are unwrapped and rethrown unchecked.
 */
package com.amazonaws.waf.mobilesdk.state;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.loader.DynamicClasses;
import com.amazonaws.waf.mobilesdk.publicmodel.Metric;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Map;

import lombok.Getter;

public abstract class TokenState {

	public abstract SDKError getError();

	public abstract boolean isValid();

	public abstract WAFToken getToken();

	public abstract void notifyListener(Object listener);

	public static final class NotAcquired extends TokenState {
		/**
		 * Fixed at construction; the Lombok getter fulfils the abstract getError.
		 */
		@Getter
		SDKError error = SDKError.TOKEN_NOT_ACQUIRED;

		@Override
		public final boolean isValid() {
			return false;
		}

		@Override
		public final void notifyListener(final Object listener) {
			try {
				Metric.Name metricName = error.getMetricName();
				Metric.Unit unit = Metric.Unit.COUNT;
				try {
					Object[] args = new Object[3];
					args[2] = unit;
					args[1] = 1.0;
					args[0] = metricName;
					Map methodCache = DynamicClasses.methodCache;
					// Both subclasses use this key, so whichever notifies first resolves the
					// method and the other reuses it.
					Object method = methodCache.get(-499570670);
					if (method == null) {
						int index = 288 - KeyEvent.keyCodeFromString("");
						int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42;
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						method = ((Class) DynamicClasses.loadClass(index, length,
								(char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1)))
								.getMethod("SDKError", Metric.Name.class, double.class, Metric.Unit.class);
						methodCache.put(-499570670, method);
					}
					((Method) method).invoke(listener, args);
					return;
				} catch (Throwable e) {
					// Method.invoke wraps the listener's own exception as a cause; rethrowing the
					// cause surfaces it directly.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * The cast to an erased T lets a checked Throwable escape undeclared; the return type lets
		 * callers write throw.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		/**
		 * Nothing in this class assigns token, so a new instance reports null.
		 */
		@Getter
		WAFToken token;

	}

	public static final class Acquired extends TokenState {

		/**
		 * Set by create to the moment the token should be refreshed.
		 */
		private Timestamp expiry;

		@Override
		public final SDKError getError() {
			return new Timestamp(System.currentTimeMillis()).before(expiry)
					? null
					: SDKError.TOKEN_EXPIRED;
		}

		@Override
		public final boolean isValid() {
			// Reads the clock separately from getError, so two calls made across the expiry
			// instant can disagree.
			return new Timestamp(System.currentTimeMillis()).before(expiry);
		}

		@Override
		public final void notifyListener(Object listener) {
			try {
				Metric.Name metricName = Metric.Name.TOKEN_EXPIRY;
				// Sends the expiry as epoch milliseconds with the TIMESTAMP unit.
				double expiryTime = expiry.getTime();
				Metric.Unit unit = Metric.Unit.TIMESTAMP;
				try {
					Object[] args = new Object[3];
					args[2] = unit;
					args[1] = expiryTime;
					args[0] = metricName;
					Map methodCache = DynamicClasses.methodCache;
					Object method = methodCache.get(-499570670);
					if (method == null) {
						method = ((Class) DynamicClasses.loadClass(View.resolveSizeAndState(0, 0, 0)
								+ 288, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42,
								(char) View.MeasureSpec.getSize(0)))
								.getMethod("SDKError", Metric.Name.class, double.class, Metric.Unit.class);
						methodCache.put(-499570670, method);
					}
					((Method) method).invoke(listener, args);
					return;
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		@Getter
		private WAFToken token;

	}

	/**
	 * With a refresh delay of 300 seconds, expiry is 300000 ms after now; the 1000L factor makes
	 * the product long.
	 */
	public static Acquired create(WAFToken token, WAFConfiguration configuration) {
		Acquired result = new Acquired();
		result.token = token;
		result.expiry = new Timestamp(System.currentTimeMillis()
				+ configuration.getTokenRefreshDelaySec() * 1000L);
		return result;
	}
}
