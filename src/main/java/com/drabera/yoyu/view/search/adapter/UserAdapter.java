/*
 * Lists searched users with a header, a load-more footer and one row per SearchUserModel.Detail.
 * Each row highlights the keyword in the user name, shortens large fan and post counts, and styles
 * a follow-state button from attentionStatus. A row tap opens that user's page, and a button tap
 * passes the user's id and status to IUserBiz.isLogin. Both taps record clickedPosition, and a
 * later notify(state) writes the returned status into that row, adjusts its fan count and redraws
 * it.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.SearchUserModel;
import com.drabera.yoyu.http.response.SearchUserModel.Detail;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.search.fragment.IUserBiz;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class UserAdapter extends SKYRVAdapter<SearchUserModel.Detail, SKYHolder> {

    /**
     * Row whose follow state is waiting for a result. notify resets it to -1 after applying one
     * and skips all work while it is -1.
     */
    int clickedPosition;
    /**
     * Text to highlight in each user name. bindDetail calls indexOf and length on it, so it must
     * be non-null before the first bind.
     */
    String keyword;

    public UserAdapter(SKYFragment fragment) {
        super(fragment);
    }

    LoadMoreEnum loadMoreStatus;
    LoadMoreHolder loadMoreHolder;
    /**
     * Stores the status for footers created later and refreshes the existing footer at the last
     * position.
     */
    public void setLoadMoreStatus(LoadMoreEnum info) {
        this.loadMoreStatus = info;
        if (loadMoreHolder!=null){
            loadMoreHolder.setLoadMoreEnum(info);
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false);

        return new ItemHolder(view);
    }

    @Override
    public SKYHolder newTopHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_top, parent, false);
        return new UserTopHolder(view);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false);
        loadMoreHolder = new LoadMoreHolder(view, loadMoreStatus);
        return loadMoreHolder;
    }

    @Override
    public void notify(Object obj) {
        super.notify(obj);

        // obj is unboxed as an int, so the caller must pass the new attentionStatus as an Integer.
        // Any other type fails the cast.
        if (clickedPosition != -1 && obj!=null) {
            int state = (int) obj;
            Detail detail = getItem(clickedPosition);
            if (detail != null) {
                detail.attentionStatus = state;
                // The fan count follows the new state: 0 and 2 add one, 3 removes one, and any
                // other value changes only the status. For example, 41 fans with a result of 2
                // gives 42.
                switch (detail.attentionStatus) {
                    case 0:
                    case 2:
                        detail.fansUserNumber++;
                        break;
                    case 3:
                        detail.fansUserNumber--;
                        break;
                }
                notifyItemChanged(clickedPosition);
                // Reset only after a row was found, so a null item leaves clickedPosition set for
                // the next notify.
                clickedPosition=-1;
            }
        }
    }

    class UserTopHolder extends SKYHolder<LoadMoreModel> {

        public UserTopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(LoadMoreModel obj, int position) {

        }
    }

    public class ItemHolder extends SKYHolder<Detail> {
        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Detail item, int position) {
            bindDetail(item, position);
        }

        @OnClick({R.id.tv_state, R.id.cons_item})
        @Instrumented
        public void onClick(View view) {
            // Reports the click to the GrowingIO agent before the adapter handles it.
            VdsAgent.onClick(this, view);
            // Looked up by the holder's current adapter position, so the item matches this row
            // even after rows above it were inserted or removed.
            Detail item = getItem(getAdapterPosition());
            switch (view.getId()) {
                case R.id.cons_item:
                    // Recorded so that a later notify(state) updates this row.
                    clickedPosition = getAdapterPosition();
                    OtherUserActivity.start(item.userId);
                    break;
                case R.id.tv_state:

                    clickedPosition = getAdapterPosition();
                    biz(IUserBiz.class).isLogin(item.userId, item.attentionStatus);

                    break;
            }
        }



        @BindView(R.id.iv_header)
        ImageView ivHeader;


        @BindView(R.id.tv_name)
        TextView tvName;


        @BindView(R.id.tv_fans)
        TextView tvFans;


        @BindView(R.id.tv_post)
        TextView tvPost;


        @BindView(R.id.tv_state)
        TextView tvState;


        public void bindDetail(Detail item, int position) {

            Glide.with(ivHeader.getContext()).load(item.imgUrl)
                    .placeholder(R.mipmap.ic_userheader_lg)
                    .error(R.mipmap.ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(ivHeader.getContext()).setBorderWidth(1))
                    .into(ivHeader);

            // With no match, start is -1 and the span below is skipped; end is used only when
            // start is at least 0. For example, name "abcde" and keyword "cd" give start 2 and end
            // 4, so those two characters turn orange.
            int start = item.userName.indexOf(keyword);
            int end=start+keyword.length();
            SpannableStringBuilder style = new SpannableStringBuilder(item.userName);

            if (start>=0) {
                ForegroundColorSpan orangeSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(tvName.getContext(), R.color.color_orange));
                style.setSpan(orangeSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvName.setText(style);


            // Counts up to 99999 are printed as they are through fans_count.
            if (item.fansUserNumber <=99999){
                String strfans = tvFans.getResources().getString(R.string.fans_count);
                tvFans.setText(String.format(strfans, item.fansUserNumber));
            }else {
                String strfans = tvFans.getResources().getString(R.string.fans_count_s);
                // Larger counts are divided by 10000 and floored, then the last digit is removed
                // by subtracting the value modulo 10. For example, 1234567 fans gives 123, then
                // 120, formatted through fans_count_s.
                double fansTruncate = Math.floor(item.fansUserNumber / 10000);
                int round = (int) (fansTruncate -(fansTruncate%10));
                tvFans.setText(String.format(strfans, round));
            }

            if (item.articleNumber <= 99999){
                String strfans = tvFans.getResources().getString(R.string.post_count);
                tvPost.setText(String.format(strfans, item.articleNumber));
            }else {
                // Post counts use the same two ranges and the same truncation as fan counts, with
                // strings read through tvFans's resources.
                String strfans = tvFans.getResources().getString(R.string.post_count_s);
                double postTruncate = Math.floor(item.articleNumber / 10000);
                int round = (int) (postTruncate - (postTruncate%10));
                tvPost.setText(String.format(strfans, round));
            }

            //判断是否是自己
            if (HNAHelper.getUserManage().isLoggedIn() && HNAHelper.getUserManage().getUser().getUserId() == item.userId) {
                tvState.setText(R.string.myself);
                tvState.setTextColor(ContextCompat.getColor(tvState.getContext(), R.color.font_medium));
                tvState.setBackground(ContextCompat.getDrawable(tvState.getContext(), R.drawable.shape_btn_gray));
            } else {
                //判断状态
                switch (item.attentionStatus) {
                    case 0:
                        tvState.setText(R.string.focused);
                        tvState.setTextColor(ContextCompat.getColor(tvState.getContext(), R.color.font_black_3));
                        tvState.setBackground(ContextCompat.getDrawable(tvState.getContext(), R.drawable.shape_btn_black));
                        break;
                    case 2:
                        tvState.setText(R.string.focused_each);
                        tvState.setTextColor(ContextCompat.getColor(tvState.getContext(), R.color.font_black_3));
                        tvState.setBackground(ContextCompat.getDrawable(tvState.getContext(), R.drawable.shape_btn_black));
                        break;
                    case 3:
                        tvState.setText(R.string.no_focus);
                        tvState.setTextColor(ContextCompat.getColor(tvState.getContext(), R.color.white));
                        tvState.setBackground(ContextCompat.getDrawable(tvState.getContext(), R.drawable.shape_btn_yellow_default));
                        break;
                }
            }

        }
    }

    public void setKeyword(String keyword) {
        this.keyword=keyword;
    }
}
