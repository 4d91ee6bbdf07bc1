/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.drabera.yoyu.view.search.model;

public class UserSearchModel
{
}
