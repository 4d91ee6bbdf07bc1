package com.drabera.yoyu.common.view.widget.wheel;

/**
 * 转轮视图的适配器
 */
public interface WheelAdapter {

    /**
     * 获取条目，范围从0到
     * getItemsCount() - 1
     * 
     * @return string 表示这个项目或null
     */
    public String getItem(int index);

    /**
     * 适配器中获得的项目数量
     * 
     * @return 项目应该被显示
     */
    public int getItemsCount();

    /**
     *  int 最大的长度
     */
    public int getMaximumLength();
}
