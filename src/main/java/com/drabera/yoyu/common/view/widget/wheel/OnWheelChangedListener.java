package com.drabera.yoyu.common.view.widget.wheel;

/**
 * 转轮的变化监听器
 * 
 */
public interface OnWheelChangedListener {
    /**
     * 当前条目改变回调方法
     * 
     * @param wheel 当前转轮
     * @param oldValue 转轮的旧值
     * @param newValue 转轮的新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
