/*
 * A WebChromeClient that answers every JavaScript dialog itself and mirrors page load progress on
 * an optional ProgressBar. Alerts appear as a long Toast. Alert, confirm, prompt and before-unload
 * dialogs are all confirmed at once and return true, so the WebView shows no dialog of its own.
 */
package com.valtevio.helpcat.utils;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.log.XLog;

public class ProgressWebChromeClient extends WebChromeClient {
    private ProgressBar progressBar;

    public ProgressWebChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            // Duration 1 is Toast.LENGTH_LONG; a failure to show it is printed and does not block
            // the confirm.
            Toast.makeText(view.getContext(), message, 1).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        XLog.d("弹出了提示框");
        // Confirming releases the page's script, which waits on the result.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        XLog.d("弹出了离开确认框");
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        XLog.d("弹出了确认框");
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        XLog.d("弹出了输入框");
        // Confirms without supplying a value, so no user input is collected.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(this.progressBar != null) {
            if(newProgress == 100) {
                // 8 is View.GONE and 0 is View.VISIBLE: the bar hides at 100 and reappears for any
                // lower value, as when a new page starts loading.
                this.progressBar.setVisibility(8);
            } else {
                if(this.progressBar.getVisibility() == 8) {
                    this.progressBar.setVisibility(0);
                }

                this.progressBar.setProgress(newProgress);
            }
        }

        super.onProgressChanged(view, newProgress);
    }
}
