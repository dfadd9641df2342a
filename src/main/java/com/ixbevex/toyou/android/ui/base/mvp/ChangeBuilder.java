package com.ixbevex.toyou.android.ui.base.mvp;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ixbevex.toyou.android.ui.base.mvp.fragment_change.ActionBarState;
import com.ixbevex.toyou.android.ui.base.mvp.fragment_change.ChangeDecorator;
import com.ixbevex.toyou.android.ui.base.mvp.fragment_change.TabletViewStyle;

/**
 * Класс для составления правил перехода между {@link Fragment}'ами.
 */
public final class ChangeBuilder {
  /**
   * The activity that performs the transition on commit and resolves string resources for titles.
   */
  private final BaseActivity mRmrBaseActivity;
  private final Fragment mFragment;
  /**
   * Имя записи перехода в бекстеке
   */
  private String mFragmentTag;
  /**
   * Тег, с которым фрагмент добавляется в контейнер
   */
  private String mDirectFragmentTag;
  /**
   * Заголовок, который нужно применить к активити при переходе
   */
  private String mTitle;
  /**
   * Флаг указывающий нужно ли сохранять переход в бекстек
   */
  private boolean addToBackStack;
  /**
   * {@link ChangeDecorator}, который обеспечивает визуальный эффект между переходами
   */
  private ChangeDecorator mChangeDecorator = ChangeDecorator.FADE;
  /**
   * {@link TabletViewStyle} перехода
   */
  private TabletViewStyle mTabletViewStyle = TabletViewStyle.MAIN_FRAME;
  /**
   * Состояние экшнбара, с которым нужно показать фрагмент
   */
  private ActionBarState mActionBarState = ActionBarState.SHOW;
  /**
   * Метка для трекинга
   */
  private String mTrackingLabel;

  ChangeBuilder(BaseActivity rmrBaseActivity, Fragment fragment) {
    this.mRmrBaseActivity = rmrBaseActivity;
    this.mFragment = fragment;
  }

  /**
   * Сохранить фрагмент в бэк стэке.
   *
   * @return {@code this}
   */
  public ChangeBuilder addToBackStack() {
    return addToBackStack(true);
  }

  public ChangeBuilder addToBackStack(boolean addToBackStack) {
    this.addToBackStack = addToBackStack;
    return this;
  }

  public ChangeBuilder title(String title) {
    this.mTitle = title;
    return this;
  }

  /**
   * Resolved immediately through the activity, so the string is in the activity's current locale.
   */
  public ChangeBuilder title(@StringRes int titleRes) {
    this.mTitle = mRmrBaseActivity.getString(titleRes);
    return this;
  }

  public ChangeBuilder decorate(ChangeDecorator changeDecorator) {
    this.mChangeDecorator = changeDecorator;
    return this;
  }

  public ChangeBuilder tabletStyle(TabletViewStyle tabletViewStyle) {
    this.mTabletViewStyle = tabletViewStyle;
    return this;
  }

  /**
   * There is no matching show method; SHOW is the default state.
   */
  public ChangeBuilder hideActionBar() {
    this.mActionBarState = ActionBarState.HIDE;
    return this;
  }

  public ChangeBuilder fragmentTag(String tag) {
    this.mFragmentTag = tag;
    return this;
  }

  public ChangeBuilder directFragmentTag(String tag) {
    this.mDirectFragmentTag = tag;
    return this;
  }

  public ChangeBuilder track(String label) {
    this.mTrackingLabel = label;
    return this;
  }

  public Fragment getFragment() {
    return mFragment;
  }

  public boolean isAddToBackStack() {
    return addToBackStack;
  }

  public String getFragmentTag() {
    return mFragmentTag;
  }

  public String getDirectFragmentTag() {
    return mDirectFragmentTag;
  }

  public ActionBarState getActionBarState() {
    return mActionBarState;
  }

  public String getTitle() {
    return mTitle;
  }

  public ChangeDecorator getChangeDecorator() {
    return mChangeDecorator;
  }

  public TabletViewStyle getTabletViewStyle() {
    return mTabletViewStyle;
  }

  public String getTrackingLabel() {
    return mTrackingLabel;
  }

  /**
   * Applies the collected settings; the builder can be committed again, producing another
   * transaction with the same fragment.
   */
  public void commit() {
    this.mRmrBaseActivity.showFragmentDecorated(this);
  }
}
