/*
 * Intercepts every navigation and resource request of a WebView so that no remote page content is
 * fetched: resource requests are answered by buildResponse with an empty body, and navigations are
 * always cancelled. A navigation whose host, scheme and path match isChallengeUri hands its query
 * string to the listener given to the constructor, while other URLs are logged through AppState.
 */
package crypto;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;

import java.io.ByteArrayInputStream;
import nts.AppState;

public class ChallengeWebViewClient extends WebViewClient {
    public ClientWebChallengeListener listener;


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }


    @SuppressWarnings( "deprecation" )
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // With a null URL this returns null, which lets the WebView load the request itself
        // instead of getting the empty response.
        if (url == null) {
            return null;
        }
        return buildResponse( Uri.parse(url) );
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return buildResponse( request.getUrl() );
    }


    // Challenge URLs hand their query string to the listener, any other URL is only logged.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String    urlString) {

        // A null or empty URL is cancelled as well, without being logged or passed on.
        if (urlString == null || urlString.length() == 0) {
            return true;
        }

        Uri requestUri = Uri.parse(urlString);

        if (isChallengeUri( requestUri)) {
            String query = requestUri.getQuery();
            if (query != null && query.length() > 0) {
                // Only a non-empty query reaches the listener, which is also passed as its own
                // second argument.
                listener.submitAnswer(query,listener,false);
            }
        }
        else {
            AppState.INSTANCE.logInfo(StringTable.decode("", 160, 34, 112) + urlString);
        }

        // True means the WebView does not load the URL itself.
        return true;
     }


    public final boolean isRootPath(Uri    requestUrl)
     {
        // A URL with no path counts as the root path, so it is not logged.
        return (requestUrl.getPath() == null || requestUrl.getPath().equals(StringTable.decode("", 148, 12, 11)));
     }

    public boolean isChallengeUri(Uri    requestUrl)
     {
         // All three parts must match ignoring case; a null host, scheme or path makes
         // equalsIgnoreCase return false, so such a URI never matches.
         return ( StringTable.decode("", 127, 6, 37).equalsIgnoreCase(requestUrl.getHost())
                     && StringTable.decode("", 133, 5, 18).equalsIgnoreCase(requestUrl.getScheme())
                     && StringTable.decode("", 138, 10, 17).equalsIgnoreCase(requestUrl.getPath())
         );
    }

    // Every request is answered with an empty body; URLs that are neither the challenge URL nor the root path are logged.
    public final WebResourceResponse buildResponse(final Uri    requestUrl) {

        if( !isChallengeUri(requestUrl) ) {
            if( !isRootPath(requestUrl) ) {
                AppState.INSTANCE.logInfo( StringTable.decode("", 69, 34, 15) + requestUrl.toString());
            }
        }

        // Even the challenge URL gets the same empty UTF-8 body.
        return new WebResourceResponse(    StringTable.decode("", 103, 24, 83),
                AppState.UTF8.toString(),
                new ByteArrayInputStream("".getBytes()));
    }


    public ChallengeWebViewClient(ClientWebChallengeListener listener) {
        super();
        this.listener = listener;
    }
}
