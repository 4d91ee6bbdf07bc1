/*
 * Shows a list of articles or themes in a RecyclerView, with a footer row for paging state.
 * getItemViewType picks view type 1 for LoadMoreModelForCollection entries and 0 for the rest, and
 * newViewHolder inflates the matching layout. Each holder's bindData then casts the item to the
 * type its layout expects. The listType given at construction is shared by every row holder and
 * decides where a tap opens and which delete code a long press sends.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.my.model.LoadMoreModelForCollection;
import com.drabera.yoyu.view.play.ThemeDetailActivity;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * 我的文章列表Adapter
 */

public class ArticleListFragmentAdapter extends SKYRVAdapter<CollectionModel.Content, SKYHolder> {

    /**
     * Only 1 and 2 trigger any action in the press handlers. Any other value, including the
     * default -1, makes taps do nothing and long presses return false.
     */
    private int listType = -1;

    public ArticleListFragmentAdapter(SKYFragment fragment, int listType) {
        super(fragment);
        this.listType = listType;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int type) {
        SKYHolder holder = null;
        // Types other than 0 and 1 fall through and return null; getItemViewType only ever yields
        // these two.
        switch (type) {
            case 0:
                holder = new ArticleListFragmentAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_article_fragment, parent, false));
                break;
            case 1:
                holder = new ArticleListFragmentAdapter.FooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_homepage_footer, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Footer entries come from the same item list as the articles, so the runtime type of the
        // fetched item is what separates footer rows from article rows.
        return this.getItem(position) instanceof LoadMoreModelForCollection ? 1 : 0;
    }

    public class ViewHolder extends SKYHolder {
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.img)
        ImageView ivImg;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.view_layout)
        View mViewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object object, int position) {
            bindContent((CollectionModel.Content) object, position);
        }

        /**
         * A null cover, title or source name is replaced by an empty string before it is shown.
         */
        public void bindContent(CollectionModel.Content content, int position) {
            String img = "";
            if (null != content.coverPic) {
                img = content.coverPic;
            }
            // One placeholder image covers both the loading state and a failed load, and
            // centerCrop fills the image view.
            Glide.with(ivImg.getContext())
                    .load(img).placeholder(R.mipmap.ic_place_holder_lg).error(R.mipmap
                    .ic_place_holder_lg)
                    .centerCrop().into(ivImg);

            // 给标题添加上emoji表情
            String title = "";
            if (null != content.title) {
                title = content.title;
            }
            tvTitle.setText(title);
            // The plain text is set first. showEmoji then receives the same string together with a
            // size the emoji manager derives from this text view.
            HNAHelper.common(ICommon.class).showEmoji(tvTitle, title, HNAHelper.getEmojiManage().getEmojiSize(tvTitle), 0);

            // 给昵称添加上emoji表情
            String name = "";
            if (null != content.sourceName) {
                name = content.sourceName;
            }
            tvName.setText(name);
            HNAHelper.common(ICommon.class).showEmoji(tvName, name, HNAHelper.getEmojiManage().getEmojiSize(tvName), 0);

            tvTime.setText(TimeUtils.formatDateTime(content.createDateMsec));
        }

        @OnLongClick({R.id.view_layout})
        public boolean onLong() {
            // getAdapterPosition can be -1 while a layout change is pending; such a press is
            // ignored.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            CollectionModel.Content c = ArticleListFragmentAdapter.this.getItem(position);
            switch (ArticleListFragmentAdapter.this.listType) {
                case 1:
                    // Trace: with listType 1, a long press on an item whose id is 42 calls
                    // showDeleteDialog("42", 2); with listType 2 it passes 3 instead.
                    ArticleListFragmentAdapter.this.display(IDialogDisplay.class).showDeleteDialog(String.valueOf(c.id), 2);
                    // Returning true marks the long press as handled, so the click listener on the
                    // same view does not also fire for it.
                    return true;
                case 2:
                    ArticleListFragmentAdapter.this.display(IDialogDisplay.class).showDeleteDialog(String.valueOf(c.id), 3);
                    return true;
                default:
                    break;
            }
            return false;
        }

        @OnClick({R.id.view_layout})
        public void onClick() {
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CollectionModel.Content c = ArticleListFragmentAdapter.this.getItem(position);
            switch (ArticleListFragmentAdapter.this.listType) {
                case 1:
                    // The article screen receives the id as a string, while the theme screen below
                    // takes the raw id. Both receive mItemLayout as the view to start from.
                    NewArticleDetailActivity.startWithTransition(String.valueOf(c.id), this.mItemLayout);
                    break;
                case 2:
                    ThemeDetailActivity.startWithView(c.id, this.mItemLayout);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Footer row showing either a spinner with loading text or the bottom text, chosen by the
     * model's pageIndex.
     */
    public class FooterViewHolder extends SKYHolder {
        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;


        @Override
        public void bindData(Object object, int position) {
            bindFooter((LoadMoreModelForCollection) object, position);
        }

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public void bindFooter(LoadMoreModelForCollection loadMoreModel, int position) {
            // Only pageIndex 3 (spinner visible, loading text) and 1 (spinner gone, bottom text)
            // change the views. Any other value leaves whatever a reused holder last showed.
            switch (loadMoreModel.pageIndex) {
                case 3:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
            }
        }
    }
}
