/*
 * Loads the user's special-topic collection list page by page for SpecialListFragment and cancels
 * single entries. load fetches the first page with cursor 0 and hands it to the view with a footer
 * item appended. loadNextData follows on with the createDateMsec of the last received item as the
 * cursor, as long as the previous response said more pages exist. hasNext, lastCursor and the one
 * footer model are the state these calls share, and cancelling an entry reloads the whole list
 * from the first page.
 */
package com.drabera.yoyu.view.my.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.my.model.LoadMoreModelForCollection;

import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

/**
 * 描述：专题类列表
 */
class SpecialListBiz extends SKYBiz<ISpecialListFragment> implements ISpecialListBiz
{
    //是否有下一条数据
    private int hasNext;
    //请求下一页使用的游标
    private long lastCursor;
    //上拉记载更多布局
    private LoadMoreModelForCollection loadMoreModel = new LoadMoreModelForCollection();

    @Override
    public void setPosition(int position)
    {
    }

    //获取列表的数据
    @Override
    public void load()
    {
        //获取token
        String token = HNAHelper.getUserManage().getToken();

        //获取登录用户个人集合列表
        CollectionModel collectionModel = httpBody(http(IHomeHttp.class).getCollectionList(token, 2, 0L));
        // A status code of 0 counts as success; any other code goes to the error branch, which
        // shows the server's message.
        if (collectionModel.status.code == 0)
        {
            //获取列表数据
            List<CollectionModel.Content> models = collectionModel.data.collectList;
            if (models == null || models.size() <= 0)
            {
                //当数据为空的时候
                ui().showNoData();
            }
            else
            {
                //获取是否有下一条数据
                hasNext = collectionModel.data.isHasNext;
                //获取下一条的Cursor
                lastCursor = models.get(models.size() - 1).createDateMsec;

                //判断是否有下一条数据，根据上拉记载更多布局显示不同的文案
                if (collectionModel.data.isHasNext == 1)
                {
                    //正在加载中
                    loadMoreModel.pageIndex = 3;
                }
                else
                {
                    //没有更多了..
                    loadMoreModel.pageIndex = 1;
                }

                // The same footer instance ends every first page, which works because it is a
                // CollectionModel.Content; later changes to its pageIndex plus a redraw of the
                // last row change its text without rebuilding the list.
                models.add(loadMoreModel);
                // setData is only reached when at least one real item came back, so the content
                // layout never shows just a footer.
                ui().setData(models);
            }
        }
        else
        {
            // The pull-down spinner is stopped and the error layout replaces the loading layout.
            ui().closeLoading();
            showHttpError();

            // Shows the server's own message text.
            HNAHelper.toast().show(collectionModel.status.message);
        }

    }

    //请求下一页数据
    @Override
    public void loadNextData()
    {

        //判断是否有下一页
        if (hasNext == 1)
        {
            //获取token
            String token = HNAHelper.getUserManage().getToken();

            //获取登录用户个人集合列表
            CollectionModel collectionModel = httpBody(http(IHomeHttp.class).getCollectionList(token, 2, lastCursor));
            // Only reached when hasNext is 1, so after a last page, reaching the bottom sends
            // nothing; for example, a page whose last item has createDateMsec 1500 makes this
            // request start at 1500.
            if (collectionModel.status.code == 0)
            {
                //获取列表数据
                List<CollectionModel.Content> models = collectionModel.data.collectList;
                // An empty next page ends paging and keeps the loaded list.
                if (models == null || models.size() <= 0)
                {
                    //当数据为空的时候
                    hasNext = 0;
                    loadMoreModel.pageIndex = 1;
                }
                else
                {
                    //获取是否有下一条数据
                    hasNext = collectionModel.data.isHasNext;
                    //获取下一条的Cursor
                    lastCursor = models.get(models.size() - 1).createDateMsec;

                    //判断是否有下一条数据，根据上拉记载更多布局显示不同的文案
                    if (collectionModel.data.isHasNext == 1)
                    {
                        //正在加载中
                        loadMoreModel.pageIndex = 3;
                    }
                    else
                    {
                        //没有更多了..
                        loadMoreModel.pageIndex = 1;
                    }

                    // The fragment inserts these items before the footer and redraws it with the
                    // pageIndex just set.
                    ui().AddNextData(models);
                }
            }
            else
            {
                // On failure only the indicator is stopped and a message shown; the list on screen
                // stays, and hasNext and lastCursor are kept, so reaching the bottom again asks
                // for the same page.
                ui().closeLoading();

                HNAHelper.toast().show(collectionModel.status.message);
            }
        }
    }

    //取消专题收藏
    @Override
    public void deleteSpecial(Long id)
    {
        //获取token
        String token = HNAHelper.getUserManage().getToken();


        // The dialog covers the request and is closed before the status is read, so both branches
        // see it closed.
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        //请求取消收藏
        BaseModel baseModel = httpBody(http(IHomeHttp.class).cancelCollect(id, 2));
        display(IDialogDisplay.class).close();
        if (baseModel.status.code == 0)
        {

            HNAHelper.toast().show(R.string.cancel_collect_success);

            // Reloads from the first page rather than removing one row; when that page is not
            // empty, this also sets hasNext, lastCursor and the footer again.
            biz(ISpecialListBiz.class).load();

        }
        else
        {
            HNAHelper.toast().show(baseModel.status.message);
        }

    }

    //错误的监听
    @Override
    public boolean interceptHttpError(SKYHttpException e)
    {
        //出现错误的时候显示布局
        showHttpError();
        // The error layout is shown first, and the superclass still decides whether the error
        // counts as handled.
        return super.interceptHttpError(e);
    }

    //错误的监听
    @Override
    public boolean interceptBizError(Throwable e)
    {

        // Any other error thrown during a biz call gets the same treatment: error layout first,
        // then the superclass's decision.
        showHttpError();

        return super.interceptBizError(e);
    }
}
