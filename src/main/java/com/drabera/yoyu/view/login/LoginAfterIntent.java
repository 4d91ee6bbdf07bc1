/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.drabera.yoyu.view.login;

public class LoginAfterIntent {
}
