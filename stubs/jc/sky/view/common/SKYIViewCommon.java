// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view.common;

/** Views shared by all screens, handed to SKYModulesManage.init; the app passes none of its own. */
public interface SKYIViewCommon {
}
