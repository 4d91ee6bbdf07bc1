/*
 * Holds one day's entry as a day number and its text content.
 */
package com.drabera.yoyu.view.map.model;

/**
 * 每天的安排
 */

public class LineDayModel {

    public String content;

    public int day;

}
