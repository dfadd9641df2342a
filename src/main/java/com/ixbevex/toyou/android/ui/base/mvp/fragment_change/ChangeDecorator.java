package com.ixbevex.toyou.android.ui.base.mvp.fragment_change;

import androidx.fragment.app.FragmentTransaction;

/**
 * Visual effect of a fragment change, applied to the transaction just before BaseActivity commits
 * it (ChangeBuilder defaults to FADE).
 */
public enum ChangeDecorator {
  /** The new fragment fades in and the old one fades out, both ways. */
  FADE {
    @Override public void beforeCommit(FragmentTransaction transaction) {
      transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
          android.R.anim.fade_in, android.R.anim.fade_out);
    }
  };

  public abstract void beforeCommit(FragmentTransaction transaction);
}
