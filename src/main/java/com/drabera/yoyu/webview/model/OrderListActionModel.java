/*
 * Order list request params; login reads only the inherited backUrl and callback.
 */
package com.drabera.yoyu.webview.model;

public class OrderListActionModel extends WebBaseModel {
}
