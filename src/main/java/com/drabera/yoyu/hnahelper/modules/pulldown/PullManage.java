/*
 * Wires an HNAFrameLayout with an HNADefaultHeader and a handler that calls the caller's listener.
 * The header's state callbacks lock the frame's touch while a refresh runs and unlock it when the
 * refresh completes. autoRefresh starts a refresh from code.
 */
package com.drabera.yoyu.hnahelper.modules.pulldown;

import android.content.Context;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新管理器
 */
public class PullManage {

    /**
     * Each call creates a new header. The frame must still be refreshed to completion, for example
     * by LayoutInterceptor, or touch stays locked.
     */
    public void setup(Context context, final HNAFrameLayout frameLayout, final PullDownListener listener) {

        HNADefaultHeader header = new HNADefaultHeader(context);
        header.setHeaderState(new IHeaderState() {

            @Override
            public void onRefreshBegin() {
                frameLayout.setTouch(true);
            }

            @Override
            public void onRefreshComplete() {
                frameLayout.setTouch(false);
            }
        });

        // The header stays open while refreshing and closes over 1000 ms. Resistance 1.7 slows the
        // drag, and the pull must reach 1.2 times the header height to refresh.
        frameLayout.disableWhenHorizontalMove(true);
        frameLayout.setKeepHeaderWhenRefresh(true);
        frameLayout.setDurationToCloseHeader(1000);
        frameLayout.setHeaderView(header);
        frameLayout.setResistance(1.7f);
        frameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // Without registering as a UI handler, the header would get no position or state
        // callbacks.
        frameLayout.addPtrUIHandler(header);

        frameLayout.setPtrHandler(new HNAHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                return canDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // With a null listener the refresh still begins and touch stays locked until
                // something calls refreshComplete.
                if(listener!=null)
                    listener.onRefresh();
            }
        });
    }

    /**
     * 延迟 100 毫秒后自动下拉刷新（不立即到位，带下拉动画）
     *
     * @param frameLayout 下拉刷新框架
     */
    public void autoRefresh(final HNAFrameLayout frameLayout) {

        // A null frame is ignored and no refresh starts.
        if (frameLayout != null) {

            frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {

                    frameLayout.autoRefresh(false);
                }
            }, 100);
        }
    }
}
