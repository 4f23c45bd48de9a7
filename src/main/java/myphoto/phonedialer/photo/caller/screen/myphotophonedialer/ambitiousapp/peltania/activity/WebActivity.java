/*
 * Builds a single web screen: inflate the layout, find the WebView, attach WebViewLinkClient and
 * then load the link. Attaching the client first means it already handles the very first
 * navigation.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import app.peltania.listeners.WebViewLinkClient;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

import utils.AppConfig;

/**
 * Shows the page at AppConfig.privacyLink; WebViewLinkClient decides where its links open.
 */
public class WebActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewLinkClient(this));
        // The static link is read at each onCreate, so a value replaced from a cached catalog is
        // used the next time this screen opens.
        webView.loadUrl(AppConfig.privacyLink);
    }
}
