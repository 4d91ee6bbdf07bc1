/*
 * Turns a JSON request from the page into a call on an action class, and sends replies back into
 * the page. dispatch reads the action name and params, loads the class of that name from the
 * action package by reflection, builds it with its no-argument constructor and runs it. callJs
 * evaluates a JavaScript function call in the same WebView.
 */
package com.drabera.yoyu.webview.js;

import android.webkit.WebView;

import com.drabera.yoyu.hnahelper.HNAHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge implements JsCallback {
    private WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public void dispatch(final String actionJson) {
        String action = null;
        String params = null;
        try {
            JSONObject jsObject = new JSONObject(actionJson);

            // action is read before params, so a request without params still keeps its action
            // name; params then stays null and Gson's fromJson gives the action a null model.
            action = jsObject.getString("action");
            // getString also returns a nested object as its JSON text, so params may be sent
            // either as an object or as a string.
            params = jsObject.getString("params");
        } catch (JSONException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        }

        // If the JSON could not be read, action is still null and the lookup asks for a class
        // named null, which cannot exist, so it ends in ClassNotFoundException.
        try {
            // the action name is the simple name of a class in the action package
            Class<?> contextClass = Class.forName(HNAHelper.getInstance().getPackageName() + ".webview.action." + action);
            Constructor<?> constructor = contextClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            ActionService action_ = (ActionService) constructor.newInstance();
            action_.execute(action_.fromJson(params), this);
        } catch (ClassNotFoundException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        } catch (InstantiationException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        } catch (InvocationTargetException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void callJs(final String funcName, final String argument) {
        // Posted to the WebView's thread, because bridge calls arrive on another thread and
        // loadUrl must run on the WebView's own.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Example: funcName f and argument it's give javascript:f('it\'s'); a null
                // argument becomes the text null inside the quotes.
                webView.loadUrl("javascript:" + funcName + "('" + escapeJs(argument) + "')");
            }
        });
    }

    // escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
