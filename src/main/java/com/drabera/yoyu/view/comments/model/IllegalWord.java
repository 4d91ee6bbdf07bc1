package com.drabera.yoyu.view.comments.model;

/**
 * A sensitive word found in a text, with its start (inclusive) and end (exclusive) offsets.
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
