package com.drabera.yoyu.common.view.widget.wheel;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {
    /**
     * 当滚轮开始滚动的时候回调
     * 
     * @param wheel 当前转轮
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 当转轮停止滚动的时候回调
     * 
     * @param wheel 转轮项目
     */
    void onScrollingFinished(WheelView wheel);
}
