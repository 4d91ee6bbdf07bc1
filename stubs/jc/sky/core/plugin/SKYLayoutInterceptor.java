// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core.plugin;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYFragment;

/** Layout-state hooks: SKYActivity and SKYFragment tell the registered one of each state they show. */
public interface SKYLayoutInterceptor {
    void showContent(SKYActivity activity);

    void showEmpty(SKYActivity activity);

    void showBizError(SKYActivity activity);

    void showLoading(SKYActivity activity);

    void showHttpError(SKYActivity activity);

    void showContent(SKYFragment fragment);

    void showEmpty(SKYFragment fragment);

    void showBizError(SKYFragment fragment);

    void showLoading(SKYFragment fragment);

    void showHttpError(SKYFragment fragment);
}
