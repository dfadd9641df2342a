/*
 * Maps animation progress to an output by linear interpolation between evenly spaced samples in a
 * table supplied by a subclass.
 */
package app.animation;

import android.view.animation.Interpolator;

/**
 * An {@link Interpolator} that uses a lookup table for interpolation.
 */
abstract class LookupInterpolator implements Interpolator {

  private final float[] values;
  private final float stepSize;

  protected LookupInterpolator(float[] values) {
    this.values = values;
    // The table needs at least two samples; for example, 5 samples give a step of 0.25.
    this.stepSize = 1f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float val) {
    // Inputs at or beyond the ends return exactly 1 or 0, whatever the table's end samples hold.
    if (val >= 1) {
      return 1;
    }
    if (val <= 0) {
      return 0;
    }
    // With 5 samples and val 0.6, position is 2, quantized is 0.5, diff becomes 0.4, and the
    // result is values[2] + 0.4 × (values[3] − values[2]). The min keeps position + 1 in range if
    // float rounding pushes the product up to the last index.
    int position = Math.min((int) (val * (values.length - 1)), values.length - 2);
    float quantized = position * stepSize;
    float diff = val - quantized;
    diff /= stepSize;

    float v1 = values[position];
    float v2 = values[position + 1];

    return v1 + diff * (v2 - v1);
  }
}
