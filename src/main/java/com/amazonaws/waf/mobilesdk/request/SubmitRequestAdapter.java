/*
 * Converts SubmitRequest objects to and from JSON for Gson. Writing emits one object with all
 * eight fields in a fixed order and hands the challenge and both lists to adapters taken from the
 * supplied Gson. Reading walks the object's name and value tokens, maps each name to a field by
 * hash and then exact string match, and skips unknown keys. Property names come at run time from
 * buildLookupString, whose per-pair round step is a method found by reflection and cached in
 * ReflectionCache.methodCache. Static counters are rewritten along every path and are shared by
 * all instances.
 */
package com.amazonaws.waf.mobilesdk.request;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amazonaws.waf.mobilesdk.publicmodel.Challenge;
import com.amazonaws.waf.mobilesdk.publicmodel.Signal;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFMetric;
import com.amazonaws.waf.mobilesdk.reflect.ReflectionCache;
import crypto.CipherState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SubmitRequestAdapter extends TypeAdapter {
	/**
	 * Key characters read only by buildLookupString: keyLow and keyHigh are XORed with a long
	 * constant and added into the mixed term, while keyMid and keyTail go in as the last argument
	 * of the reflected call.
	 */
	private static char keyLow = '\ufe12';
	private static char keyMid = '\u4430';
	private static char keyHigh = '\u9dde';
	private static char keyTail = '\u9319';
	// 控制不透明分支的计数器
	private static int nextStateSeed = 1;
	private static int stateSeed;
	/**
	 * seed and phase are each set to the other plus a constant modulo 128, so they stay in 0..127;
	 * being static, they are shared by every adapter instance and thread.
	 */
	private static int seed = 1;
	private static int phase;
	/**
	 * Supplies the adapters for Challenge, Signal and WAFMetric at each read and write call.
	 */
	private Gson gson;

	/**
	 * Writes list as a JSON array, fetching the element adapter from gson once and writing
	 * elements in iteration order; an empty list gives [], and a null list fails at
	 * list.iterator().
	 */
	private <T> void writeList(JsonWriter jsonWriter, List<T> list, Class<T> type) throws IOException {
		phase = (seed + 73) % 128;
		jsonWriter.beginArray();
		TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
		Iterator<T> iterator = list.iterator();
		while (iterator.hasNext()) {
			phase = (seed + 5) % 128;
			adapter.write(jsonWriter, iterator.next());
		}
		jsonWriter.endArray();
		int counter = seed + 123;
		phase = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
	}

	public SubmitRequestAdapter(Gson gson) {
		this.gson = gson;
	}

	/**
	 * Fills a fresh all-null SubmitRequest as each name is followed by its value, so keys may come
	 * in any order, absent keys leave fields null, and a repeated key overwrites the earlier
	 * value.
	 */
	private SubmitRequest readRequest(JsonReader reader) throws IOException {
		SubmitRequest solveRequest = new SubmitRequest();
		reader.beginObject();
		// tag keeps the latest property name and is not cleared after a value, so each value is
		// matched against the name read just before it.
		String tag = null;
		while (reader.hasNext()) {
			JsonToken iType = reader.peek();
			if (iType == JsonToken.NAME) {
				int counter = phase + 87;
				seed = counter % 128;
				if (counter % 2 == 0) {
					reader.nextName();
					throw null;
				}
				tag = reader.nextName();
			} else {
				if (tag != null) {
					seed = (phase + 85) % 128;
				}
				// A JSON null, or a value seen before any name, is consumed with nextNull and
				// leaves the field unchanged.
				if ((tag == null) || (iType == JsonToken.NULL)) {
					reader.nextNull();
				} else {
					// index picks the field in the second switch; it starts at 6 so the one case
					// that only breaks on a match lands on existingToken, and -1 means skip.
					int index = 6;
					// The hashCode switch narrows the key to one candidate, and the equals check
					// against the generated name rejects a different key with the same hash, which
					// then gets -1 and is skipped.
					switch (tag.hashCode()) {
						case -1357712437: {
							// Each length is a constant offset by an Android call result and sets
							// how many characters of the generated name are kept before comparing.
							int length = 6 - View.resolveSize(0, 0);
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								index = 3;
								break;
							}
							index = -1;
							break;
						}

						case -1326197564: {
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								int counter = seed + 57;
								phase = counter % 128;
								if (counter % 2 != 0) {
									index = 5;
									break;
								}
								index = 4;
								break;
							}
							index = -1;
							break;
						}

						case 166968901: {
							int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 14;
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								break;
							}
							index = -1;
							break;
						}

						case 955826371: {
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							int length = 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								seed = (phase + 111) % 128;
								index = 7;
								break;
							}
							index = -1;
							break;
						}

						case 1402633315: {
							int length = 9 - KeyEvent.normalizeMetaState(0);
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								phase = (seed + 23) % 128;
								index = 0;
								break;
							}
							index = -1;
							break;
						}

						case 1491946873: {
							int length = 7 - android.os.Process.getGidForName("");
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								index = 1;
								break;
							}
							index = -1;
							break;
						}

						case 1536908355: {
							int length = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								index = 2;
								break;
							}
							index = -1;
							break;
						}

						case 2088265419: {
							int length = TextUtils.lastIndexOf("", '0') + 8;
							Object[] result = new Object[1];
							buildLookupString("", length, result);
							if (tag.equals(((String) result[0]).intern())) {
								phase = (seed + 41) % 128;
								index = 5;
								break;
							}
							index = -1;
							break;
						}

						default:
							index = -1;
							break;
					}

					// Field map: 0 challenge, 1 solution, 2 checksum, 3 client, 4 domain, 5
					// signals, 6 existingToken, 7 metrics; any other index skips the value so
					// unknown keys do not stop parsing.
					switch (index) {
						case 0:
							// Gson's Challenge adapter must consume exactly this one value so the
							// outer loop stays aligned on the next name.
							solveRequest.challenge = gson.getAdapter(Challenge.class).read(reader);
							break;
						case 1:
							solveRequest.solution = reader.nextString();
							break;
						case 2:
							solveRequest.checksum = reader.nextString();
							break;
						case 3:
							solveRequest.client = reader.nextString();
							break;
						case 4:
							solveRequest.domain = reader.nextString();
							break;
						case 5:
							// A new list replaces any earlier one and is filled element by element
							// with the Signal adapter until the array closes; an empty array gives
							// an empty list, not null.
							reader.beginArray();
							solveRequest.signals = new ArrayList<>();
							while (reader.hasNext()) {
								int counter = phase + 23;
								seed = counter % 128;
								if (counter % 2 == 0) {
									Signal solveTargetToken = gson.getAdapter(Signal.class).read(reader);
									solveRequest.signals.add(solveTargetToken);
									int sideEffectResult = 45 / 0;
									continue;
								}
								Signal solveTargetToken2 = gson.getAdapter(Signal.class).read(reader);
								solveRequest.signals.add(solveTargetToken2);
							}
							reader.endArray();
							break;
						case 6:
							solveRequest.existingToken = reader.nextString();
							break;
						case 7:
							// Same pattern as signals, using the WAFMetric adapter.
							reader.beginArray();
							solveRequest.metrics = new ArrayList<>();
							while (reader.hasNext()) {
								WAFMetric wAFMetric = gson.getAdapter(WAFMetric.class).read(reader);
								solveRequest.metrics.add(wAFMetric);
							}
							reader.endArray();
							break;
						default:
							reader.skipValue();
							break;
					}
				}
			}
		}
		// endObject succeeds only if every property was fully consumed, which is why each branch
		// above reads exactly one value.
		reader.endObject();
		return solveRequest;
	}

	/**
	 * Unpacks the array built by read, the adapter in slot 0 and the reader in slot 1, and runs
	 * readRequest; any Throwable, including IOException, is rethrown unchanged through
	 * sneakyThrow.
	 */
	private static Object readFromArgs(Object[] objArr) {
		try {
			SubmitRequestAdapter instance = (SubmitRequestAdapter) objArr[0];
			JsonReader reader = (JsonReader) objArr[1];
			int counter = seed + 21;
			phase = counter % 128;
			if (counter % 2 != 0) {
				instance.readRequest(reader);
				throw null;
			}
			SubmitRequest solveRequest = instance.readRequest(reader);
			int counter2 = phase + 37;
			seed = counter2 % 128;
			if (counter2 % 2 == 0) {
				throw null;
			}
			return solveRequest;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Writes properties in a fixed order: challenge, solution, checksum, client, domain, signals,
	 * existing token, metrics. Each name comes from buildLookupString and is interned; strings go
	 * through JsonWriter.value and both lists through writeList, so the lists must be non-null.
	 */
	private void writeRequest(JsonWriter jsonWriter, SubmitRequest solveTarget) throws IOException {
		phase = (seed + 101) % 128;
		jsonWriter.beginObject();
		float complexToFloat = TypedValue.complexToFloat(0);
		int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
		Object[] result = new Object[1];
		buildLookupString("", length, result);
		jsonWriter.name(((String) result[0]).intern());
		// Every name() must be followed by exactly one value, here written by the Challenge
		// adapter, or JsonWriter rejects the next name.
		gson.getAdapter(Challenge.class).write(jsonWriter, solveTarget.challenge);
		int length2 = TextUtils.lastIndexOf("", '0', 0) + 9;
		Object[] result2 = new Object[1];
		buildLookupString("", length2, result2);
		jsonWriter.name(((String) result2[0]).intern()).value(solveTarget.solution);
		int length3 = TextUtils.getCapsMode("", 0, 0) + 8;
		Object[] result3 = new Object[1];
		buildLookupString("", length3, result3);
		jsonWriter.name(((String) result3[0]).intern()).value(solveTarget.checksum);
		int length4 = Color.rgb(0, 0, 0) + 16777222;
		Object[] result4 = new Object[1];
		buildLookupString("", length4, result4);
		jsonWriter.name(((String) result4[0]).intern()).value(solveTarget.client);
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int length5 = 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
		Object[] result5 = new Object[1];
		buildLookupString("", length5, result5);
		jsonWriter.name(((String) result5[0]).intern()).value(solveTarget.domain);
		int length6 = (KeyEvent.getMaxKeyCode() >> 16) + 7;
		Object[] result6 = new Object[1];
		buildLookupString("", length6, result6);
		jsonWriter.name(((String) result6[0]).intern());
		writeList(jsonWriter, solveTarget.signals, Signal.class);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int length7 = 15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		Object[] result7 = new Object[1];
		buildLookupString("", length7, result7);
		jsonWriter.name(((String) result7[0]).intern()).value(solveTarget.existingToken);
		int length8 = 7 - View.resolveSizeAndState(0, 0, 0);
		Object[] result8 = new Object[1];
		buildLookupString("", length8, result8);
		jsonWriter.name(((String) result8[0]).intern());
		writeList(jsonWriter, solveTarget.metrics, WAFMetric.class);
		jsonWriter.endObject();
		int counter = phase + 35;
		seed = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	// 解密混淆字符串，结果写入 out[0]
	private static void buildLookupString(String s, int length, Object[] out) {
		// Processes the characters in pairs: each pair runs 16 rounds where sum starts at 58224
		// and falls by 40503 per round, the right half is replaced by a reflected call fed from
		// the left half, then the left half by one fed from the new right half.
		try {
			int counter = stateSeed;
			nextStateSeed = (counter + 77) % 128;
			Object source;
			if (s != null) {
				counter += 93;
				nextStateSeed = counter % 128;
				if (counter % 2 == 0) {
					s.toCharArray();
					throw null;
				}
				source = s.toCharArray();
			} else {
				source = s;
			}
			// output has the input's length and out[0] keeps its first length characters, so
			// length must not exceed the input length or the String constructor throws.
			char[] input = (char[]) source;
			CipherState state = new CipherState();
			char[] output = new char[input.length];
			// state.position is the cursor shared with the reflected advance call below; the local
			// position++ only reads the second character and never moves the cursor.
			state.position = 0;
			char[] block = new char[2];
			nextStateSeed = (stateSeed + 43) % 128;
			blocks: while (true) {
				int position = state.position;
				if (position >= input.length) {
					break;
				}
				block[0] = input[position];
				position++;
				block[1] = input[position];
				int sum = 58224;
				int round = 0;
				Throwable failure;
				while (true) {
					if (round < 16) {
						nextStateSeed = (stateSeed + 85) % 128;
						char right = block[1];
						char left = block[0];
						// Java precedence makes this (left + sum) XOR ((left << 4) + key), where
						// the key is keyLow XORed with a long constant and cut to a char.
						int mixed = left + sum ^ (left << 4) + (char) (int) (keyLow ^ 0xff7c16d4295f1bf0L);
						int shifted = left >>> 5;
						char roundKey = keyMid;
						Map map;
						char charValue;
						try {
							Object[] callArgs = new Object[4];
							callArgs[3] = (int) roundKey;
							callArgs[2] = shifted;
							callArgs[1] = mixed;
							callArgs[0] = (int) right;
							// The round method is resolved once through ReflectionCache.loadClass
							// and getMethod with four int parameters, then cached under a fixed
							// integer key for all later rounds and calls.
							map = ReflectionCache.methodCache;
							Object method = map.get(-725252154);
							if (method == null) {
								int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
								int classLength = 90 - AndroidCharacter.getMirror('0');
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								Class target = (Class) ReflectionCache.loadClass(classIndex, classLength,
										(char) (63065
										- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
								Class[] parameterTypes = new Class[4];
								Class<Integer> intType = int.class;
								parameterTypes[0] = intType;
								parameterTypes[1] = intType;
								parameterTypes[2] = intType;
								parameterTypes[3] = intType;
								method = target.getMethod("", parameterTypes);
								map.put(-725252154, method);
							}
							// The static method's boxed Character result becomes the new right
							// half.
							charValue = (Character) ((Method) method).invoke(null, callArgs);
						} catch (Throwable thrown) {
							failure = thrown;
							break;
						}
						block[1] = charValue;
						char leftValue = block[0];
						// Mirror half-round: the new right half, with keyHigh and keyTail,
						// produces the replacement for the left half.
						int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (keyHigh ^ 0xff7c16d4295f1bf0L);
						int shifted2 = charValue >>> 5;
						char roundKey2 = keyTail;
						char charValue2;
						try {
							Object[] callArgs = new Object[4];
							callArgs[3] = (int) roundKey2;
							callArgs[2] = shifted2;
							callArgs[1] = mixed2;
							callArgs[0] = (int) leftValue;
							// Same cache key as the first half-round, so this lookup only runs if
							// that one did not fill the entry.
							Object method = map.get(-725252154);
							if (method == null) {
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								int classIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
								int classLength = 41 - TextUtils.lastIndexOf("", '0', 0, 0);
								float scrollFriction = ViewConfiguration.getScrollFriction();
								Class target = (Class) ReflectionCache.loadClass(classIndex, classLength,
										(char) (63065 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
								Class[] parameterTypes = new Class[4];
								Class<Integer> intType = int.class;
								parameterTypes[0] = intType;
								parameterTypes[1] = intType;
								parameterTypes[2] = intType;
								parameterTypes[3] = intType;
								method = target.getMethod("", parameterTypes);
								map.put(-725252154, method);
							}
							charValue2 = (Character) ((Method) method).invoke(null, callArgs);
						} catch (Throwable thrown) {
							failure = thrown;
							break;
						}
						block[0] = charValue2;
						sum -= 40503;
						round++;
						continue;
					}
					// After 16 rounds the pair is stored at the cursor, a reflected two-argument
					// method receives state twice, and the labelled continue starts the next pair
					// from whatever state.position then holds.
					int outputIndex = state.position;
					output[outputIndex] = block[0];
					output[outputIndex + 1] = block[1];
					try {
						Object[] callArgs = new Object[2];
						callArgs[1] = state;
						callArgs[0] = state;
						Map map = ReflectionCache.methodCache;
						Object method = map.get(-85436860);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(182 - View.resolveSize(0, 0),
									49 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) Color.alpha(0)))
									.getMethod("", Object.class, Object.class);
							map.put(-85436860, method);
						}
						((Method) method).invoke(null, callArgs);
						continue blocks;
					} catch (Throwable thrown) {
						failure = thrown;
					}
					break;
				}
				// Method.invoke wraps errors in InvocationTargetException, so the cause is thrown
				// when present and the raw Throwable otherwise.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			out[0] = new String(output, 0, length);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// 分发入口，只转发到反序列化
	public static Object dispatch(Object[] objArr, int num, int num2, int num3) {
		// The three int arguments are not used.
		return readFromArgs(objArr);
	}

	@Override
	public final Object read(JsonReader reader) throws IOException {
		// Packs this and the reader in the slot order readFromArgs expects; the identity hash
		// passed along does not affect the result.
		Object[] obj = {this, reader};
		return dispatch(obj, 1631298089, -1631298089, System.identityHashCode(this));
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
		seed = (phase + 123) % 128;
		// The cast requires a SubmitRequest; any other type fails with ClassCastException before
		// anything is written.
		writeRequest(jsonWriter, (SubmitRequest) obj);
		int counter = phase + 89;
		seed = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Generic erasure leaves the cast to T unchecked, so a checked exception escapes without being
	 * declared or wrapped, and the RuntimeException return type lets callers write throw
	 * sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
