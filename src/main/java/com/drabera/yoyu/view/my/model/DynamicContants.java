/*
 * Declares a class with no members in the my-view model package.
 */
package com.drabera.yoyu.view.my.model;

public class DynamicContants {
}
