/*
 * Order count request params, holding just the inherited backUrl and callback.
 */
package com.drabera.yoyu.webview.model;

public class OrderCountActionModel extends WebBaseModel {
}
