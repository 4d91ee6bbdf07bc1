/*
 * Declares an empty class with no fields or methods.
 */
package com.drabera.yoyu.view.topic.model;

public class ArticleContants {
}
