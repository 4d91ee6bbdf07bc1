/*
 * A clickable text span that draws its text orange and underlined and, when tapped, opens its url
 * in the app's web view screen. The context is held only to resolve that colour while drawing.
 */
package com.drabera.yoyu.view.article.link;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.webview.WebViewNewActivity;

/**
 * 链接文本的span
 */

public class LinkSpan extends ClickableSpan {

    private Context context;
    private String url;

    public LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told about the click before the link is opened.
        VdsAgent.onClick(this, view);
        WebViewNewActivity.launchWebView(url, 24);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The base draw state is applied first, and then its colour and underline are overridden.
        ds.setColor(ContextCompat.getColor (context, R.color.orange));//设置文字颜色
        ds.setUnderlineText(true);
    }
}
