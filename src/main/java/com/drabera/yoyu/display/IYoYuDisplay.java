package com.drabera.yoyu.display;

import jc.sky.core.Impl;
import jc.sky.display.SKYIDisplay;

/**
 * 服务
 */
@Impl(YoYuDisplay.class)
public interface IYoYuDisplay extends SKYIDisplay {

    /**
     * 启动初始化应用程序服务
     */
    void startInitAppConfig();

    /**
     * 启动上传错误服务
     */
    void startUploadError();
}
