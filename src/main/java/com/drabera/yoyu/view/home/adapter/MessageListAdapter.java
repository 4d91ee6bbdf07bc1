/*
 * Supplies a RecyclerView with notification rows built from DynamicModel.Dynamic items, choosing a
 * row holder from each item's type field and using a load-more footer as a sixth kind.
 * getItemViewType maps each item to a number, newViewHolder inflates a layout and wraps it in one
 * of five inner holders, and each holder's bindData casts the item and fills its views. Click
 * handlers read the current item back through getItem(getAdapterPosition()) and then open another
 * screen or call into IHomeBiz or IMessageBiz through biz(). The holders are non-static inner
 * classes so they can reach the adapter's getItem and biz.
 */
package com.drabera.yoyu.view.home.adapter;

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
import com.drabera.yoyu.view.home.fragment.IMessageBiz;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.my.model.LoadMoreModelForDynamic;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;
import com.drabera.yoyu.view.topic.ReplayListActivity;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * 消息Adapter
 */

public class MessageListAdapter extends SKYRVAdapter<DynamicModel.Dynamic, SKYHolder> {
    /**
     * The hosting fragment goes only to the SKYRVAdapter constructor; the holders' getItem and biz
     * calls run against this adapter.
     */
    public MessageListAdapter(SKYFragment fragment) {
        super(fragment);
    }

