/*
 * Common parent for the app's screens: it localizes the base context, chains registered
 * window-insets handlers, and replaces fragments in a default container as a ChangeBuilder
 * describes. Back-stack changes drive the action-bar title, using the top entry's breadcrumb or,
 * with an empty stack, the last title from a non-stacked replacement. Router commands pass through
 * an executor that is paused in onPause, resumed in onResume and shut down in onDestroy. A change
 * in RTL direction since onCreate recreates the activity on resume.
 */
package com.ixbevex.toyou.android.ui.base.mvp;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixbevex.android.apps.toyou.R;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.ui.InsetsHandler;
import com.ixbevex.coreui.utils.extensions.ContextExtensionsKt;
import com.ixbevex.toyou.android.App;
import com.ixbevex.toyou.android.di.app.AppComponentHolder;
import com.ixbevex.toyou.android.ui.base.mvp.fragment_change.ActionBarInterface;
import com.ixbevex.toyou.android.ui.base.mvp.raw.BaseFragment;
import com.ixbevex.toyou.android.ui.base.topbar.BaseToolbarLayout;
import com.ixbevex.toyou.android.ui.base.topbar.TopBarBuilder;
import com.ixbevex.toyou.android.utils.AndroidUtils;
import com.ixbevex.toyou.android.utils.PausableThreadPoolExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

