/*
 * Builds the WebView for the scoring page when invoked with a Context. It makes the view fill its
 * parent, accepts cookies (third-party ones too), turns on JavaScript, DOM storage and database
 * storage, blocks file, content and mixed-content loads, and picks the cache policy by deployment
 * mode. The new view goes to the onCreated callback before the URL is loaded, so the receiver
 * already holds it when the page starts.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The scoring screen's WebView factory (kind 13), the app case of the merged lambda class
 * DispatchLambda3, which ScoringServerStatusContent names ServerContentAction: first is the
 * DeploymentMode, second the callback that receives the view, third the URL to load.
 */
public final class ServerContentAction implements Callback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ServerContentAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o) {
        // 2 is WebSettings.LOAD_NO_CACHE; the CLOUD branch below uses -1, which is LOAD_DEFAULT.
        int noCacheMode = 2;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
                case 13:
                    {
                        DeploymentMode mode = (DeploymentMode) first;
                        Callback onCreated = (Callback) second;
                        String url = (String) third;
                        Context context = (Context) o;
                        // Throws NullPointerException here when the factory is given a null
                        // context, before any WebView is made.
                        context.getClass();
                        WebView view = new WebView(context);
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT in both directions.
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        CookieManager instance = CookieManager.getInstance();
                        instance.setAcceptCookie(true);
                        // The third-party cookie setting is per view, so it can only be set once
                        // the view exists.
                        instance.setAcceptThirdPartyCookies(view, true);
                        WebSettings settings = view.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setDatabaseEnabled(true);
                        settings.setAllowFileAccess(false);
                        settings.setAllowContentAccess(false);
                        settings.setMediaPlaybackRequiresUserGesture(false);
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                        DeploymentMode cloud = DeploymentMode.CLOUD;
                        // Only CLOUD keeps the normal cache; every other mode loads without the
                        // cache.
                        settings.setCacheMode(mode == cloud ? -1 : noCacheMode);
                        settings.setSupportZoom(false);
                        if (mode != cloud) {
                            // In non-cloud modes the cache is emptied as well (true also removes
                            // disk files), so pages from a server on this device are fetched
                            // fresh.
                            view.clearCache(true);
                        }
                        view.setWebViewClient(new PassThroughWebViewClient());
                        view.setWebChromeClient(new WebChromeClient());
                        // Called before loadUrl so the activity holds the view before its first
                        // page loads.
                        onCreated.invoke(view);
                        view.loadUrl(url);
                        return view;
                    }
            // Any kind other than 13 goes to WhenBranches.fail.
            default:
                WhenBranches.fail();
                return null;
        }
    }
}
