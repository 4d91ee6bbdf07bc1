/*
 * Switches the status bar text and icons between dark and light. It tries the MIUI extra window
 * flag first, then the Meizu layout flag, then the standard light-status-bar flag on API 23 and
 * above. The two vendor setters work through reflection and return false when any exception
 * occurs, which is how setStatusBarDarkMode falls through to the next method.
 */
package com.drabera.yoyu.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

	/**
	 * Returns which method took effect: 1 for MIUI, 2 for Meizu, 3 for standard, or 0 when none
	 * applied, which is always the case below KitKat.
	 */
	public static int setStatusBarDarkMode(Activity activity, boolean isDark) {
		int ret = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (setMiuiStatusBarDarkMode(activity.getWindow(), isDark)) {
				ret = 1;
			} else if (setMeizuStatusBarDarkMode(activity.getWindow(), isDark)) {
				ret = 2;
			} else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				// SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN is also set, so the content lays out beneath
				// the status bar.
				View decorView = activity.getWindow().getDecorView();
				// Other system UI visibility flags are kept; the light status bar flag follows isDark.
				int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				if (isDark) {
					flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				} else {
					flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				}
				decorView.setSystemUiVisibility(flags);
				ret = 3;
			}
		}
		return ret;
	}

	/**
	 * 设置魅族状态栏字体图标为深色
	 *
	 * @param window
	 *            需要设置的窗口
	 * @param dark
	 *            是否把状态栏字体及图标颜色设置为深色
	 * @return boolean 成功执行返回true
	 *
	 */
	public static boolean setMeizuStatusBarDarkMode(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag constant is static, so it is read with a null instance, while
				// meizuFlags is read from this window's own LayoutParams.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				// The modified LayoutParams take effect only once they are passed back through
				// setAttributes.
				window.setAttributes(lp);
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}

	/**
	 * 设置小米状态栏字体图标为深色
	 *
	 * @param window
	 *            需要设置的窗口
	 * @param dark
	 *            是否把状态栏字体及图标颜色设置为深色
	 * @return boolean 成功执行返回true
	 *
	 */
	public static boolean setMiuiStatusBarDarkMode(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				// setExtraFlags takes a value and a mask: passing the flag as both sets it, and
				// passing 0 with the flag as the mask clears it.
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (dark) {
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
				}
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}
}
