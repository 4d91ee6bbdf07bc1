// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core;

/** Marker of a screen's Biz interface. */
public interface SKYIBiz {
}
