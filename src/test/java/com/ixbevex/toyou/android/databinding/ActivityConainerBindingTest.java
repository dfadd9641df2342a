package com.ixbevex.toyou.android.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own layout, built by aapt, inflated through the app's view binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityConainerBindingTest {

  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void inflatesTheContainerLayout() {
    ActivityConainerBinding binding = ActivityConainerBinding.inflate(inflater);

    assertSame(binding.getRoot(), binding.content);
    assertSame(FrameLayout.class, binding.getRoot().getClass());
  }

  @Test
  public void attachingWithoutParentThrows() {
    assertThrows(NullPointerException.class, () -> ActivityConainerBinding.inflate(inflater, null, true));
  }
}
