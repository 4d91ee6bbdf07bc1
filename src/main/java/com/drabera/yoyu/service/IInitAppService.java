/*
 * Empty interface bound to InitAppService through @Impl.
 */
package com.drabera.yoyu.service;

import jc.sky.core.Impl;

@Impl(InitAppService.class)
interface IInitAppService {
}
