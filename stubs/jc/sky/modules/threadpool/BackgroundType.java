// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.threadpool;

/** The pool a @Background Biz method runs on: HTTP and WORK pools, or one single worker thread. */
public enum BackgroundType {
    HTTP, WORK, SINGLEWORK
}
