/*
 * Feeds a home feed list with three kinds of rows, chosen by the class of each item. A
 * LoadMoreModel becomes a footer with a spinner or an end-of-list text, a TopMarginModel becomes a
 * spacer row, and anything else is bound as a HomePageModel.ContentEntity card. getItemViewType
 * picks the type, newViewHolder inflates the matching layout, and each holder's bindData casts the
 * item to its model. Under a staggered grid, footer and top rows are stretched across all columns
 * when they attach. Card taps open other screens, or toggle a like on the item in place and rebind
 * that row.
 */
package com.drabera.yoyu.view.home.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.home.model.TopMarginModel;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.play.ThemeActivity;
import com.drabera.yoyu.view.play.ThemeDetailActivity;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class HomePageAdapter extends SKYRVAdapter {

    /**
     * View type codes returned by getItemViewType and switched on in newViewHolder; they only need
     * to be distinct.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_TOP = 2;

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        handleViewAttached((SKYHolder) holder);
    }

    public HomePageAdapter(SKYFragment fragment) {
        super(fragment);
    }

    public HomePageAdapter(SKYActivity activity) {
        super(activity);
    }


    @Override
    public int getItemViewType(int position) {
        // Checked in order: footer model, then top model, and every other item falls through to a
        // content card.
        if (getItem(position) instanceof LoadMoreModel) {
            return VIEW_TYPE_FOOTER;
        } else if (getItem(position) instanceof TopMarginModel) {
            return VIEW_TYPE_TOP;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type code outside the three constants, which getItemViewType never
        // returns.
        SKYHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                holder = new FooterViewHolder(viewFooter);
                break;
            case VIEW_TYPE_ITEM:
                View viewContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_no_cardview, parent, false);
                holder = new ViewHolder(viewContent);
                break;
            case VIEW_TYPE_TOP:
                View viewTop = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_top, parent, false);
                holder = new TopViewHolder(viewTop);
                break;
        }
        return holder;
    }

    /**
     * Runs the base attach logic first, then makes footer and top rows span the full width, but
     * only under a staggered grid layout manager.
     */
    public void handleViewAttached(SKYHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (hasStaggeredLayoutParams(holder)) {
            // Uses the layout position, where the row is currently drawn, to look up which model
            // it shows.
            setFullSpanIfNeeded(holder, holder.getLayoutPosition());
        }
    }

    private boolean hasStaggeredLayoutParams(SKYHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // A linear or plain grid layout gives other LayoutParams types, so this is false and no
        // span is changed.
        return layoutParams != null &&
                layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    private void setFullSpanIfNeeded(SKYHolder holder, int position) {
        // Content cards are left untouched, so they keep the span their LayoutParams already
        // carry, which is one column unless full span was set.
        if (getItem(position) instanceof LoadMoreModel || getItem(position) instanceof TopMarginModel) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }


    class TopViewHolder extends SKYHolder {

        @BindView(R.id.view)
        View view;

        @Override
        public void bindData(Object data, int position) {
            updateVisibility((TopMarginModel) data, position);
        }

        public TopViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * When showTopMargin is true the view is set GONE and takes no space; when it is false the
         * view is made VISIBLE.
         */
        public void updateVisibility(TopMarginModel model, int position) {
            if (model.showTopMargin) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    class FooterViewHolder extends SKYHolder {
        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @Override
        public void bindData(Object data, int position) {
            updateState((LoadMoreModel) data, position);
        }

        public FooterViewHolder(View view) {
            super(view);
        }

        /**
         * Page 1 hides the spinner and shows the end-of-list text, and page 3 shows the spinner
         * with the loading text. Any other value changes nothing, so the footer keeps what it
         * showed when last bound.
         */
        public void updateState(LoadMoreModel model, int position) {
            switch (model.page) {
                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                case 3:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
            }
        }
    }

    class ViewHolder extends SKYHolder {

        @BindView(R.id.item)
        LinearLayout mItem;
        @BindView(R.id.img)
        ScaleImageView mImg;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.pub_head)
        ImageView mPubHead;
        @BindView(R.id.pub_name)
        TextView mPubName;
        @BindView(R.id.praise_count)
        TextView mPraiseCount;
        @BindView(R.id.img_praise)
        ImageView mPraiseImg;
        @BindView(R.id.pub_layout)
        RelativeLayout mPubLayout;
        @BindView(R.id.view_layout)
        View mViewLayout;

        /**
         * The cast relies on getItemViewType sending only items that are neither footer nor top
         * models to this holder.
         */
        @Override
        public void bindData(Object data, int position) {
            bindContent((HomePageModel.ContentEntity) data, position);
        }

        public ViewHolder(View view) {
            super(view);
        }

        public void bindContent(HomePageModel.ContentEntity model, int position) {
            mImg.setScale(model.scale);
            // Null text fields become empty strings, so setText replaces the previous card's text
            // instead of receiving null.
            String imageUrl = model.imageUrl == null ? "" : model.imageUrl;
            Glide.with(mImg.getContext())
                    .load(imageUrl)
                    .asBitmap()
                    .into(mImg);
            String title = model.title == null ? "" : model.title;
            mTitle.setText(title);
            // The emoji helper receives the same text and a size computed from this TextView; the
            // content line below follows the same two steps.
            HNAHelper.common(ICommon.class).showEmoji(mTitle, title, HNAHelper.getEmojiManage().getEmojiSize(mTitle), 0);
            String content = model.content == null ? "" : model.content;
            mContent.setText(content);
            HNAHelper.common(ICommon.class).showEmoji(mContent, content, HNAHelper.getEmojiManage().getEmojiSize(mContent), 0);

            // With no publisher, the avatar falls back to the bundled oval image and the name is cleared.
            if (model.publisher != null) {
                // A blank or whitespace-only avatar takes the else branch, which loads the bundled
                // oval image through the same circle crop, so both paths look alike.
                if (StringUtils.isNotBlank(model.publisher.avatar)) {
                    String icon = model.publisher.avatar;
                    Glide.with(mPubHead.getContext())
                            .load(icon)
                            .placeholder(R.mipmap.ic_user_image_oval)
                            .error(R.mipmap.ic_user_image_oval)
                            .bitmapTransform(new CropCircleTransformation(mPubHead.getContext())
                                    .setBorderWidth(1))
                            .into(mPubHead);
                } else {
                    Glide.with(mPubHead.getContext())
                            .load(R.mipmap.ic_user_image_oval)
                            .placeholder(R.mipmap.ic_user_image_oval)
                            .error(R.mipmap.ic_user_image_oval)
                            .bitmapTransform(new CropCircleTransformation(mPubHead.getContext())
                                    .setBorderWidth(1))
                            .into(mPubHead);
                }
                mPubName.setText(model.publisher.nickName);
            } else {
                // Clearing the pending Glide request first stops an earlier load for this recycled
                // view from overwriting the default image set next.
                Glide.clear(mPubHead);
                mPubHead.setImageResource(R.mipmap.ic_user_image_oval);
                mPubName.setText("");
            }

            // Types 0 to 2 show the publisher block and the like controls, and type 3 hides all
            // three. Any other type leaves their visibility as the previous card set it.
            switch (model.type) {
                case 0:
                case 1:
                case 2:
                    mPubLayout.setVisibility(View.VISIBLE);
                    mPraiseImg.setVisibility(View.VISIBLE);
                    mPraiseCount.setVisibility(View.VISIBLE);
                    if (model.praiseState == 1) {
                        mPraiseImg.setImageResource(R.mipmap.ic_like);
                    } else {
                        mPraiseImg.setImageResource(R.mipmap.ic_unlike);
                    }
                    mPraiseCount.setText(APPUtils.formatCount((int) model.praiseCount));
                    break;
                case 3:
                    mPubLayout.setVisibility(View.GONE);
                    mPraiseImg.setVisibility(View.GONE);
                    mPraiseCount.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Dispatches by clicked view id; each navigation call also passes a view so the new screen
         * can start its transition from it.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @OnClick({
                R.id.img,
                R.id.pub_layout,
                R.id.view_layout,
                R.id.praise_count,
                R.id.img_praise
        })
        public void onViewClick(View view) {
            // ignore clicks without a valid adapter position
            if (getAdapterPosition() < 0)
                return;
            // getAdapterPosition is -1 while the row is being removed or the data has changed
            // before a layout pass, which is why the guard above returns first.
            switch (view.getId()) {
                case R.id.img:
                case R.id.view_layout:
                    // The image and the view_layout area share one action chosen by entity.type: 0
                    // or 1 opens the article detail with the row position, 2 the theme detail and
                    // 3 the theme page. Other types do nothing.
                    HomePageModel.ContentEntity entity = (HomePageModel.ContentEntity) getItem(getAdapterPosition());
                    switch (entity.type) {
                        case 0:
                        case 1:
                            NewArticleDetailActivity.startWithTransitionAndPosition(entity.id, mItem, getAdapterPosition());
                            break;
                        case 2:
                            ThemeDetailActivity.startWithView(Long.valueOf(entity.id), mItem);
                            break;
                        case 3:
                            ThemeActivity.launchWithAnimation(Long.valueOf(entity.id), mItem);
                            break;
                    }
                    break;
                case R.id.pub_layout:
                    // Opens the publisher's profile only when both the publisher and its userId
                    // are present; otherwise the tap is ignored.
                    if (((HomePageModel.ContentEntity) getItem(getAdapterPosition())).publisher != null
                            && ((HomePageModel.ContentEntity) getItem(getAdapterPosition())).publisher.userId != null)
                        OtherUserActivity.startWithTransition(Long.valueOf(((HomePageModel.ContentEntity) getItem(getAdapterPosition())).publisher.userId), mPubLayout);
                    break;
                case R.id.img_praise:
                case R.id.praise_count:
                    //点赞
                    if (HNAHelper.getUserManage().isLoggedIn()) {
                        HomePageModel.ContentEntity entityPraise = (HomePageModel.ContentEntity) getItem(getAdapterPosition());
                        // With no publisher the tap does nothing: the return below still runs, so
                        // the login screen is not shown.
                        if (entityPraise.publisher != null) {
                            if (entityPraise.praiseState == 0) {
                                // State and count change on the model right away, and the praise
                                // call's return value is not used.
                                entityPraise.praiseState = 1;
                                HNAHelper.common(IUserCommon.class).praise(Long.valueOf(entityPraise.id), entityPraise.type);
                                entityPraise.praiseCount += 1;
                            } else {
                                entityPraise.praiseState = 0;
                                HNAHelper.common(IUserCommon.class).cancelPraise(Long.valueOf(entityPraise.id), entityPraise.type);
                                // Floors the count at zero, so a count of 0 with praiseState 1
                                // stays 0 after unliking instead of becoming -1.
                                entityPraise.praiseCount = entityPraise.praiseCount - 1 >= 0 ? entityPraise.praiseCount - 1 : 0L;
                            }
                            // Rebinding the row runs bindContent again, which picks the icon and
                            // the count text from the updated model.
                            notifyItemChanged(getAdapterPosition());
                        }
                        return;
                    }
                    // Reached only when no user is logged in, since the logged-in branch always
                    // returns.
                    LoginActivity.start();
                    break;
            }
        }
    }
}
