/*
 * Plain mutable data for one list item: media and cover addresses, size, duration and playback
 * flags.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video;

public class VideoModel {
    public String coverUrl;
    public String uri;
    public String title;
    public int width;
    public int height;
    public boolean autoPlay;
    public boolean paused;
    public boolean completed;
    public long duration;
    public float ratio;
    public boolean looping;
}
