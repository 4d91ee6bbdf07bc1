package com.drabera.yoyu.display;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.Window;

import com.drabera.yoyu.common.fragment.MapNavigationDialogFragment;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.dialog.ConfirmDeleteDialog;
import com.drabera.yoyu.common.dialog.DialogPraise;
import com.drabera.yoyu.common.fragment.AppUpadateDialogFragment;
import com.drabera.yoyu.common.fragment.CancelDialogFragment;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.common.fragment.LoadingDialogFragment;
import com.drabera.yoyu.common.fragment.LongPressDialogFragment;
import com.drabera.yoyu.common.fragment.PayDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.fragment.ToastDialogFragment;
import com.drabera.yoyu.common.view.datepicker.DatePickerDialog;

import jc.sky.display.SKYDisplay;
import jc.sky.view.SKYActivity;
import com.drabera.yoyu.common.fragment.MoreDialogFragment;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.tencent.tauth.IUiListener;

/**
 * Every show and hide method looks dialogs up by class-name tag, so at most one of each kind is
 * expected to be found; when activity() is null each call does nothing.
 */
class DialogDisplay extends SKYDisplay implements IDialogDisplay {

    @Override
    public void close() {
        FragmentActivity activity = activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) manager.findFragmentByTag(LoadingDialogFragment.class.getName());
                if (loadingDialogFragment != null) {
                    // Allowing state loss lets this run after the activity has saved its state
                    // without throwing.
                    loadingDialogFragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void closeSuccess(String message) {
        FragmentActivity activity = activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) manager.findFragmentByTag(LoadingDialogFragment.class.getName());
                if (loadingDialogFragment != null) {
                    loadingDialogFragment.closeSuccess(message);
                }
            }
        }
    }

    @Override
    public void closeFailure(String message) {
        FragmentActivity activity = activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) manager.findFragmentByTag(LoadingDialogFragment.class.getName());
                if (loadingDialogFragment != null) {
                    loadingDialogFragment.closeFailure(message);
                }
            }
        }
    }

    @Override
    public void loading(int flag) {
        // The cast throws ClassCastException if the current activity is not an SKYActivity.
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) manager.findFragmentByTag(LoadingDialogFragment.class.getName());
                if (loadingDialogFragment == null) {
                    loadingDialogFragment = LoadingDialogFragment.newInstance();
                    loadingDialogFragment.showAllowingStateLoss(manager);
                    // Runs the show transaction at once so the new fragment is attached before
                    // setFlag is called on it.
                    manager.executePendingTransactions();
                }
                loadingDialogFragment.setFlag(flag);
            }
        }
    }

    @Override
    public void loading() {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) manager.findFragmentByTag(LoadingDialogFragment.class.getName());
                if (loadingDialogFragment == null) {
                    loadingDialogFragment = LoadingDialogFragment.newInstance();
                    loadingDialogFragment.showAllowingStateLoss(manager);
                }
            }
        }
    }

    @Override
    public void loading(String message) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) manager.findFragmentByTag(LoadingDialogFragment.class.getName());
                if (loadingDialogFragment == null) {
                    loadingDialogFragment = LoadingDialogFragment.newInstance();
                    loadingDialogFragment.showAllowingStateLoss(manager);
                    manager.executePendingTransactions();
                }
                // Replaces the message on a fragment that was already showing as well as on a new
                // one.
                loadingDialogFragment.setMessage(message);
            }
        }
    }

    @Override
    public void loading(SKYActivity activity, String message) {
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) manager.findFragmentByTag(LoadingDialogFragment.class.getName());
                if (loadingDialogFragment == null) {
                    loadingDialogFragment = LoadingDialogFragment.newInstance();
                    loadingDialogFragment.showAllowingStateLoss(manager);
                    manager.executePendingTransactions();
                }
                loadingDialogFragment.setMessage(message);
            }
        }
    }

    @Override
    public void showAppUpdate(String versionName, long appSize, String content, int adjust, String url) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            AppUpadateDialogFragment appUpadateDialogFragment = AppUpadateDialogFragment.newInstance(versionName, appSize, content, adjust, url);
            appUpadateDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void showTipDialog(String title, String content, String left, String right, int rightColor, boolean isCancel, TipDialogFragment.ITip dialog) {
        showTipDialog(title, content, Gravity.LEFT, left, right, rightColor, isCancel, dialog);
    }

    @Override
    public void showTipDialog(String title, String content, int gravity, String left, String right, int rightColor, boolean isCancel, TipDialogFragment.ITip dialog) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            TipDialogFragment tip = new TipDialogFragment();
            tip.setTitle(title);
            tip.setContent(content);
            tip.setGravity(gravity);
            // Button 1 is the left text and button 2 the right text.
            tip.setBtnText(1, left);
            tip.setBtnText(2, right);
            tip.setBtnTextColor(2, 0);
            tip.setOnTip(dialog);
            tip.setCancel(isCancel);
            tip.showAllowingStateLoss(manager);
        }
    }

    @Override
    public void showTipDialog(String message, String left, String right, TipDialogFragment.ITip tipListener) {
        // Defaults to no right colour and a dialog that cannot be cancelled.
        showTipDialog(message, left, right, 0, false, tipListener);
    }


    @Override
    public void hideTipDialog() {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            TipDialogFragment tip = (TipDialogFragment) manager.findFragmentByTag(TipDialogFragment.class.getName());
            if (tip != null) {
                tip.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showPraiseDialog() {
        DialogPraise praiseDialog = new DialogPraise();
        praiseDialog.show();
    }

    @Override
    public void showDeleteDialog(String title, boolean cancelable, DeleteDialogDialogFragment.IDelete onDelete) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            DeleteDialogDialogFragment deleteDialogDialogFragment = new DeleteDialogDialogFragment();
            deleteDialogDialogFragment.setTitle(title);
            // Button 1 is the delete action and it is drawn in font_red.
            deleteDialogDialogFragment.setText(1, activity.getString(R.string.delete));
            deleteDialogDialogFragment.setCancelText(activity.getString(R.string.cancel));
            deleteDialogDialogFragment.setTextColor(1, R.color.font_red);
            deleteDialogDialogFragment.setOnDelete(onDelete);
            deleteDialogDialogFragment.setCancel(cancelable);
            deleteDialogDialogFragment.showAllowingStateLoss(manager);
        }
    }

    @Override
    public void showDeleteDialog(String title, int positionFlag) {
        ConfirmDeleteDialog deleteDialog = new ConfirmDeleteDialog(title, positionFlag);
        deleteDialog.show();
    }

    @Override
    public void showDatePickerDialog(DatePickerDialog.OnDateSelectListener listener, DialogInterface.OnDismissListener dismissListener, long initDate) {
        // Passes activity() unchecked, unlike the fragment-based methods.
        DatePickerDialog dialog = new DatePickerDialog(activity(), initDate);
        dialog.setOnDateSelectListener(listener);
        dialog.setOnDismissListener(dismissListener);
        Window window = dialog.getWindow();
        // The assert only runs when assertions are enabled; otherwise a null window throws at
        // setGravity.
        assert window != null;
        // Shows the picker at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void showTipDialog(String message, String left, String right, int rightColor, boolean isCancel, TipDialogFragment.ITip tipListener) {
        // Shows no title by passing an empty string, and like the overload it calls, the
        // rightColor argument is not used.
        showTipDialog("", message, left, right, 0, isCancel, tipListener);
    }

    @Override
    public void showToast(String content, long time, ToastDialogFragment.IToastCallBack callBack) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            ToastDialogFragment tip = new ToastDialogFragment();
            tip.setContent(content);
            tip.setTime(time);
            tip.setCallBack(callBack);
            tip.showAllowingStateLoss(manager);
        }
    }

    @Override
    public void showLongPressDialog(LongPressDialogFragment.OnPressListener onPressListener, int group, boolean cancelable, String content) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            LongPressDialogFragment longPress = new LongPressDialogFragment();
            // Group 0 shows the set_top text and any other value shows set_no_top.
            if (group == 0) {
                longPress.setText(1, activity.getString(R.string.set_top));
            } else {
                longPress.setText(1, activity.getString(R.string.set_no_top));
            }
            // Row 2 shows the caller's content and row 3 the do_nothing text.
            longPress.setText(2, content);
            longPress.setText(3, activity.getString(R.string.do_nothing));
            longPress.setOnPress(onPressListener);
            longPress.setCancel(cancelable);
            longPress.showAllowingStateLoss(manager);
        }
    }

    @Override
    public void showCancelDialog(CancelDialogFragment.CancelListener cancelListener, String content, boolean cancelable) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            CancelDialogFragment cancelDialog = new CancelDialogFragment();
            cancelDialog.setContent(content);
            cancelDialog.setOnCancel(cancelListener);
            // setCancel takes the caller's flag.
            cancelDialog.setCancel(cancelable);
            // Always made cancelable, whatever cancelable is set to.
            cancelDialog.setCancelable(true);
            cancelDialog.showAllowingStateLoss(manager);
        }
    }


    @Override
    public void hidePressDialog() {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            LongPressDialogFragment longPress = (LongPressDialogFragment) manager.findFragmentByTag(LongPressDialogFragment.class.getName());
            if (longPress != null) {
                longPress.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void hideCancelDialog() {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            CancelDialogFragment cancelDialog = (CancelDialogFragment) manager.findFragmentByTag(CancelDialogFragment.class.getName());
            if (cancelDialog != null) {
                cancelDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showPayDialog(PayDialogFragment.OnPayListener payListener) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            PayDialogFragment payDialog = new PayDialogFragment();
            payDialog.setOnPay(payListener);
            payDialog.showAllowingStateLoss(manager);
        }
    }

    @Override
    public void hidePayDialog() {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            PayDialogFragment payDialog = (PayDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PayDialogFragment.class.getName());
            if (payDialog != null) {
                payDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void hideDeleteDialog() {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            DeleteDialogDialogFragment delete = (DeleteDialogDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DeleteDialogDialogFragment.class.getName());
            if (delete != null) {
                delete.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showEditTipDialog(DeleteDialogDialogFragment.IDelete onSelect) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            DeleteDialogDialogFragment editTip = new DeleteDialogDialogFragment();
            editTip.setText(1, activity.getString(R.string.save_draft));
            editTip.setText(2, activity.getString(R.string.cancel_edit));
            editTip.setCancelText(activity.getString(R.string.continue_edit));
            editTip.setTextColor(2, R.color.font_red);
            editTip.setOnDelete(onSelect);
            editTip.setCancel(true);
            editTip.showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void showMoreDialog(MoreDialogFragment.IMore listener) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            MoreDialogFragment more = new MoreDialogFragment();
            more.setOnMore(listener);
            more.showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void hideMoreDialog() {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            MoreDialogFragment more = (MoreDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(MoreDialogFragment.class.getName());
            if (more != null) {
                more.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showShareDialog(String title, String summary, String target, String url, IUiListener listener) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            ShareDialogFragment share = ShareDialogFragment.newInstance(title, summary, target, url);
            share.setListener(listener);
            share.showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void showMapNavDialog(int baidu, int gaode, int google, double latitude, double longitude, String placeName) {
        SKYActivity activity = (SKYActivity) activity();
        if (activity != null) {
            MapNavigationDialogFragment.newInstance(baidu, gaode, google, latitude, longitude, placeName)
                    .showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }
}
