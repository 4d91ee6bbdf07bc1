// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.userstate;

import android.content.Context;

import jc.sky.SKYHelper;

/** The user's state (SKYHelper.getManage().userStateManage()): logged in or out, kept across starts. */
public class SKYUserStateManage {
    private void set(boolean loggedIn) {
        SKYHelper.getInstance().getSharedPreferences("SKYUserState", Context.MODE_PRIVATE).edit().putBoolean("loggedIn", loggedIn).apply();
    }

    public void onLogin() {
        set(true);
    }

    public void onLogout() {
        set(false);
    }
}
