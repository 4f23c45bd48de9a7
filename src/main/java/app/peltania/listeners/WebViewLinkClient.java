package app.peltania.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.WebActivity;

public class WebViewLinkClient extends WebViewClient {
    public final WebActivity activity;

    public WebViewLinkClient(WebActivity activity) {
        this.activity = activity;
    }

    public void onReceivedError(WebView webView, int i, String str, String str2) {
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * http and https stay inside the WebView by returning false; any other scheme is handed to the
     * system as a VIEW intent, or stays unopened when no app handles it.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The prefix check is case-sensitive, so "HTTP:" takes the intent path.
        if (str.startsWith("http:") || str.startsWith("https:")) {
            return false;
        }
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
