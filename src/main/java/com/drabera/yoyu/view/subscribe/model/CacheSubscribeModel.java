/*
 * Empty model class that declares no fields, methods or constructors.
 */
package com.drabera.yoyu.view.subscribe.model;

public class CacheSubscribeModel {
}