/**
 * Базовая активити. Предоставляет методы для изменения состояния {@link Fragment}'ов через их контейнер, управляет
 * отображением {@link Toolbar}'ов.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseToolbarLayout, ActionBarInterface,
    FragmentManager.OnBackStackChangedListener {
  /**
   * Handed to the executor as its thread count; a single worker keeps router commands in
   * submission order.
   */
  private static final int COUNT_THREADS = 1;
  /**
   * Очередь команд роутера, приостанавливаемая на время паузы активити.
   */
  private final PausableThreadPoolExecutor mExecutorService = new PausableThreadPoolExecutor(COUNT_THREADS);
  /**
   * Заголовок, когда бекстек пуст
   */
  private String mLastNonBackStackedTitle = "";

  /**
   * Флаг, указывающий был ли RTL на момент вызова {@link #onCreate(Bundle)}
   */
  private boolean mIsRtl;

  /**
   * Read by the decor-view insets listener on every dispatch, so handlers added later still join
   * subsequent passes; emptied in onDestroy.
   */
  private List<InsetsHandler> insetsHandlerList = new ArrayList<>();

  @Override protected void attachBaseContext(Context newBase) {
    final LocaleManager localeManager = ((App) newBase.getApplicationContext()).provide().getLocaleManager();
    Configuration overrideConfiguration = new Configuration();
    Locale localeValue = localeManager.getLocaleValue();
    Context localizedContext = ContextExtensionsKt.createLocalizedContext(newBase, localeValue);
    // The wrapped context carries the stored locale, so resources resolved through this activity
    // use it rather than the device locale.
    super.attachBaseContext(localizedContext);
    localeManager.updateApplicationLocale();
    overrideConfiguration.setLocale(localeValue);
    // Must happen before any resources are fetched, since an override configuration is refused
    // once resources exist; moving it later would throw.
    applyOverrideConfiguration(overrideConfiguration);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Each handler gets the insets returned by the previous one, in registration order, and the
    // final result goes to the default dispatch.
    ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().getRootView(), (v, insets) -> {
      for (InsetsHandler insetsHandler : insetsHandlerList) {
        insets = insetsHandler.onApplyWindowInsets(insets);
      }
      return ViewCompat.onApplyWindowInsets(v, insets);
    });

    //отключение автоподстановки в полях ввода
    if (AndroidUtils.isOOrHigh()) {
      getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
    // Remembered so onResume can tell whether the layout direction changed while the activity was
    // not in front.
    mIsRtl = AppComponentHolder.INSTANCE.getOrDie().getLocaleManager().isRtl();
    getSupportFragmentManager().addOnBackStackChangedListener(this);
    setContentView(getLayoutId());
  }

  public final void addInsetsHandler(InsetsHandler handler) {
    this.insetsHandlerList.add(handler);
  }

  @Override protected void onResume() {
    super.onResume();
    mExecutorService.resume();
    if (mIsRtl != AppComponentHolder.INSTANCE.getOrDie().getLocaleManager().isRtl()) {
      // Rebuilds the screen for the new direction; the new instance captures the direction again
      // in onCreate.
      recreate();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // Until onResume, submitted router commands wait in the executor instead of running.
    mExecutorService.pause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Later executeRouterCommand calls are then rejected, which that method ignores; removing the
    // listener stops insets passes from reaching the cleared handlers.
    mExecutorService.shutdown();
    insetsHandlerList.clear();
    getWindow().getDecorView().getRootView().setOnApplyWindowInsetsListener(null);
  }

  protected abstract int getLayoutId();

  protected boolean isTablet() {
    return false;
  }

  /**
   * @return {@link Toolbar}, который используется в {@link BaseActivity}.
   */
  @Override public Toolbar getToolbar() {
    return null;
  }

  /**
   * Метод для исполнения задачи через поток выполнения операций.
   *
   * @param task задача
   */
  protected void executeRouterCommand(Runnable task) {
    // The worker only posts back to the UI thread, so the task itself runs on the main thread; a
    // rejection, as after shutdown, drops the task silently.
    try {
      mExecutorService.execute(() -> runOnUiThread(task));
    } catch (RejectedExecutionException ignored) {
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up navigation closes the soft keyboard first, then behaves like the back button.
        hideKeyboard();
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public TopBarBuilder configureTopBar() {
    return new TopBarBuilder(this);
  }

  /**
   * Показывает диалог с текстом сообщения.
   *
   * @param errorMsg текст сообщения
   */
  public void showMessage(String errorMsg) {
    new AlertDialog.Builder(this)
        .setMessage(errorMsg)
        .setCancelable(true)
        .setPositiveButton(R.string.common_button_ok, null)
        .show();
  }

  public final ChangeBuilder changeFragment(Fragment fragment) {
    return new ChangeBuilder(this, fragment);
  }

  /**
   * @return идентификатор контейнера {@link Fragment} по умолчанию.
   */
  protected int getDefaultContainerId() {
    return com.bumptech.glide.R.id.content;
  }

  /**
   * Заменяет фрагмент в контейнере по умолчанию согласно настройкам {@link ChangeBuilder}.
   */
  void showFragmentDecorated(ChangeBuilder changeBuilder) {
    // An empty title is treated like none, so it neither replaces the remembered title nor becomes
    // a breadcrumb.
    String title = null;
    if (changeBuilder.getTitle() != null && !changeBuilder.getTitle().isEmpty()) {
      title = changeBuilder.getTitle();
    }
    // мы передаем информацию о статусе экшнбара в фрагмент, если целевой фрагмент актуального класса
    if (changeBuilder.getFragment() instanceof BaseFragment) {
      ((BaseFragment) changeBuilder.getFragment()).setActionBarState(changeBuilder.getActionBarState());
    }
    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Runs before the replace is added, so whatever the decorator sets on the transaction precedes
    // the replacement.
    if (changeBuilder.getChangeDecorator() != null) {
      changeBuilder.getChangeDecorator().beforeCommit(transaction);
    }
    transaction.replace(getDefaultContainerId(), changeBuilder.getFragment(), changeBuilder.getDirectFragmentTag());
    // Stored as the entry's breadcrumb so onBackStackChanged can restore it when this entry is on
    // top again.
    transaction.setBreadCrumbTitle(title);
    // Example: a non-stacked replace titled Main sets the bar now and remembers Main; pushing with
    // title Info shows Info via onBackStackChanged; popping leaves zero entries, so Main returns.
    if (changeBuilder.isAddToBackStack()) {
      transaction.addToBackStack(changeBuilder.getFragmentTag());
    } else if (title != null) {
      mLastNonBackStackedTitle = title;
      setActionBarTitle(title);
    }
    hideKeyboard();

    // Commits even after state has been saved, where a plain commit would throw; the change may
    // then be lost on restore.
    transaction.commitAllowingStateLoss();
  }

  /**
   * Очищает весь бекстек.
   */
  public void rollbackToMain() {
    // Pops one entry at a time until none remain; if a pop throws IllegalStateException, the
    // remaining entries stay and no error surfaces.
    try {
      FragmentManager manager = getSupportFragmentManager();
      while (manager.popBackStackImmediate()) ;
    } catch (IllegalStateException ignored) {
    }
  }

  /**
   * Installs the builder's toolbar as the support action bar; an icon id of 0 keeps the default up
   * indicator.
   */
  public void setTopBar(TopBarBuilder topBarBuilder) {
    setTitle(topBarBuilder.getTitle());
    setSupportActionBar(topBarBuilder.getToolbar());

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(topBarBuilder.isBackEnabled());
      int iconId = topBarBuilder.getIconId();
      if (iconId != 0) {
        actionBar.setHomeAsUpIndicator(iconId);
      }
    }

    if (topBarBuilder.isLiteStatusBar() && AndroidUtils.isMOrHigh()) {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  /**
   * Does nothing without a focused view, since the window token comes from that view.
   */
  public void hideKeyboard() {
    final View currentFocus = this.getCurrentFocus();
    if (currentFocus != null) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
          0);
    }
  }

  private void setActionBarTitle(CharSequence title) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(title);
    }
  }

  /**
   * With entries, shows the top entry's breadcrumb, keeping the current title when it is null;
   * with none, falls back to the last non-stacked title.
   */
  @Override public void onBackStackChanged() {
    FragmentManager manager = getSupportFragmentManager();
    int count = manager.getBackStackEntryCount();

    if (count != 0) {
      CharSequence title = manager.getBackStackEntryAt(count - 1).getBreadCrumbTitle();
      if (title != null) {
        setActionBarTitle(title);
      }
    } else {
      setActionBarTitle(mLastNonBackStackedTitle);
    }
  }

  @Override public void hideActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
  }

  @Override public void showActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.show();
    }
  }
}
