/*
 * Login request params; only the inherited backUrl and callback are read.
 */
package com.drabera.yoyu.webview.model;

public class LoginActionModel extends WebBaseModel {
}
