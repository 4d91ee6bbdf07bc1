package com.drabera.yoyu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * A plain screen that hosts one fragment that no screen of the program hosts, as the host program
 * would: the fragment class and its arguments come with the intent.
 */
@SuppressWarnings("rawtypes")
public class FragmentHost extends SKYActivity {

    private static final String KEY_FRAGMENT = "host_fragment";

    /** Starts a host with a new fragment of the class, its arguments given; none for a null class. */
    public static FragmentHost host(Class<? extends Fragment> fragment, Bundle arguments) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHost.class)
                .putExtra(KEY_FRAGMENT, fragment == null ? null : fragment.getName());
        if (arguments != null) {
            intent.putExtra(KEY_FRAGMENT + "_args", arguments);
        }
        return Robolectric.buildActivity(FragmentHost.class, intent).setup().get();
    }

    /** The hosted fragment. */
    @SuppressWarnings("unchecked")
    public <F extends Fragment> F fragment() {
        return (F) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        return builder;
    }

    @Override
    protected void initData(Bundle extras) {
        // Without a fragment class the host stays empty.
        if (extras.getString(KEY_FRAGMENT) == null) {
            return;
        }
        Fragment fragment = Fragment.instantiate(this, extras.getString(KEY_FRAGMENT),
                extras.getBundle(KEY_FRAGMENT + "_args"));
        // commitNow, so fragment() finds the fragment as soon as setup returns.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
