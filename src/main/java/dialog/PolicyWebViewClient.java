package dialog;

import android.webkit.WebViewClient;

/**
 * Keeps the policy dialog's links inside its WebView: with a client set, the WebView loads them itself.
 */
public final class PolicyWebViewClient extends WebViewClient {

    /**
     * Nothing is overridden, so WebViewClient's default handling applies throughout.
     */
    public PolicyWebViewClient(int kind) {
    }
}
