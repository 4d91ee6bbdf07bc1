/*
 * Declares no methods of its own; @Impl names CheckDisplay as its implementation.
 */
package com.drabera.yoyu.display;

import jc.sky.core.Impl;
import jc.sky.display.SKYIDisplay;

@Impl(CheckDisplay.class)
public interface ICheckDisplay extends SKYIDisplay {

}
