package com.util;

/**
 * Keeps a value inside a range.
 */
public final class ValueClamper {
	/**
	 * If min exceeds max, min is always returned.
	 */
	public static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}
}
