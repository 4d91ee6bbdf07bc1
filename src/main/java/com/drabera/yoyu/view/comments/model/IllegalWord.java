/*
 * Plain holder: the constructor stores the three values as given, with no check that start is at
 * most end.
 */
package com.drabera.yoyu.view.comments.model;

/**
 * 文字中命中的一个词和它的位置 [start, end)
 */
public class IllegalWord {

    public String word;

    public int start;

    public int end;

    public IllegalWord(String word, int start, int end) {
        this.word = word;
        this.start = start;
        this.end = end;
    }
}
