// Stand-in for the WebView's renderer on the host (Robolectric): Robolectric's WebView has no renderer behind it (its
// provider answers every call with nothing), and WebView.setFrame hands the view's frame to that renderer, so the frame
// is never set and a page stays 0 px wide and high whatever its layout. This shadow of android.webkit.WebView,
// registered for every run in src/test/resources/robolectric.properties, sets the frame as any view does; all else
// stays Robolectric's ShadowWebView.
package devicestub;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class WebViewFrame extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, webView).setFrame(left, top, right, bottom);
    }

    /** View's own setFrame, which WebView overrides. */
    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
