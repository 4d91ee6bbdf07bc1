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

    /**
     * 按类型打开内容：5、6 文章（value 为内容 ID），1 网页（value 为地址）；其他类型不处理
     */
    void startTypeIntent(int type, String value);

    /**
     * 启动上传文章服务，上传本地的这条文章（草稿 ID）
     */
    void startCommitCommentsService(long id);
}
