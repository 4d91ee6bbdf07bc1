/*
 * Feeds a RecyclerView list of DynamicModel.Dynamic items, choosing a row holder per item from its
 * type field and mapping any LoadMoreModelForDynamic item to a footer. getItemViewType returns the
 * code, and newViewHolder inflates the matching layout and holder. Each holder's bindData casts
 * the item and fills avatar, name, caption, time and topic views, using empty strings for null
 * fields. Click handlers read the current item back through getItem(getAdapterPosition()) and
 * either open another screen or call a biz interface.
 */
package com.drabera.yoyu.view.my.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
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
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.DynamicModel;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.my.IMyDynamicListBiz;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.my.model.LoadMoreModelForDynamic;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;
import com.drabera.yoyu.view.topic.ReplayListActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class DynamicListAdapter extends SKYRVAdapter<DynamicModel.Dynamic, SKYHolder> {

    /**
     * The SKYActivity is handed straight to SKYRVAdapter, and nothing else is set up here.
     */
    public DynamicListAdapter(SKYActivity activity) {
        super(activity);
    }

    /**
     * Maps each view type code to a layout and holder. Codes 1, 2, 3 and 5 all inflate
     * item_dynamic_type_2 and differ only in holder class, while 4 uses item_dynamic_type_1 and 6
     * the footer layout.
     */
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder viewHolder = null;
        switch (viewType) {
            // Both codes reach ViewHolderReplay, which later picks its caption by reading
            // data.type again.
            case 1:
            case 5:
                // Inflating with attachToRoot false lets RecyclerView add the row itself while
                // still taking layout params from parent.
                final View viewOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_2, parent, false);
                viewHolder = new ViewHolderReplay(viewOne);
                break;
            case 2:
                final View viewTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_2, parent, false);
                viewHolder = new ViewHolderFav(viewTwo);
                break;
            case 3:
                final View viewThree = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_2, parent, false);
                viewHolder = new ViewHolderLike(viewThree);
                break;
            case 4:
                final View viewFour = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_1, parent, false);
                viewHolder = new ViewHolderAttention(viewFour);
                break;
            case 6:
                final View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                viewHolder = new FooterViewHolder(viewFooter);
                break;
        }
        return viewHolder;
    }

    /**
     * Returns 6 for a LoadMoreModelForDynamic and the item's own type otherwise. For example, an
     * item with type 4 gives 4, so newViewHolder builds a ViewHolderAttention from
     * item_dynamic_type_1.
     */
    @Override
    public int getItemViewType(int position) {
        // The instanceof test comes first so a load-more item never has its type field consulted.
        return getItem(position) instanceof LoadMoreModelForDynamic ? 6 : getItem(position).type;
    }


    /**
     * Row holder for view types 1 and 5, inflated from item_dynamic_type_2. Its fields are filled
     * by the matching ViewBinding class.
     */
    public class ViewHolderReplay extends SKYHolder {
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.head_url)
        ImageView ivImg;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.info)
        TextView tvInfo;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.topic_layout)
        RelativeLayout mTopicLayout;
        @BindView(R.id.img)
        ImageView topicImg;
        @BindView(R.id.topic_title)
        TextView mTopicTitle;
        @BindView(R.id.view_layout)
        View mViewLayout;


        public ViewHolderReplay(View view) {
            super(view);
        }

        /**
         * The adapter hands data over as Object. The cast holds because newViewHolder gives this
         * holder only types 1 and 5, and load-more items always get 6.
         */
        @Override
        public void bindData(Object data, int position) {
            bindReplay((DynamicModel.Dynamic) data, position);
        }

        public void bindReplay(DynamicModel.Dynamic data, int position) {
            // Each nullable string is swapped for an empty string before use, so Glide and setText
            // never receive null.
            String avatars = "";
            if (data.avatarUrl == null) {
                avatars = "";
            } else {
                avatars = data.avatarUrl;
            }
            // The avatar shows ic_userheader_lg while loading and on failure, and it passes
            // through CropCircleTransformation with a border width of 1.
            Glide.with(ivImg.getContext()).load(avatars)
                    .placeholder(R.mipmap.ic_userheader_lg).
                    error(R.mipmap.ic_userheader_lg).
                    bitmapTransform(new CropCircleTransformation(ivImg.getContext())
                            .setBorderWidth(1))
                    .into(ivImg);


            String contents = "";
            if (data.userName == null) {
                contents = "";
            } else {
                contents = data.userName;
            }
            tvName.setText(contents);

            // Only types 1 and 5 reach this holder, so these two cases choose the caption for
            // every row it binds.
            switch (data.type) {
                case 1:
                    tvInfo.setText("评论了你");
                    break;
                case 5:
                    tvInfo.setText("回复了你");
                    break;
            }

            // createTime goes through TimeUtils.formatDateTime, the same way in every holder.
            tvTime.setText(TimeUtils.formatDateTime(data.createTime));

            String topicImageUrl = "";
            if (data.topicImageUrl == null) {
                topicImageUrl = "";
            } else {
                topicImageUrl = data.topicImageUrl;
            }
            // The topic picture reuses the avatar view's context but loads into topicImg,
            // center-cropped, with ic_place_holder shown while loading and on error.
            Glide.with(ivImg.getContext()).load(topicImageUrl)
                    .placeholder(R.mipmap.ic_place_holder).
                    error(R.mipmap.ic_place_holder).centerCrop().
                    into(topicImg);

            String topicTitle = "";
            if (data.topicTitle == null) {
                topicTitle = "";
            } else {
                topicTitle = data.topicTitle;
            }
            mTopicTitle.setText(topicTitle);
            // The title is set as plain text first. The same string is then passed to showEmoji,
            // along with an emoji size taken from mTopicTitle itself.
            HNAHelper.common(ICommon.class).showEmoji(mTopicTitle, topicTitle, HNAHelper.getEmojiManage().getEmojiSize(mTopicTitle), 0);
        }


        /**
         * Receives taps from head_url and view_layout through the binding's debouncing listeners.
         */
        @OnClick({R.id.head_url, R.id.view_layout})
        public void onViewClick(View view) {
            // The item is read by its current adapter position rather than the position given to
            // bindData, so it follows the row after inserts or removals.
            DynamicModel.Dynamic temp = getItem(getAdapterPosition());
            switch (view.getId()) {
                case R.id.view_layout:
                    // articleId is passed as a string, together with the topic title, the user
                    // name and the constant 4.
                    ReplayListActivity.launch(String.valueOf(temp.articleId),
                            temp.topicTitle,
                            temp.userName,
                            4);

                    break;
                case R.id.head_url:
                    // Unlike the ViewHolderFav and ViewHolderLike rows, this opens
                    // OtherUserActivity for any user id without comparing it to the signed-in
                    // user.
                    OtherUserActivity.startWithTransition(temp.userId, mItemLayout);
                    break;
            }
        }
    }


    /**
     * Row holder for view type 2. It has the same layout and fields as ViewHolderReplay, but with
     * a single caption and a different click path.
     */
    public class ViewHolderFav extends SKYHolder {
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.head_url)
        ImageView ivImg;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.info)
        TextView tvInfo;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.topic_layout)
        RelativeLayout mTopicLayout;
        @BindView(R.id.img)
        ImageView topicImg;
        @BindView(R.id.topic_title)
        TextView mTopicTitle;
        @BindView(R.id.view_layout)
        View mViewLayout;


        public ViewHolderFav(View view) {
            super(view);
        }

        @Override
        public void bindData(Object data, int position) {
            bindFav((DynamicModel.Dynamic) data, position);
        }

        public void bindFav(DynamicModel.Dynamic data, int position) {
            String avatars = "";
            if (data.avatarUrl == null) {
                avatars = "";
            } else {
                avatars = data.avatarUrl;
            }
            Glide.with(ivImg.getContext()).load(avatars)
                    .placeholder(R.mipmap.ic_userheader_lg).
                    error(R.mipmap.ic_userheader_lg).
                    bitmapTransform(new CropCircleTransformation(ivImg.getContext())
                            .setBorderWidth(1))
                    .into(ivImg);


            String contents = "";
            if (data.userName == null) {
                contents = "";
            } else {
                contents = data.userName;
            }
            tvName.setText(contents);

            // A single fixed caption is used, since only type 2 reaches this holder.
            tvInfo.setText("收藏了你发布的");
            tvTime.setText(TimeUtils.formatDateTime(data.createTime));

            String topicImageUrl = "";
            if (data.topicImageUrl == null) {
                topicImageUrl = "";
            } else {
                topicImageUrl = data.topicImageUrl;
            }
            Glide.with(ivImg.getContext()).load(topicImageUrl)
                    .placeholder(R.mipmap.ic_place_holder).
                    error(R.mipmap.ic_place_holder).centerCrop().
                    into(topicImg);

            String topicTitle = "";
            if (data.topicTitle == null) {
                topicTitle = "";
            } else {
                topicTitle = data.topicTitle;
            }
            mTopicTitle.setText(topicTitle);
            HNAHelper.common(ICommon.class).showEmoji(mTopicTitle, topicTitle, HNAHelper.getEmojiManage().getEmojiSize(mTopicTitle), 0);
        }

        /**
         * A view_layout tap opens the article. An avatar tap first compares the signed-in user's
         * id with the item's userId.
         */
        @OnClick({R.id.head_url, R.id.view_layout})
        public void onViewClick(View view) {
            DynamicModel.Dynamic temp = getItem(getAdapterPosition());
            // The signed-in user's id comes from HNAHelper's user manager and is compared against
            // temp.userId below.
            long myUserId = HNAHelper.getUserManage().getUser().getUserId();
            switch (view.getId()) {
                case R.id.view_layout:
                    // mItemLayout goes along with the article id, as it also does for the
                    // OtherUserActivity launch.
                    NewArticleDetailActivity.startWithTransition(String.valueOf(temp.articleId), mItemLayout);
                    break;
                case R.id.head_url:
                    // Tapping one's own avatar switches the tab through IHomeBiz instead of
                    // opening OtherUserActivity. For example, ids 42 and 42 take the first branch,
                    // while 42 and 7 take the second.
                    if (myUserId == temp.userId) {
                        biz(IHomeBiz.class).setSelectTabMyInfo();
                    } else {
                        OtherUserActivity.startWithTransition(temp.userId, mItemLayout);
                    }
                    break;

            }
        }
    }


    /**
     * Row holder for view type 3. It matches ViewHolderFav in layout, binding and clicks,
     * differing only in the caption text.
     */
    public class ViewHolderLike extends SKYHolder {
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.head_url)
        ImageView ivImg;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.info)
        TextView tvInfo;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.topic_layout)
        RelativeLayout mTopicLayout;
        @BindView(R.id.img)
        ImageView topicImg;
        @BindView(R.id.topic_title)
        TextView mTopicTitle;
        @BindView(R.id.view_layout)
        View mViewLayout;


        public ViewHolderLike(View view) {
            super(view);
        }

        @Override
        public void bindData(Object data, int position) {
            bindLike((DynamicModel.Dynamic) data, position);
        }

        public void bindLike(DynamicModel.Dynamic data, int position) {
            String avatars = "";
            if (data.avatarUrl == null) {
                avatars = "";
            } else {
                avatars = data.avatarUrl;
            }
            Glide.with(ivImg.getContext()).load(avatars)
                    .placeholder(R.mipmap.ic_userheader_lg).
                    error(R.mipmap.ic_userheader_lg).
                    bitmapTransform(new CropCircleTransformation(ivImg.getContext())
                            .setBorderWidth(1))
                    .into(ivImg);


            String contents = "";
            if (data.userName == null) {
                contents = "";
            } else {
                contents = data.userName;
            }
            tvName.setText(contents);

            // The caption is fixed because only type 3 is routed here.
            tvInfo.setText("喜欢你发布的");
            tvTime.setText(TimeUtils.formatDateTime(data.createTime));

            String topicImageUrl = "";
            if (data.topicImageUrl == null) {
                topicImageUrl = "";
            } else {
                topicImageUrl = data.topicImageUrl;
            }
            Glide.with(ivImg.getContext()).load(topicImageUrl)
                    .placeholder(R.mipmap.ic_place_holder).
                    error(R.mipmap.ic_place_holder).centerCrop().
                    into(topicImg);

            String topicTitle = "";
            if (data.topicTitle == null) {
                topicTitle = "";
            } else {
                topicTitle = data.topicTitle;
            }
            mTopicTitle.setText(topicTitle);
            HNAHelper.common(ICommon.class).showEmoji(mTopicTitle, topicTitle, HNAHelper.getEmojiManage().getEmojiSize(mTopicTitle), 0);
        }

        /**
         * Same routing as ViewHolderFav: view_layout opens the article, and the avatar either
         * switches tabs for the signed-in user's own id or opens OtherUserActivity for anyone
         * else.
         */
        @OnClick({R.id.head_url, R.id.view_layout})
        public void onViewClick(View view) {
            DynamicModel.Dynamic temp = getItem(getAdapterPosition());
            long myUserId = HNAHelper.getUserManage().getUser().getUserId();
            switch (view.getId()) {
                case R.id.view_layout:
                    NewArticleDetailActivity.startWithTransition(String.valueOf(temp.articleId), mItemLayout);
                    break;
                case R.id.head_url:
                    if (myUserId == temp.userId) {
                        biz(IHomeBiz.class).setSelectTabMyInfo();
                    } else {
                        OtherUserActivity.startWithTransition(temp.userId, mItemLayout);
                    }
                    break;
            }
        }
    }

    /**
     * Row holder for view type 4, inflated from item_dynamic_type_1. Here the avatar sits under
     * R.id.img, and the isAttention button shows and toggles the attention status.
     */
    public class ViewHolderAttention extends SKYHolder {
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.img)
        ImageView ivImg;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.info)
        TextView tvInfo;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.isAttention)
        TextView tvAttention;

        public ViewHolderAttention(View view) {
            super(view);
        }

        /**
         * View.setBackground, used below, exists only from API 16, hence the JELLY_BEAN
         * requirement on both bind methods.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindData(Object data, int position) {
            bindAttention((DynamicModel.Dynamic) data, position);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindAttention(DynamicModel.Dynamic data, int position) {
            String avatars = "";
            if (data.avatarUrl == null) {
                avatars = "";
            } else {
                avatars = data.avatarUrl;
            }
            Glide.with(ivImg.getContext()).load(avatars)
                    .placeholder(R.mipmap.ic_userheader_lg).
                    error(R.mipmap.ic_userheader_lg).
                    bitmapTransform(new CropCircleTransformation(ivImg.getContext())
                            .setBorderWidth(1))
                    .into(ivImg);


            String contents = "";
            if (data.userName == null) {
                contents = "";
            } else {
                contents = data.userName;
            }
            tvName.setText(contents);

            tvInfo.setText("关注了你");
            tvTime.setText(TimeUtils.formatDateTime(data.createTime));

            // attentionStatus picks the button's text, color and background. Statuses 0 and 2
            // share the gray shape and font_medium color but differ in text, while 3 uses the
            // yellow shape and font color.
            switch (data.attentionStatus) {
                case 0:
                    //已关注
                    tvAttention.setText(R.string.focused);
                    tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                    tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
                    break;
                case 3:
                    //未关注
                    tvAttention.setText(R.string.no_focus);
                    tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font));
                    tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_yellow_default));
                    break;
                case 2:
                    //互相关注
                    tvAttention.setText(R.string.focused_each);
                    tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                    tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
                    break;
            }
        }

        /**
         * Handles both the avatar and the isAttention button. The avatar branch mirrors the other
         * holders' self-check.
         */
        @OnClick({R.id.img, R.id.isAttention})
        public void onViewClick(View view) {
            DynamicModel.Dynamic temp = getItem(getAdapterPosition());
            // This is read before the switch, so the signed-in user is looked up on isAttention
            // taps as well.
            long myUserId = HNAHelper.getUserManage().getUser().getUserId();
            switch (view.getId()) {
                case R.id.img:
                    if (myUserId == temp.userId) {
                        biz(IHomeBiz.class).setSelectTabMyInfo();
                    } else {
                        OtherUserActivity.startWithTransition(temp.userId, mItemLayout);
                    }
                    break;
                case R.id.isAttention:
                    // The same status codes drive the action: 0 or 2 calls cancelAttention and 3
                    // calls attention, each with the user id and the current row position. Any
                    // other status does nothing.
                    switch (temp.attentionStatus) {
                        case 0:
                        case 2:
                            // getAdapterPosition is read again here rather than stored, giving the
                            // row's position at tap time.
                            biz(IMyDynamicListBiz.class).cancelAttention(temp.userId, getAdapterPosition());
                            break;
                        case 3:
                            biz(IMyDynamicListBiz.class).attention(temp.userId, getAdapterPosition());
                            break;
                    }
                    break;
            }
        }


    }

    /**
     * Footer row for view type 6, shown for a LoadMoreModelForDynamic item and driven by its
     * pageIndex.
     */
    public class FooterViewHolder extends SKYHolder {

        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            // The cast is valid because getItemViewType returns 6 only for LoadMoreModelForDynamic
            // items.
            LoadMoreModelForDynamic baseModel = (LoadMoreModelForDynamic) data;
            bindFooter(baseModel, position);

        }

        public void bindFooter(LoadMoreModelForDynamic baseModel, int position) {

            // pageIndex 1 hides the spinner and shows the topic_bottom text, and 3 shows the
            // spinner with the loading_footer text. Other values change nothing.
            switch (baseModel.pageIndex) {
                case 1:
                    //加载完成，不显示
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                case 3:
                    //加载等待
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
            }
        }
    }
}
