/*
 * Shows a list of RecommendModel.Item entries as cards, picking one of eight card layouts, or a
 * hidden fallback card, from each item's showType. newViewHolder maps the view type to a layout
 * and holder class; each holder's bindItem calls the shared static bindCommon for title, subtitle,
 * source name, like icon and counts, then loads its own images with Glide. Tapping a card marks
 * the item read, redraws its row and opens a web view or the article through IDetailLabelListBiz,
 * chosen by item.type; the left and right strips open the source's page or toggle a like.
 * togglePraise remembers the tapped like icon in floating so notify can animate it alongside
 * floating2 when a null event arrives.
 */
package com.drabera.yoyu.view.subscribe.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.common.view.FitWidthImageView;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.view.home.adapter.DiscoverTabAdapter;
import com.drabera.yoyu.view.subscribe.IDetailLabelListBiz;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.ufreedom.floatingview.Floating;

import java.util.Arrays;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * Items are RecommendModel.Item; every holder's bindData casts its data argument to that type.
 */
public class DetailLabelAdapter extends SKYRVAdapter<RecommendModel.Item, SKYHolder> {
    /**
     * The like icon passed to the most recent togglePraise call; read only in notify, and null
     * until the first toggle.
     */
    View floating;
    /**
     * Set only through setFloating and handed with floating to DiscoverTabAdapter.animateScale;
     * null if setFloating was never called.
     */
    Floating floating2;

    public void setFloating(Floating floating) {
        this.floating2 = floating;
    }

