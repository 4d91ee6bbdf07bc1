// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view.common;

/** Told when the recycler view is scrolled to its last item. */
public interface SKYFooterListener {
    boolean onScrolledToBottom();
}
