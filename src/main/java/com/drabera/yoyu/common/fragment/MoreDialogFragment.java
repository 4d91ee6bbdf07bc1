/*
 * Shows a full-width bottom dialog offering edit, delete and cancel, and passes the chosen option
 * to a listener as a number. Tapping the surrounding layout or pressing back closes the dialog
 * without telling the listener. The listener is set through setOnMore and may be null, in which
 * case option taps do nothing.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class MoreDialogFragment extends SKYDialogFragment<IMoreBiz> implements IMoreDialogFragment
{
	@Override protected int getSKYStyle()
	{
		return R.style.Dialog_Fullscreen_Bottom;
	}

	@Override protected void initData(Bundle savedInstanceState)
	{

	}

	@Override protected SKYBuilder build(SKYBuilder builder)
	{
		builder.layoutId(R.layout.dialog_more);
		return builder;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Clearing the decor padding and setting MATCH_PARENT width with WRAP_CONTENT height lets
		// the dialog span the screen edge to edge and take only the height its content needs.
		Window win = getDialog().getWindow();
		assert win != null;
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		super.onActivityCreated(savedInstanceState);
	}

	@Override public boolean onKeyBack()
	{
		dismissAllowingStateLoss();
		return false;
	}

	IMore moreListener;

	public interface IMore
	{
		void onOptionSelected(int option);
	}

	@Override public void setOnMore(IMore moreListener)
	{
		this.moreListener = moreListener;
	}

	@OnClick({R.id.rl_edit, R.id.rl_delete, R.id.cancel, R.id.view_layout}) @Instrumented public void onClick(View view)
	{
		VdsAgent.onClick(this, view);
		// The codes sent are edit 1, delete 2 and cancel 3. Only the view_layout branch dismisses
		// the dialog here, so closing it after an option is left to the listener.
		switch (view.getId())
		{
			case R.id.rl_edit:
				if (moreListener != null)
				{
					moreListener.onOptionSelected(1);
				}
				break;
			case R.id.rl_delete:
				if (moreListener != null)
				{
					moreListener.onOptionSelected(2);
				}
				break;
			case R.id.view_layout:
				dismissAllowingStateLoss();
				break;
			case R.id.cancel:
				if (moreListener != null)
				{
					moreListener.onOptionSelected(3);
				}
				break;
		}
	}
}
