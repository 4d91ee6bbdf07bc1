package com.drabera.yoyu.common.view.widget.wheel;

/**
 * 转轮选择监听器
 */
public interface OnWheelClickedListener {
    /**
     * 点击转轮的某一个条目时回调方法.
     * 
     * @param wheel the wheel view
     * @param itemIndex 项目索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
