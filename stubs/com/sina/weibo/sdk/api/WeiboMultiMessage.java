// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api): a share message with an image and a media
// object.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
