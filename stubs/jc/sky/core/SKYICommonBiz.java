// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core;

/** Marker of an application-wide Biz interface, reached through SKYHelper.common(Class). */
public interface SKYICommonBiz {
}