    /**
     * Builds the holder for a view type from getItemViewType. Types 1, 2, 3 and 5 all inflate
     * item_dynamic_type_2 and differ only in holder class, type 4 uses item_dynamic_type_1, and
     * type 6 uses the footer layout. Because three holder classes share one layout, each must bind
     * only ids that exist in it.
     */
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        View layout;
        switch (viewType){
            // Case 1 has no statements and no break, so it falls into case 5. A comment on the
            // user's topic and a reply to the user's comment therefore share the reply layout and
            // holder.
            case 1:

            case 5:
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // passed so the layout params from the XML are applied.
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_2, parent, false);
                holder = new ViewHolderReplay(layout);
                break;
            case 2:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_2, parent, false);
                holder = new ViewHolderFav(layout);
                break;
            case 3:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_2, parent, false);
                holder = new ViewHolderLike(layout);
                break;
            case 4:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type_1, parent, false);
                holder = new ViewHolderAttention(layout);
                break;
            case 6:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                holder = new FooterViewHolder(layout);
                break;
            default:
                break;
        }

        return holder;
    }
    /**
     * The footer check runs first, so a LoadMoreModelForDynamic maps to 6 whatever its type field
     * holds. Any other item returns its own type; for example, type 3 becomes view type 3 and is
     * bound by a ViewHolderLike.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof LoadMoreModelForDynamic) {
            return 6;
        } else {
            return getItem(position).type;
        }
    }

    /**
     * 消息回复评论 viewholder
     */
    public class ViewHolderReplay extends SKYHolder {
        /**
         * Each id here must exist in the inflated row. The binding class looks them up once when
         * the holder is built and throws if one is missing.
         */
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


        public ViewHolderReplay(View itemView) {
            super(itemView);
        }

        /**
         * The base class passes the item as Object. The cast holds because newViewHolder gives
         * this holder only to types 1 and 5, never to the footer.
         */
        @Override
        public void bindData(Object data, int position) {
            bindReplay((DynamicModel.Dynamic) data, position);
        }

        //bind数据
        public void bindReplay(DynamicModel.Dynamic dynamic, int position){
            String url, name, title;
            int type;

            // Null fields are swapped for empty strings before use, so no null reaches Glide's
            // load or setText. The same pattern repeats for the name and topic fields below.
            url = dynamic.avatarUrl == null ? "" : dynamic.avatarUrl;
            // The avatar is loaded as a circle with a 1f border; the user-header image shows while
            // loading and again if loading fails.
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_userheader_lg)
                    .error(R.mipmap.ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(ivImg.getContext()).setBorderWidth(1f))
                    .into(ivImg);

            name = dynamic.userName == null ? "" : dynamic.userName;
            tvName.setText(name);

            type = dynamic.type;
            // Types 1 and 5 are the only types routed to this holder, so these two cases decide
            // the info line for every reply row. The text is set on each bind, so a recycled row
            // does not keep the other wording.
            switch (type) {
                case 1: //有人评论我的话题
                    tvInfo.setText("评论了你");
                    break;
                case 5: //有人回复我的评论
                    tvInfo.setText("回复了你");
                    break;
            }

            tvTime.setText(TimeUtils.formatDateTime(dynamic.createTime));

            url = dynamic.topicImageUrl == null ? "" : dynamic.topicImageUrl;
            // The topic thumbnail takes its Glide context from ivImg; both views sit in the same
            // row, so the context is the same. centerCrop fills the thumbnail without the circle
            // crop.
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder)
                    .centerCrop()
                    .into(topicImg);

            title = dynamic.topicTitle == null ? "" : dynamic.topicTitle;
            mTopicTitle.setText(title);
            // After the plain setText, the same title is passed to showEmoji together with a size
            // computed from mTopicTitle itself.
            HNAHelper.common(ICommon.class).showEmoji(mTopicTitle, title, HNAHelper.getEmojiManage().getEmojiSize(mTopicTitle),0);
        }

        /**
         * The item is read at click time from getAdapterPosition rather than kept from bind time,
         * so it follows rows that have moved. In this holder an avatar tap always opens
         * OtherUserActivity, without the check against the signed-in user's id that the like,
         * favourite and follow rows make.
         */
        @OnClick({R.id.head_url, R.id.view_layout})
        public void onViewClick(View view){
            int id=view.getId();
            final DynamicModel.Dynamic item = getItem(getAdapterPosition());
            switch (id){
                case R.id.head_url:   //头像
                    OtherUserActivity.startWithTransition(item.userId, mItemLayout);
                    break;
                case R.id.view_layout://文章内容
                    // The article id is sent as a string along with the topic title and the acting
                    // user's name; the final 4 is passed unchanged.
                    String str = String.valueOf(item.articleId);
                    ReplayListActivity.launch(str, item.topicTitle, item.userName, 4);
                    break;
            }

        }

    }

    /**
     * 消息点赞话题 viewholder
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

        public ViewHolderLike(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindLike((DynamicModel.Dynamic) data, position);
        }

        //bind数据
        public void bindLike(DynamicModel.Dynamic dynamic, int position) {
            String url, name, title;
            url = dynamic.avatarUrl == null ? "" : dynamic.avatarUrl;
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_userheader_lg)
                    .error(R.mipmap.ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(ivImg.getContext()).setBorderWidth(1f))
                    .into(ivImg);

            name = dynamic.userName == null ? "" : dynamic.userName;
            tvName.setText(name);

            // The wording is fixed because only type 3 items reach this holder, so no switch on
            // type is needed.
            tvInfo.setText("喜欢你发布的");

            tvTime.setText(TimeUtils.formatDateTime(dynamic.createTime));

            url = dynamic.topicImageUrl == null ? "" : dynamic.topicImageUrl;
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder)
                    .centerCrop()
                    .into(topicImg);

            title = dynamic.topicTitle == null ? "" : dynamic.topicTitle;
            mTopicTitle.setText(title);
            HNAHelper.common(ICommon.class).showEmoji(mTopicTitle, title, HNAHelper.getEmojiManage().getEmojiSize(mTopicTitle),0);

        }

        /**
         * Reads the signed-in user's id on every click. When the item's userId equals it, the home
         * screen switches to its own profile tab through IHomeBiz instead of opening a profile
         * page. For example, with a signed-in id of 42, an item userId of 42 selects the tab and a
         * userId of 7 opens user 7's page.
         */
        @OnClick({R.id.head_url, R.id.view_layout})
        public void onViewClick(View view){
            int id=view.getId();
            DynamicModel.Dynamic item = getItem(getAdapterPosition());
            long userid = HNAHelper.getUserManage().getUser().getUserId();
            switch (id){
                case R.id.head_url:
                    if (userid == item.userId) {
                        IHomeBiz biz = MessageListAdapter.this.biz(IHomeBiz.class);
                        biz.setSelectTabMyInfo();
                    } else {
                        OtherUserActivity.startWithTransition(item.userId, mItemLayout);
                    }
                    break;
                case R.id.view_layout:
                    String str = String.valueOf(item.articleId);
                    // The article id is converted to a string and passed to startWithTransition
                    // along with mItemLayout.
                    NewArticleDetailActivity.startWithTransition(str, mItemLayout);
                    break;
            }

        }
    }

    /**
     * 消息收藏话题 viewholder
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

        public ViewHolderFav(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindFav((DynamicModel.Dynamic) data, position);
        }

        //bind数据
        public void bindFav(DynamicModel.Dynamic dynamic, int position) {
            String url, name, title;
            url = dynamic.avatarUrl == null ? "" : dynamic.avatarUrl;
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_userheader_lg)
                    .error(R.mipmap.ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(ivImg.getContext()).setBorderWidth(1f))
                    .into(ivImg);

            name = dynamic.userName == null ? "" : dynamic.userName;
            tvName.setText(name);
            // The text is constant because only type 2 items reach this holder.
            tvInfo.setText("收藏了你发布的");

            tvTime.setText(TimeUtils.formatDateTime(dynamic.createTime));

            url = dynamic.topicImageUrl == null ? "" : dynamic.topicImageUrl;
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder)
                    .centerCrop()
                    .into(topicImg);

            title = dynamic.topicTitle == null ? "" : dynamic.topicTitle;
            mTopicTitle.setText(title);
            HNAHelper.common(ICommon.class).showEmoji(mTopicTitle, title, HNAHelper.getEmojiManage().getEmojiSize(mTopicTitle),0);


        }

        /**
         * Follows the same flow as the like row. The user's own avatar selects the profile tab,
         * any other user's avatar opens that user's page, and the content block opens the article
         * by its id as a string.
         */
        @OnClick({R.id.head_url, R.id.view_layout})
        public void onViewClick(View view){
            int id=view.getId();
            DynamicModel.Dynamic item = getItem(getAdapterPosition());
            long userid = HNAHelper.getUserManage().getUser().getUserId();
            switch (id){
                case R.id.head_url:
                    if (userid == item.userId) {
                        IHomeBiz biz = MessageListAdapter.this.biz(IHomeBiz.class);
                        biz.setSelectTabMyInfo();
                    } else {
                        OtherUserActivity.startWithTransition(item.userId, mItemLayout);
                    }
                    break;
                case R.id.view_layout:
                    String str = String.valueOf(item.articleId);
                    NewArticleDetailActivity.startWithTransition(str, mItemLayout);
                    break;
            }

        }

    }

    /**
     * 消息关注 viewholder
     */
    public class ViewHolderAttention extends SKYHolder {
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        /**
         * In this row R.id.img is the clickable avatar, whereas in the item_dynamic_type_2 rows
         * the same id is the topic thumbnail.
         */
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

        public ViewHolderAttention(View itemView) {
            super(itemView);
        }

        /**
         * Marked for API 16 because bindAttention calls View.setBackground, which exists only from
         * that level.
         */
        @Override
        @RequiresApi(api = 16)
        public void bindData(Object data, int position) {
            bindAttention((DynamicModel.Dynamic) data, position);
        }

        //bind数据
        @RequiresApi(api = 16)
        public void bindAttention(DynamicModel.Dynamic dynamic, int position) {
            String url, name;
            int type;

            url = dynamic.avatarUrl == null ? "" : dynamic.avatarUrl;
            Glide.with(ivImg.getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_userheader_lg)
                    .error(R.mipmap.ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(ivImg.getContext()).setBorderWidth(1f))
                    .into(ivImg);

            name = dynamic.userName == null ? "" : dynamic.userName;
            tvName.setText(name);
            tvInfo.setText("关注了你");

            tvTime.setText(TimeUtils.formatDateTime(dynamic.createTime));

            // attentionStatus chooses the button. Statuses 0 (followed) and 2 (mutual) get grey
            // styling with the medium font colour, and status 3 (not followed) gets a yellow
            // button with the normal font colour. Each case sets text, colour and background
            // together, so a recycled row moving between these three states shows no mixed
            // styling.
            type = dynamic.attentionStatus;
            switch (type) {
                case 0: //已关注
                    tvAttention.setText(R.string.focused);
                    tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                    tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
                    break;
                case 2: //互相关注
                    tvAttention.setText(R.string.focused_each);
                    tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                    tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
                    break;
                case 3: //未关注
                    tvAttention.setText(R.string.no_focus);
                    tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font));
                    tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_yellow_default));
                    break;
            }
        }


        @OnClick({R.id.img,R.id.isAttention})
        public void onViewClick(View view){
            int id=view.getId();
            DynamicModel.Dynamic item = getItem(getAdapterPosition());
            long userid = HNAHelper.getUserManage().getUser().getUserId();
            switch (id) {
                case R.id.img:
                    // The own-avatar check works as in the like row: matching ids select the
                    // profile tab through IHomeBiz.
                    if (userid == item.userId) {
                        IHomeBiz biz = MessageListAdapter.this.biz(IHomeBiz.class);
                        biz.setSelectTabMyInfo();
                    } else {
                        OtherUserActivity.startWithTransition(item.userId, mItemLayout);
                    }
                    break;
                case R.id.isAttention:
                    // The action mirrors the label set in bindAttention. Statuses 0 and 2 ask
                    // IMessageBiz to cancel the follow, status 3 asks to follow, and the row's
                    // current adapter position is passed along with the user id. For example, a
                    // row at position 4 with status 3 calls attention(userId, 4).
                    switch (item.attentionStatus) {
                        case 0:
                        case 2:
                            biz(IMessageBiz.class).cancelAttention(item.userId, getAdapterPosition());
                            break;
                        case 3:
                            biz(IMessageBiz.class).attention(item.userId, getAdapterPosition());
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * This footer row is shown for a LoadMoreModelForDynamic item and reflects paging state rather
     * than a notification.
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
            // getItemViewType sends only LoadMoreModelForDynamic items to type 6, and only type 6
            // builds this holder, so the cast matches.
            bindFooter((LoadMoreModelForDynamic) data, position);
        }

        public void bindFooter(LoadMoreModelForDynamic data, int position) {
            LoadMoreModelForDynamic pop = data;
            // pageIndex 1 hides the spinner and shows the topic_bottom text, while 3 shows the
            // spinner with the loading_footer text. For example, an item with pageIndex 3 appears
            // as a spinning loading row.
            switch (pop.pageIndex) {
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

}
