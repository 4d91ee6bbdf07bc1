package com.drabera.yoyu.hnahelper.modules.hotfix;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/**
 * 补丁合成结果的服务（在清单中声明），使用 Tinker 默认的处理
 */
public class SampleResultService extends DefaultTinkerResultService {
}
