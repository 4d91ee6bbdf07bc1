package com.drabera.yoyu.common.utils;

/**
 * Description: 导航工具类
 */

public class NavigationUtils {
}