    @Override
    public int getCustomViewType(int position) {
        RecommendModel.Item item = getItem(position);
        return item.showType;

    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        // The load-more row asks the activity's biz for the next page after switching its own
        // state.
        LoadMoreHolder loadMoreHolder = LoadMoreUtils.createLoadMoreHolder(parent);
        loadMoreHolder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // State is set and the last row, the load-more row, is redrawn before the request,
                // so the new state shows even if no request follows.
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);
                IDetailLabelListBiz biz = activity().biz();
                // When biz() returns null no next page is requested.
                if (biz != null) biz.loadNextData();
            }
        });
        return loadMoreHolder;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        View view;
        // Mapping: 1 OneHolder, 2 ThreeHolder, 3 BigHolder, 4 TextHolder, 5 ThemeHolder, 6
        // SuperBigHolder, 7 VideoHolder, 8 AudioHolder.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_one, parent, false);
                holder = new OneHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_three, parent, false);
                holder = new ThreeHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_big, parent, false);
                holder = new BigHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_text, parent, false);
                holder = new TextHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_theme, parent, false);
                holder = new ThemeHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_super_big, parent, false);
                holder = new SuperBigHolder(view);
                break;

            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_video, parent, false);
                holder = new VideoHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_audio, parent, false);
                holder = new AudioHolder(view);
                break;
            default:
                // Every other showType lands here, so holder is never null at the return.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_null, parent, false);
                holder = new NullHolder(view);

                break;

        }
        return holder;
    }


    /**
     * Card for showType 1: one cover image sized from cardWidth beside the text.
     */
    class OneHolder extends SKYHolder {


        @BindView(R.id.constrain_item)
        ConstraintLayout constrainItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_img)
        ScaleImageView sivImg;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;

        public OneHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }


        /**
         * The cover's layout params are set to cardWidth by cardWidth/1.33 truncated. Example:
         * cardWidth 320 gives a height of 240 (240.6 cut to an int).
         */
        public void bindItem(RecommendModel.Item item, int position) {
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);
            sivImg.getLayoutParams().width = cardWidth;
            sivImg.getLayoutParams().height = ((int) (cardWidth / 1.33));

            Glide.with(sivImg.getContext()).load(item.coverPic).asBitmap().centerCrop().into(sivImg);
            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);

        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            // getAdapterPosition reads the row's current position at click time; the null check
            // skips the click when no item comes back for it.
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                // The right strip toggles the like; the left strip opens the source's detail page,
                // passing its header and name views along with the source data.
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(item.sourceId,item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {


            // Read state changes locally first: readCount goes up by one and isRead becomes 1, so
            // the rebind triggered by notifyItemChanged shows the new count and the dimmed text
            // bindCommon uses for read items.
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            // The look state is also recorded by item id through HNAHelper's map manager.
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            // Routing for this card: type 7 reports the read and opens the discover web view with
            // the product_share title, type 9 opens the same web view without reporting, any other
            // type goes to goArticle.
            if (item.type == 7) {
                HNAHelper.common(ICommon.class).updateArticleReadCount(item.id, item.type);
                String productShareTitle = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, productShareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);
            } else if (item.type == 9) {
                String productShareTitle = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, productShareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);
            } else {
                IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
                biz.goArticle(item.id);
            }
        }

    }

    /**
     * Card for showType 2: three pictures taken from multiCoverPics.
     */
    class ThreeHolder extends SKYHolder {

        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_img1)
        ScaleImageView sivImg1;
        @BindView(R.id.siv_img2)
        ScaleImageView sivImg2;
        @BindView(R.id.siv_img3)
        ScaleImageView sivImg3;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;

        public ThreeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);
            // A missing second or third picture leaves its slot empty; a null array throws in
            // asList.
            List<String> strings = Arrays.asList(item.multiCoverPics);

            // Index 0 is read without a size check, so an empty multiCoverPics throws here.
            Glide.with(sivImg1.getContext()).load(strings.get(0)).asBitmap().centerCrop().into(sivImg1);
            Glide.with(sivImg2.getContext()).load(strings.size() > 1 ? strings.get(1) : null).asBitmap().centerCrop().into(sivImg2);
            Glide.with(sivImg3.getContext()).load(strings.size() > 2 ? strings.get(2) : null).asBitmap().centerCrop().into(sivImg3);
            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);
        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(item.sourceId, item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }
        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            // Routing differs from the other cards: types 5 and 6 go to goArticle, type 9 opens
            // the discover web view, and every other type, including 7, reports the read and opens
            // the share web view.
            if (item.type == 5 || item.type == 6) {
                IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
                biz.goArticle(item.id);

            } else if (item.type == 9) {
                String productShareTitle = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, productShareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);

            } else {
                HNAHelper.common(ICommon.class).updateArticleReadCount(item.id, item.type);
                String shareTitle;
                // A blank title falls back to the default_share string for the share title; the
                // raw title is still passed as the page title.
                if (StringUtils.isBlank(item.title)) {
                    shareTitle = HNAHelper.getInstance().getResources().getString(R.string.default_share);
                } else {
                    shareTitle = item.title;
                }
                WebViewNewActivity.launchShareWebView(shareTitle, item.sourceUrl, item.title, item.shareImgPath, 22, item.id, item.isCollect);
            }
        }
    }

    /**
     * Card for showType 3: one large cover whose display mode depends on item.scale.
     */
    class BigHolder extends SKYHolder {


        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_img)
        FitWidthImageView sivImage;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;


        public BigHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);

            // Three cases by scale. Example: 2.0 is capped to 1.77 with center crop; 1.5 is used
            // as is with fit-XY; 1.0 or 0.8 gives scale 1 with matrix scaling.
            if (item.scale > 1) {
                if (item.scale > 1.77) {
                    sivImage.setScale(1.77f);
                    sivImage.useCenterCrop();
                } else {
                    sivImage.setScale(item.scale);
                    sivImage.useFitXY();
                }
            } else {
                sivImage.setScale(1f);
                sivImage.useMatrixScale();
            }
            // The cover load is posted to the view's queue, so it runs after bindItem returns and
            // after the scale and mode above are set.
            sivImage.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(sivImage.getContext()).load(item.coverPic).asBitmap().into(sivImage);
                }
            });

            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);


        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(item.sourceId, item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {


            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            // Type 7 reports the read and opens the discover web view; type 9 opens it with the
            // product_share title; everything else goes to goArticle.
            if (item.type == 7) {
                HNAHelper.common(ICommon.class).updateArticleReadCount(item.id, item.type);
                String shareTitle;
                // The fallback is chosen by whether descs is blank; when descs has text, the title
                // becomes the share title.
                if (StringUtils.isBlank(item.descs)) {
                    shareTitle = HNAHelper.getInstance().getResources().getString(R.string.default_share);
                } else {
                    shareTitle = item.title;
                }
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, shareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);

            } else if (item.type == 9) {
                String productShareTitle = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, productShareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);
            } else {
                IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
                biz.goArticle(item.id);
            }
        }


    }

    /**
     * Card for showType 4: text only, with the header icon and no cover; its card click is bound
     * without a field.
     */
    class TextHolder extends SKYHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;


        public TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            // No image is loaded except the source header.
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);

            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);
        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(item.sourceId, item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            // Only type 7 opens a web view here; type 9 and every other type go to goArticle.
            if (item.type == 7) {
                HNAHelper.common(ICommon.class).updateArticleReadCount(item.id, item.type);
                String shareTitle;
                if (StringUtils.isBlank(item.descs)) {
                    shareTitle = HNAHelper.getInstance().getResources().getString(R.string.default_share);
                } else {
                    shareTitle = item.title;
                }
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, shareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);

            } else {
                IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
                biz.goArticle(item.id);
            }
        }

    }

    /**
     * Card for showType 5: one cover whose aspect comes from item.scale; every tap opens the
     * article.
     */
    class ThemeHolder extends SKYHolder {


        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_img)
        ScaleImageView sivImage;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;


        public ThemeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);
            // The item's scale goes straight to the ScaleImageView before the cover loads.
            sivImage.setScale(item.scale);
            Glide.with(sivImage.getContext()).load(item.coverPic).asBitmap().centerCrop().into(sivImage);
            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);
            tvName.setText(item.sourceName);
        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(item.sourceId, item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }

        }

        /**
         * Takes no parameters; the binding calls it without the view. Unlike the other cards it
         * ignores item.type and always calls goArticle.
         */
        @OnClick(R.id.constrain_item)
        public void onItem() {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
            biz.goArticle(item.id);
        }
    }

    /**
     * Card for showType 6: one extra-large center-cropped cover.
     */
    class SuperBigHolder extends SKYHolder {



        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_img)
        ScaleImageView sivImage;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;


        public SuperBigHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);

            Glide.with(sivImage.getContext()).load(item.coverPic).asBitmap().centerCrop().into(sivImage);
            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);
        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(item.sourceId, item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }
        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {


            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            // Type 7 reports the read and opens the discover web view, type 9 opens it with the
            // product_share title, other types go to goArticle.
            if (item.type == 7) {
                HNAHelper.common(ICommon.class).updateArticleReadCount(item.id, item.type);
                String shareTitle;
                if (StringUtils.isBlank(item.descs)) {
                    shareTitle = HNAHelper.getInstance().getResources().getString(R.string.default_share);
                } else {
                    shareTitle = item.title;
                }
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, shareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);


            } else if (item.type == 9) {
                String productShareTitle = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, productShareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);
            } else {
                IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
                biz.goArticle(item.id);
            }
        }
    }

    /**
     * Card for showType 7: a cover with a duration label.
     */
    class VideoHolder extends SKYHolder {

        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_img)
        ImageView sivImage;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public VideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);


            Glide.with(sivImage.getContext()).load(item.coverPic).asBitmap().centerCrop().into(sivImage);
            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);
            // The duration label shows only when mediaLength is above zero; its text is set from
            // mediaLength either way.
            if (item.mediaLength > 0) {
                tvTime.setVisibility(View.VISIBLE);
            }else {
                tvTime.setVisibility(View.GONE);
            }
            tvTime.setText(TimeUtils.formatMinuteSecondCn(item.mediaLength));
        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:

                    SubscribeDetailActivity.launch(item.sourceId, item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            // Same routing as BigHolder: 7 reports and opens the discover web view, 9 opens it
            // with product_share, others go to goArticle.
            if (item.type == 7) {
                HNAHelper.common(ICommon.class).updateArticleReadCount(item.id, item.type);
                String shareTitle;
                if (StringUtils.isBlank(item.descs)) {
                    shareTitle = HNAHelper.getInstance().getResources().getString(R.string.default_share);
                } else {
                    shareTitle = item.title;
                }
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, shareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);
            } else if (item.type == 9) {
                String productShareTitle = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, productShareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);
            } else {
                IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
                biz.goArticle(item.id);
            }
        }

    }

    /**
     * Card for showType 8: one cover sized from cardWidth, as in OneHolder.
     */
    class AudioHolder extends SKYHolder {


        @BindView(R.id.constrain_item)
        ConstraintLayout constrainItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.siv_img)
        ScaleImageView sivImage;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;

        public AudioHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            bindCommon(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, item);
            // Width cardWidth, height cardWidth/1.33 truncated; with cardWidth 320 that gives 320
            // by 240.
            sivImage.getLayoutParams().width = cardWidth;
            sivImage.getLayoutParams().height = ((int) (cardWidth / 1.33));

            Glide.with(sivImage.getContext()).load(item.coverPic).asBitmap().centerCrop().into(sivImage);
            Glide.with(sivHeader.getContext()).load(item.platformImg).asBitmap().centerCrop().into(sivHeader);

        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            switch (view.getId()) {
                case R.id.ll_right:
                    togglePraise(item, ivLike);
                    break;
                case R.id.ll_left:

                    SubscribeDetailActivity.launch(item.sourceId, item.sourceName,item.platformImg,sivHeader,tvName);
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            RecommendModel.Item item = getItem(getAdapterPosition());
            if (item == null) return;
            item.readCount = item.readCount + 1;
            item.isRead = 1;
            HNAHelper.getMapManage().setLookState(item.id, 1);
            notifyItemChanged(getAdapterPosition());
            // Type 7 opens the discover web view; type 9 and every other type go to goArticle.
            if (item.type == 7) {
                HNAHelper.common(ICommon.class).updateArticleReadCount(item.id, item.type);
                String shareTitle;
                if (StringUtils.isBlank(item.descs)) {
                    shareTitle = HNAHelper.getInstance().getResources().getString(R.string.default_share);
                } else {
                    shareTitle = item.title;
                }
                WebViewNewActivity.launchDiscoverWebView(item.id,item.type, item.title, shareTitle, item.sourceUrl, item.coverPic, item.isPraise, item.praiseCount, item.isCollect);
            } else {
                IDetailLabelListBiz biz = biz(IDetailLabelListBiz.class);
                biz.goArticle(item.id);
            }
        }

    }

    /**
     * Fallback for any showType outside 1 to 8; the item still takes a row, but its container is
     * hidden.
     */
    class NullHolder extends SKYHolder {


        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public NullHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(Object data, int position) {
            bindItem(((RecommendModel.Item) data), position);
        }

        public void bindItem(RecommendModel.Item item, int position) {
            // Hiding constrain_item is the only binding step; the item's fields are not read.
            constrainItem.setVisibility(View.GONE);
        }

    }

    /**
     * Shared by every holder except NullHolder; it sets title and subtitle text, lines, visibility
     * and alpha, the source name, the like icon and the counts, but loads no images.
     */
    public static void bindCommon(TextView tvTitle, TextView tvSubTitle, TextView tvName, ImageView ivLike, TextView tvLookCount, TextView tvLikeCount, RecommendModel.Item item) {
        // A null item leaves the views showing whatever they held before.
        if (item == null) return;
        // Type 7 items get a one-line title; all others allow two.
        if (item.type == 7) {
            tvTitle.setMaxLines(1);
        } else {
            tvTitle.setMaxLines(2);
        }
        // First pass at subtitle visibility: shown for showType 4, or showType 3 with type 7. For
        // type 7 the price check further down sets visibility again, so there the price decides.
        if (item.showType == 3 && item.type == 7) {
            tvSubTitle.setVisibility(View.VISIBLE);
        } else if (item.showType == 4) {
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        // A blank title hides the view, but its text is still set below.
        if (StringUtils.isBlank(item.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(item.title);
        // Line count is known only after layout, so it is read 100 ms later: 1 title line allows 3
        // subtitle lines, 2 allows 2, anything else (including 0 for a hidden or not yet laid out
        // title) allows 1.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                int lineCount = tvTitle.getLineCount();
                if (lineCount == 1) {
                    tvSubTitle.setMaxLines(3);
                } else if (lineCount == 2) {
                    tvSubTitle.setMaxLines(2);
                } else {
                    tvSubTitle.setMaxLines(1);
                }
            }
        }, 100);

        // Non-type-7 items show descs in font_black_5. Type 7 shows the price in the rad color,
        // e.g. price "99" with priceUnit "kg" becomes "99元/kg", and with a blank priceUnit just
        // "99元"; a blank price hides the subtitle.
        if (item.type != 7) {
            tvSubTitle.setText(item.descs);
            tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(), R.color.font_black_5));
        } else {
            if (!StringUtils.isBlank(item.price)) {
                tvSubTitle.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append(item.price).append("元");
                if (!StringUtils.isBlank(item.priceUnit)) {
                    sb.append("/").append(item.priceUnit);
                }
                tvSubTitle.setText(sb.toString());
                tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(), R.color.rad));
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

        }
        //已读
        if (item.isRead == 1) {
            tvTitle.setAlpha(0.5f);
            tvSubTitle.setAlpha(0.5f);
        } else {
            tvTitle.setAlpha(1f);
            tvSubTitle.setAlpha(1f);
        }

        tvName.setText(item.sourceName);
        // Only isPraise == 1 shows the red icon; any other value shows the plain one.
        if (item.isPraise == 1) {
            ivLike.setImageResource(R.mipmap.like_red);
        } else {
            ivLike.setImageResource(R.mipmap.like);
        }
        // readCount already includes any local increment from onItem; both counts go through
        // APPUtils.formatCount.
        tvLookCount.setText(APPUtils.formatCount(item.readCount));
        tvLikeCount.setText(APPUtils.formatCount(item.praiseCount));


    }

    /**
     * Computed once per adapter from the screen width: a third of it minus 40 pixels. Example:
     * 1080 gives 360 - 40 = 320.
     */
    int cardWidth = APPUtils.getScreenWidth() / 3 - 40;

    /**
     * Passes the activity to SKYRVAdapter, which supplies activity() and biz() to the holders and
     * the load-more listener.
     */
    public DetailLabelAdapter(SKYActivity activity) {
        super(activity);

    }


    @Override
    public void notify(Object event) {
        // The base handling runs first; a null event also triggers the like animation on floating2
        // and the last toggled icon.
        super.notify(event);

        if (event == null) {
            DiscoverTabAdapter.animateScale(floating2, floating);
        }

    }



    /**
     * Stores the tapped icon before the request so a later notify can animate it. isPraise 0 sends
     * praise, any other value cancels; item.isPraise and praiseCount are not changed here.
     */
    public void togglePraise(RecommendModel.Item item, View view) {
        this.floating = view;
        if (item.isPraise == 0) {
            HNAHelper.common(IUserCommon.class).praise(item.id, item.type);
        } else {
            HNAHelper.common(IUserCommon.class).cancelPraise(item.id, item.type);

        }
    }

}
