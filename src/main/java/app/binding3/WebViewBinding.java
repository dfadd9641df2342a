/*
 * Wraps a FrameLayout root and the WebView found under Ids.webView; bind checks this single lookup
 * inline, with no labeled block, and builds the holder.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refs.Ids;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull FrameLayout root, @NonNull WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id = Ids.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    // Null means no descendant of rootView has that id; the exception message then carries the
    // resource name of Ids.webView.
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WebViewBinding((FrameLayout) rootView, webView);
  }
}
