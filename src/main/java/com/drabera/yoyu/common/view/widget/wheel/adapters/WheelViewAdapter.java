package com.drabera.yoyu.common.view.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter contract for wheel item views; convertView may be null, and registered DataSetObserver
 * instances are notified when the item set changes.
 */
public interface WheelViewAdapter {

	/**
	 * 返回转轮滚轮的项目的数目
	 * @return 项目的数量
	 */
	int getItemsCount();

	/**
	 * 返回给定的转轮项目视图
	 * @param index 获取项目的索引
	 * @param convertView 重用视图, 如果可能的话, null 否则
	 * @param parent 图附属的视图
	 * @return 转轮项目的视图
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 返回显示为一个空的项目的视图
	 * @param convertView 重用视图, 如果可能的话, null 否则
	 * @param parent 图附属的视图
	 * @return 空项目视图
	 */
	View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * 登记一个观察者该适配器的改变
	 * @param observer 观察者注册
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 注销一个观察者该适配器的更改
	 * @param observer 取消注册观察者
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
