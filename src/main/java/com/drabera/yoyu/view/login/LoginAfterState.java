/*
 * Opens the login dialog over the running activity and first records the requested action and its
 * data as the screen helper's next step. Each launcher packs its arguments into a Bundle under the
 * keys below and wraps it in a transporter for this class. It then hands the transporter to the
 * screen helper, marks the activity as landing and shows the dialog. The launchers differ only in
 * which keys they fill. When no activity is running, nothing is recorded or shown.
 */
package com.drabera.yoyu.view.login;

import android.os.Bundle;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import jc.sky.modules.screen.SKYActivityTransporter;
import jc.sky.view.SKYActivity;

/**
 * 登陆前状态信息
 */

public class LoginAfterState {

    /**
     * Bundle keys shared by the launchers; the comment keys below the marker are filled only by
     * launchLoginDialogForComment.
     */
    private static final String KEY_ACTION = "key_action";
    private static final String KEY_ID = "key_id";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CONTENT = "key_content";
    //----------评论所需参数----------//
    private static final String KEY_COMMENT_ID = "key_comment_id";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_PARENT_ID = "key_parent_id";

    /**
     * Records the action with a target id and type; the content and comment keys stay absent.
     */
    public static void launchLoginDialog(int action, long id, int type) {
        // The cast requires the running activity to be an SKYActivity; any other type throws
        // ClassCastException.
        SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
        if (activity != null) {
            SKYActivityTransporter transporter = new SKYActivityTransporter(LoginAfterState.class);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_ACTION, action);
            bundle.putLong(KEY_ID, id);
            bundle.putInt(KEY_TYPE, type);
            transporter.setBundle(bundle);
            // The next step is stored before setLanding and before the dialog is shown, so it is
            // already in place when the dialog appears.
            HNAHelper.screenHelper().setNextStep(transporter);
            activity.setLanding();
            LoginDialogFragment.newLoginInstance().showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }

    /**
     * Same as launchLoginDialog plus a content string, which Bundle also accepts as null.
     */
    public static void launchLoginDialogWithContent(int action, long id, int type, String content) {
        SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
        if (activity != null) {
            SKYActivityTransporter transporter = new SKYActivityTransporter(LoginAfterState.class);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_ACTION, action);
            bundle.putLong(KEY_ID, id);
            bundle.putInt(KEY_TYPE, type);
            bundle.putString(KEY_CONTENT, content);
            transporter.setBundle(bundle);
            HNAHelper.screenHelper().setNextStep(transporter);
            activity.setLanding();
            LoginDialogFragment.newLoginInstance().showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }

    /**
     * Records only the action; the id and type keys are absent, so Bundle getters on them return
     * 0.
     */
    public static void launchLoginDialogWithAction(int action) {
        SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
        if (activity != null) {
            SKYActivityTransporter transporter = new SKYActivityTransporter(LoginAfterState.class);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_ACTION, action);
            transporter.setBundle(bundle);
            HNAHelper.screenHelper().setNextStep(transporter);
            activity.setLanding();
            LoginDialogFragment.newLoginInstance().showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }

    /**
     * Records the action with the comment's id, list position, target user id and name, and parent
     * id, using the comment keys instead of KEY_ID and KEY_TYPE.
     */
    public static void launchLoginDialogForComment(int action, long commentId, int position, long userId, String userName, long parentId) {
        SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
        if (activity != null) {
            SKYActivityTransporter transporter = new SKYActivityTransporter(LoginAfterState.class);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_ACTION, action);
            bundle.putLong(KEY_COMMENT_ID, commentId);
            bundle.putInt(KEY_POSITION, position);
            bundle.putLong(KEY_USER_ID, userId);
            bundle.putString(KEY_USER_NAME, userName);
            bundle.putLong(KEY_PARENT_ID, parentId);
            transporter.setBundle(bundle);
            HNAHelper.screenHelper().setNextStep(transporter);
            activity.setLanding();
            LoginDialogFragment.newLoginInstance().showAllowingStateLoss(activity.getSupportFragmentManager());
        }
    }
}
