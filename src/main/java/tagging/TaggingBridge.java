/*
 * Holds a WebView in a public final field that the constructor sets.
 */
package tagging;

import android.webkit.WebView;

public class TaggingBridge {

    public final WebView webView;

    public TaggingBridge(WebView webView) {
        this.webView = webView;
    }
}
