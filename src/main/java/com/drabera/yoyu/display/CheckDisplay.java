/*
 * Bare SKYDisplay implementation of ICheckDisplay that adds no methods of its own.
 */
package com.drabera.yoyu.display;

import jc.sky.display.SKYDisplay;

class CheckDisplay extends SKYDisplay implements ICheckDisplay {
}
