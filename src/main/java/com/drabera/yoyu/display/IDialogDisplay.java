package com.drabera.yoyu.display;

import android.content.DialogInterface;

import com.drabera.yoyu.common.fragment.CancelDialogFragment;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.common.fragment.LongPressDialogFragment;
import com.drabera.yoyu.common.fragment.PayDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.fragment.ToastDialogFragment;
import com.drabera.yoyu.common.view.datepicker.DatePickerDialog;

import jc.sky.core.Impl;
import jc.sky.display.SKYIDisplay;
import jc.sky.view.SKYActivity;
import com.drabera.yoyu.common.fragment.MoreDialogFragment;
import com.tencent.tauth.IUiListener;

/**
 * 对话框界面
 */
@Impl(DialogDisplay.class)
public interface IDialogDisplay extends SKYIDisplay {

    /**
     * 关闭加载框
     */
    void close();

    /**
     * 加载成功
     *
     * @param message 提示
     */
    void closeSuccess(String message);

    /**
     * 加载失败
     *
     * @param message 提示
     */
    void closeFailure(String message);

    /**
     * 加载等待框
     */
    void loading(int flag);

    /**
     * 加载等待框
     */
    void loading();

    /**
     * 加载等待框
     */
    void loading(String message);

    /**
     * 加载等待框
     *
     * @param activity aty
     * @param message  消息
     */
    void loading(SKYActivity activity, String message);

    /**
     * 程序更新对话框
     *
     * @param versionName 版本名
     * @param appSize     app大小
     * @param content     更新内容
     * @param adjust      是否强制更新
     * @param url         下载地址
     */
    void showAppUpdate(String versionName, long appSize, String content, int adjust, String url);

    /**
     * @param title   标题
     * @param message 消息
     * @param left    左边按钮名称
     * @param right   右边按钮名称
     * @param dialog  回调
     */
    void showTipDialog(String title, String message, String left, String right, int rightColor, boolean isCancel, TipDialogFragment.ITip dialog);

    /**
     * 提示对话框
     *
     * @param title   标题
     * @param message 消息
     * @param left    左边按钮名称
     * @param right   右边按钮名称
     * @param dialog  回调
     */
    void showTipDialog(String title, String message, int gravity, String left, String right, int rightColor,boolean isCancel, TipDialogFragment.ITip dialog);

    /**
     * @param message  消息
     * @param left     左边按钮名称
     * @param right    右边按钮名称
     * @param listener listener
     */
    void showTipDialog(String message, String left, String right, TipDialogFragment.ITip listener);

    /**
     * @param message  消息
     * @param left     左边按钮名称
     * @param right    右边按钮名称
     * @param listener listener
     */
    void showTipDialog(String message, String left, String right, int rightColor, boolean isCancel, TipDialogFragment.ITip listener);

    /**
     * 移除提示对话框
     */
    void hideTipDialog();

    /**
     * 启动好评界面
     */
    void showPraiseDialog();

    /**
     * 删除确认对话框
     *
     * @param title
     * @param dialog
     */
    void showDeleteDialog(String title, boolean isCancel, DeleteDialogDialogFragment.IDelete dialog);

    /**
     * 确认删除
     *
     * @param title        提示文字
     * @param positionFlag
     */
    void showDeleteDialog(String title, int positionFlag);


    /**
     * 选择时间
     *
     * @param listener
     * @param initDate 初始化数据
     */
    void showDatePickerDialog(DatePickerDialog.OnDateSelectListener listener, DialogInterface.OnDismissListener dismissListener, long initDate);

    /**
     * 显示自定义toast
     *
     * @param content
     * @param time
     * @param callBack
     */
    void showToast(String content, long time, ToastDialogFragment.IToastCallBack callBack);

    /**
     * 显示长按对话框
     *
     * @param onPressListener
     * @param group
     */
    void showLongPressDialog(LongPressDialogFragment.OnPressListener onPressListener, int group, boolean cancelable, String content);

    /**
     * 显示忙碌取消当前操作dialog
     */
    void showCancelDialog(CancelDialogFragment.CancelListener cancelListener, String content, boolean cancelable);

    /**
     * 显示支付dialog
     */
    void showPayDialog(PayDialogFragment.OnPayListener onPayListener);

    /**
     * 隐藏长按对话框
     */
    void hidePressDialog();

    /**
     * 隐藏忙碌时取消当前操作dialog
     */
    void hideCancelDialog();

    /**
     * 隐藏支付dialog
     */
    void hidePayDialog();

    /**
     * 移除删除对话框（也关闭 showEditTipDialog 打开的对话框）
     */
    void hideDeleteDialog();

    /**
     * 退出编辑时的选择：1 保存草稿，2 放弃，3 继续编辑
     */
    void showEditTipDialog(DeleteDialogDialogFragment.IDelete dialog);

    /**
     * 更多：1 编辑，2 删除，3 取消
     */
    void showMoreDialog(MoreDialogFragment.IMore listener);

    /**
     * 移除更多对话框
     */
    void hideMoreDialog();

    /**
     * 分享对话框
     *
     * @param title    标题
     * @param summary  摘要
     * @param target   链接
     * @param url      图片地址
     * @param listener QQ 分享的回调
     */
    void showShareDialog(String title, String summary, String target, String url, IUiListener listener);

    /**
     * 地图导航：各地图是否已安装（1 已安装），目的地坐标和名称
     */
    void showMapNavDialog(int baidu, int gaode, int google, double latitude, double longitude, String placeName);
}
