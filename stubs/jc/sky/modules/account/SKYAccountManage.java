// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.account;

import android.content.Context;
import android.content.SharedPreferences;

import jc.sky.SKYHelper;

/** The signed-in account (SKYHelper.getManage().accountManage()), kept under the app's login key. */
public class SKYAccountManage {
    private SharedPreferences store() {
        return SKYHelper.getInstance().getSharedPreferences("SKYAccount", Context.MODE_PRIVATE);
    }

    /** Signs the account in under the key. */
    public void login(String key, String account) {
        store().edit().putString(key, account).apply();
    }

    /** Forgets every signed-in account. */
    public void clear() {
        store().edit().clear().apply();
    }
}
