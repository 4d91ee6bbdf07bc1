/*
 * Base type for the page actions. The bridge creates a subclass by reflection, calls fromJson on
 * the params text, then calls execute with the result and itself as the reply channel.
 */
package com.drabera.yoyu.webview.js;

import android.os.Bundle;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.webview.action.LoginAction;
import com.drabera.yoyu.webview.model.WebBaseModel;

import jc.sky.modules.screen.SKYActivityTransporter;

public abstract class ActionService<T> {

    public abstract void execute(T t, JsCallback callback);

    public abstract T fromJson(String actionJson);

    /**
     * Stores a transporter aimed at LoginAction as the screen helper's next step, with the
     * caller's tag, backUrl and callback in its bundle, then shows the login dialog on the current
     * activity.
     */
    protected void login(WebBaseModel model, String actionClassName) {

        SKYActivityTransporter transporter = new SKYActivityTransporter(LoginAction.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_type", actionClassName);
        bundle.putString("key_back_url", model.backUrl);
        bundle.putString("key_call_back", model.callback);
        transporter.setBundle(bundle);

        HNAHelper.screenHelper().setNextStep(transporter);
        LoginDialogFragment.newLoginInstance().show(HNAHelper.screenHelper().getCurrentActivity().getSupportFragmentManager());
    }
}
