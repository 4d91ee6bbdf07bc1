// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.screen;

/** Runs the queued next step; true means the flow ends here and nothing is started. */
public interface IScreenCallBack {
    boolean CallBack(SKYActivityTransporter activityTransporter);
}
