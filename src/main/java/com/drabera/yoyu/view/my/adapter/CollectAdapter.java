/*
 * Adapts a paginated list of collected items to a RecyclerView, turning each item's showType into
 * one of eight card layouts or an empty placeholder. newViewHolder picks the holder class, and
 * each holder fills its views through the shared static bindCommonViews plus its own image
 * handling. Row taps raise the local read count and open a web page or an article screen,
 * side-area taps open the source page or toggle a like, and long presses open a cancel-collection
 * dialog. togglePraise records the tapped like icon in lastLikeView so that a later null notify
 * can animate it on floatingView, while the load-more footer asks the activity's business object
 * for the next page.
 */
package com.drabera.yoyu.view.my.adapter;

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
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.common.fragment.CancelDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.common.view.FitWidthImageView;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.home.adapter.DiscoverTabAdapter;
import com.drabera.yoyu.view.my.IMyCollectBiz;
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
 * 说明：收藏列表适配器
 */

public class CollectAdapter extends SKYRVAdapter<CollectionModel.Content, SKYHolder> {

    /**
     * The item's showType is used as the view type; newViewHolder maps 1 to 8 to card holders and
     * anything else to NullHolder. Example: showType 3 yields a BigHolder inflated from
     * item_card_big.
     */
    @Override
    public int getCustomViewType(int position) {
        return getItem(position).showType;
    }

    public CollectAdapter(SKYActivity activity) {
        super(activity);
    }

    /**
     * Cover width for the small-image cards, computed once when the adapter is created: a third of
     * the screen width minus 40. Example: on a 1080-wide screen, 1080 / 3 - 40 = 320, and
     * OneHolder and AudioHolder then set the cover height to (int) (320 / 1.33) = 240.
     */
    int cardImageWidth = APPUtils.getScreenWidth() / 3 - 40;

    /**
     * Overlay used for the like animation; it stays null until setFloatingView is called, and
     * notify passes whatever is set at that moment.
     */
    private Floating floatingView;

    public void setFloatingView(Floating floatingView) {
        this.floatingView = floatingView;
    }

    /**
     * Builds the pagination footer. When the footer asks for more, its state is switched to
     * STATE_MORE and the last position is redrawn so the footer shows that state before the next
     * page is requested; without a business object the request is skipped.
     */
    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup it, int viewType) {
        LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(it);
        holder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);
                IMyCollectBiz biz = activity().biz();
                if (biz != null)
                    biz.loadNextData();
            }
        });
        return holder;
    }

    /**
     * Each case inflates a distinct card layout with attachToRoot false, as RecyclerView requires,
     * and wraps it in the matching holder.
     */
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;

        switch (viewType) {
            case 1:
                holder = new OneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_one, parent, false));
                break;
            case 2:
                holder = new ThreeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_three, parent, false));
                break;
            case 3:
                holder = new BigHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_big, parent, false));
                break;
            case 4:
                holder = new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_text, parent, false));
                break;
            case 5:
                holder = new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_theme, parent, false));
                break;
            case 6:
                holder = new SuperBigHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_super_big, parent, false));
                break;
            case 7:
                holder = new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_video, parent, false));
                break;
            case 8:
                holder = new AudioHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_audio, parent, false));
                break;
            // Unknown show types, such as 0, negatives, or 9 and above, fall back to NullHolder,
            // whose bind hides the item instead of failing.
            default:
                holder = new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_null, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Card with one cover in a fixed box, used for showType 1.
     */
    class OneHolder extends SKYHolder {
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
        /**
         * Declared as ConstraintLayout, so item_card_one's constrain_item must be one or binding
         * throws.
         */
        @BindView(R.id.constrain_item)
        ConstraintLayout constrainItem;

        public OneHolder(View itemView) {
            super(itemView);
        }

        /**
         * data is cast without a check, so anything other than a CollectionModel.Content throws
         * ClassCastException; every holder's bindData works the same way.
         */
        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {

            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);

            // Layout params are overwritten on every bind, so a recycled row always gets the
            // cardImageWidth by cardImageWidth / 1.33 box; Glide then center-crops the cover into
            // it.
            sivImg.getLayoutParams().width = cardImageWidth;
            sivImg.getLayoutParams().height = (int) (cardImageWidth / 1.33);
            Glide.with(sivImg.getContext()).load(content.coverPic).asBitmap().centerCrop().into(sivImg);
            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);

        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            // The item is looked up by the holder's current adapter position at tap time, not the
            // one given to bind, so rows that moved since binding act on their current item; a
            // null item ends the tap.
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;
            // ll_left opens the source's subscription page, handing over the avatar and name
            // views; ll_right toggles the like on this item through togglePraise.
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            // The read count is raised locally and the row is re-bound at once, so bindCommonViews
            // shows the new count before the next screen opens.
            content.readCount++;
            notifyItemChanged(getAdapterPosition());
            // Types 7 and 9 open the same discover web view with the product_share text, but only
            // type 7 reports the read through ICommon first; every other type goes to the business
            // object's article screen.
            if (content.type == 7) {
                //相应的文章跳转到H5进行展示，跳转前，点击数加1
                HNAHelper.common(ICommon.class).updateArticleReadCount(content.id, content.type);
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title,
                        HNAHelper.getInstance().getResources().getString(R.string.product_share),
                        content.sourceUrl, content.coverPic, content.isPraise,
                        content.praiseCount, content.isCollect);
            } else if (content.type == 9) {
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, HNAHelper
                        .getInstance().getResources().getString(R.string.product_share), content.sourceUrl,
                        content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else {
                biz(IMyCollectBiz.class).goArticle(content.id, content.type);
            }
        }

        /**
         * Always returns true, so the long press is consumed and no normal click follows.
         */
        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }

    }


    /**
     * Text-only card for showType 4: no cover and no constrainItem field, although its binding
     * still hooks taps and long presses on constrain_item.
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
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {
            // Only the source avatar is loaded here; title, subtitle, name, counts and like state
            // all come from bindCommonViews.
            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);
            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);
        }


        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            content.readCount++;
            notifyItemChanged(getAdapterPosition());

            // This card has no separate type 9 branch, so type 9 falls through to goArticle.
            if (content.type == 7) {
                //相应的文章跳转到H5进行展示，跳转前，点击数加1
                HNAHelper.common(ICommon.class).updateArticleReadCount(content.id, content.type);
                // Share text is default_share when descs is blank, otherwise the title. Example:
                // empty descs with a non-blank title still yields default_share.
                String share = StringUtils.isBlank(content.descs) ?
                        HNAHelper.getInstance().getResources().getString(R.string.default_share) : content.title;
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else {
                biz(IMyCollectBiz.class).goArticle(content.id, content.type);
            }

        }

        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }


    }

    /**
     * Card with three covers taken from multiCoverPics, used for showType 2.
     */
    class ThreeHolder extends SKYHolder {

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
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;


        public ThreeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {

            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);

            // A missing second or third entry of multiCoverPics leaves its slot empty.
            List<String> coverPicList = Arrays.asList(content.multiCoverPics);
            // The first slot reads index 0 unconditionally, so multiCoverPics must be non-null
            // with at least one entry: Arrays.asList throws on a null array and get(0) throws on
            // an empty list.
            Glide.with(sivImg1.getContext()).load(coverPicList.get(0)).asBitmap().centerCrop().into(sivImg1);
            Glide.with(sivImg2.getContext()).load(coverPicList.size() > 1 ? coverPicList.get(1) : null).asBitmap().centerCrop().into(sivImg2);
            Glide.with(sivImg3.getContext()).load(coverPicList.size() > 2 ? coverPicList.get(2) : null).asBitmap().centerCrop().into(sivImg3);

            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);

        }


        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;

            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }


        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            content.readCount++;
            notifyItemChanged(getAdapterPosition());


            // Routing here differs from the other cards: types 5 and 6 go to the article screen,
            // type 9 to the discover web view, and all remaining types report the read and open
            // the share web view, sharing the title or default_share when the title is blank.
            if (content.type == 5 || content.type == 6) {
                biz(IMyCollectBiz.class).goArticle(content.id, content.type);
            } else if (content.type == 9) {
                String share = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else {
                HNAHelper.common(ICommon.class).updateArticleReadCount(content.id, content.type);
                String share = StringUtils.isBlank(content.title) ?
                        HNAHelper.getInstance().getResources().getString(R.string.default_share) : content.title;
                WebViewNewActivity.launchShareWebView(share, content.sourceUrl, content.title, content.shareImgPath,
                        22, content.id, content.isCollect);
            }
        }

        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }


    }

    /**
     * Large-cover card for showType 3 whose cover box follows the item's scale.
     */
    class BigHolder extends SKYHolder {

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
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public BigHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(final CollectionModel.Content content, int position) {

            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);

            // scale picks size and fit: above 1.77 it is clamped to 1.77 with center crop, above 1
            // up to 1.77 it is used as is with fit-XY, and 1 or less becomes 1 with matrix
            // scaling. Example: 2.4 gives 1.77 cropped, 1.5 gives 1.5 with fit-XY, 0.6 gives 1
            // with matrix scaling.
            if (content.scale > 1) {
                if (content.scale > 1.77) {
                    sivImage.setScale(1.77f);
                    sivImage.useCenterCrop();
                } else {
                    sivImage.setScale(content.scale);
                    sivImage.useFitXY();
                }
            } else {
                sivImage.setScale(1f);
                sivImage.useMatrixScale();
            }


            // The cover load is queued on the view's message queue, so it starts after this bind
            // returns and after the scale settings above; content is final so that the runnable
            // can capture it.
            sivImage.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(sivImage.getContext()).load(content.coverPic).asBitmap().into(sivImage);
                }
            });


            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);

        }


        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;

            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }


        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            content.readCount++;
            notifyItemChanged(getAdapterPosition());


            // Same routing as OneHolder, except that the type 7 share text is the title, or
            // default_share when descs is blank.
            if (content.type == 7) {
                //相应的文章跳转到H5进行展示，跳转前，点击数加1
                HNAHelper.common(ICommon.class).updateArticleReadCount(content.id, content.type);
                String share = StringUtils.isBlank(content.descs) ?
                        HNAHelper.getInstance().getResources().getString(R.string.default_share) : content.title;
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else if (content.type == 9) {
                String share = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else {
                biz(IMyCollectBiz.class).goArticle(content.id, content.type);
            }

        }

        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }


    }

    /**
     * Theme card for showType 5; a row tap always leads to the article screen, whatever the item
     * type.
     */
    class ThemeHolder extends SKYHolder {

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
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public ThemeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {

            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);

            // The raw scale is passed on without the clamping BigHolder applies.
            sivImage.setScale(content.scale);
            Glide.with(sivImage.getContext()).load(content.coverPic).asBitmap().centerCrop().into(sivImage);
            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);
            tvName.setText(content.sourceName);
        }


        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;

            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }


        /**
         * Takes no view argument, which is why its binding calls onItem() without one; the count
         * is raised and the row refreshed before navigating, as in the other cards.
         */
        @OnClick(R.id.constrain_item)
        public void onItem() {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            content.readCount++;
            notifyItemChanged(getAdapterPosition());

            biz(IMyCollectBiz.class).goArticle(content.id, content.type);
        }

        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }
    }


    /**
     * Card for showType 6 with one cover; unlike OneHolder, its bind leaves the cover's layout
     * params to the layout and ScaleImageView.
     */
    class SuperBigHolder extends SKYHolder {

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
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public SuperBigHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {

            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);
            Glide.with(sivImage.getContext()).load(content.coverPic).asBitmap().centerCrop().into(sivImage);

            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);
        }


        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }


        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            content.readCount++;
            notifyItemChanged(getAdapterPosition());

            // Routes like BigHolder: type 7 reports the read first, types 7 and 9 open the
            // discover web view, and all others go to the article screen.
            if (content.type == 7) {
                //相应的文章跳转到H5进行展示，跳转前，点击数加1
                HNAHelper.common(ICommon.class).updateArticleReadCount(content.id, content.type);
                String share = StringUtils.isBlank(content.descs) ?
                        HNAHelper.getInstance().getResources().getString(R.string.default_share) : content.title;
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else if (content.type == 9) {
                String share = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else {
                biz(IMyCollectBiz.class).goArticle(content.id, content.type);
            }
        }


    }


    /**
     * Video card for showType 7 that adds a duration label to the common views.
     */
    class VideoHolder extends SKYHolder {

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
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public VideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {

            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);

            Glide.with(sivImage.getContext()).load(content.coverPic).asBitmap().centerCrop().into(sivImage);
            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);
            // The duration label is visible only for a positive mediaLength; its text is set even
            // when it stays hidden.
            if (content.mediaLength > 0) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            tvTime.setText(TimeUtils.formatMinuteSecondCn(content.mediaLength));
        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            content.readCount++;
            notifyItemChanged(getAdapterPosition());
            if (content.type == 7) {
                //相应的文章跳转到H5进行展示，跳转前，点击数加1
                HNAHelper.common(ICommon.class).updateArticleReadCount(content.id, content.type);
                String share = StringUtils.isBlank(content.descs) ?
                        HNAHelper.getInstance().getResources().getString(R.string.default_share) : content.title;
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else if (content.type == 9) {
                String share = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else {
                biz(IMyCollectBiz.class).goArticle(content.id, content.type);
            }
        }


        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }
    }


    /**
     * Audio card for showType 8, with its cover sized like OneHolder.
     */
    class AudioHolder extends SKYHolder {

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
        @BindView(R.id.constrain_item)
        ConstraintLayout constrainItem;

        public AudioHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {

            bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, content);

            // Same fixed box as OneHolder, reapplied on every bind so a recycled row cannot keep
            // another size.
            sivImage.getLayoutParams().width = cardImageWidth;
            sivImage.getLayoutParams().height = (int) (cardImageWidth / 1.33);
            Glide.with(sivImage.getContext()).load(content.coverPic).asBitmap().centerCrop().into(sivImage);
            Glide.with(sivHeader.getContext()).load(content.platformImg).asBitmap().centerCrop().into(sivHeader);

        }

        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null)
                return;
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(content.sourceId, content.sourceName, content.platformImg, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(content, ivLike);
                    break;
                default:
                    break;
            }

        }

        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            final CollectionModel.Content content = getItem(getAdapterPosition());
            if (content == null) return;
            content.readCount++;
            notifyItemChanged(getAdapterPosition());

            // Only type 7 opens a web view here; type 9 and every other type go to the article
            // screen.
            if (content.type == 7) {
                //相应的文章跳转到H5进行展示，跳转前，点击数加1
                HNAHelper.common(ICommon.class).updateArticleReadCount(content.id, content.type);
                String share = StringUtils.isBlank(content.descs) ?
                        HNAHelper.getInstance().getResources().getString(R.string.default_share) : content.title;
                WebViewNewActivity.launchDiscoverWebView(content.id, content.type, content.title, share, content
                        .sourceUrl, content.coverPic, content.isPraise, content.praiseCount, content.isCollect);
            } else {
                biz(IMyCollectBiz.class).goArticle(content.id, content.type);
            }

        }

        @OnLongClick(R.id.constrain_item)
        public boolean onItemLongClick() {
            return showCancelCollectDialog(getAdapterPosition());
        }

    }


    /**
     * Placeholder for unrecognised show types.
     */
    class NullHolder extends SKYHolder {

        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public NullHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            CollectionModel.Content content = (CollectionModel.Content) data;
            bindContent(content, position);
        }

        public void bindContent(CollectionModel.Content content, int position) {
            // Hides constrain_item so nothing of the unknown item is shown; the content is not
            // read at all.
            constrainItem.setVisibility(View.GONE);
        }

    }

    /**
     * 长按弹出取消收藏对话框
     */
    private boolean showCancelCollectDialog(final int position) {
        // The item is fetched once, when the dialog opens, and paired with that position, so the
        // cancel request uses the item and position as they were at the long press.
        final CollectionModel.Content item = getItem(position);
        display(IDialogDisplay.class).showCancelDialog(new CancelDialogFragment.CancelListener() {
            @Override
            public void onSelect(int which) {
                boolean dismiss = false;
                // Choice 1 asks the business object to cancel the collection and closes the
                // dialog; any other choice leaves the dialog open.
                switch (which) {
                    case 1:
                        IMyCollectBiz biz = biz(IMyCollectBiz.class);
                        biz.cancelCollect(item.id, item.type, position);
                        dismiss = true;
                        break;
                    default:
                        dismiss = false;
                        break;
                }
                if (dismiss) {
                    display(IDialogDisplay.class).hideCancelDialog();
                }
            }
        }, HNAHelper.getInstance().getString(R.string.cancel_collect), true);
        // Returning true consumes the long click.
        return true;
    }

    /**
     * 点赞统一处理
     */
    public void togglePraise(final CollectionModel.Content content, View likeView) {
        // The tapped icon is kept for the animation in notify. isPraise 0 sends a praise and any
        // other value cancels it; content.isPraise itself is not changed here.
        lastLikeView = likeView;
        if (content.isPraise == 0)
            HNAHelper.common(IUserCommon.class).praise(content.id, content.type);
        else
            HNAHelper.common(IUserCommon.class).cancelPraise(content.id, content.type);
    }

    /**
     * Shared by all holders: only the most recently tapped like icon is remembered, and it stays
     * null until the first tap.
     */
    View lastLikeView;

    /**
     * After the superclass handling, a null notification plays the like scale animation from
     * lastLikeView on floatingView; non-null data gets only the superclass behaviour.
     */
    @Override
    public void notify(Object data) {
        super.notify(data);
        if (data == null)
            DiscoverTabAdapter.animateScale(floatingView, lastLikeView);
    }

    /**
     * Static helper that every card holder calls to fill the title, subtitle, source name, like
     * icon and both counters. A null content returns at once, leaving whatever a recycled row
     * showed before.
     */
    public static void bindCommonViews(final TextView tvTitle, final TextView tvSubTitle, TextView tvName, ImageView ivLike, TextView tvLookCount, TextView tvLikeCount, final CollectionModel.Content content) {

        if (content == null) return;

        // Type 7 items get a one-line title, every other type two lines.
        if (content.type == 7) {
            tvTitle.setMaxLines(1);
        } else {
            tvTitle.setMaxLines(2);
        }

        // Default subtitle visibility: shown for showType 3 with type 7, or for any showType 4,
        // otherwise gone; for type 7 the price block below overrides this.
        if ((content.showType == 3 && content.type == 7) || content.showType == 4) {
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        // A blank title, whether null, empty or whitespace, hides the title view, but its text is
        // still set below.
        if (StringUtils.isBlank(content.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(content.title);

        // After 100 ms, once the title has been laid out, the subtitle gets the lines the title
        // leaves: 1 title line gives 3, 2 lines give 2, and any other count gives 1.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                int lines = tvTitle.getLineCount();
                if (lines == 1) {
                    tvSubTitle.setMaxLines(3);
                } else if (lines == 2) {
                    tvSubTitle.setMaxLines(2);
                } else {
                    tvSubTitle.setMaxLines(1);
                }
            }
        }, 100);

        if (content.type == 7) {
            // String.valueOf of the price is never blank, so only price != 0 decides. A non-zero
            // price shows the subtitle as the price, then 元, then '/' and the unit when priceUnit
            // is not blank, in R.color.rad; zero hides it.
            if (!StringUtils.isBlank(String.valueOf(content.price)) && content.price != 0) {
                tvSubTitle.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append(content.price).append("元");
                if (!StringUtils.isBlank(content.priceUnit))
                    builder.append("/").append(content.priceUnit);
                tvSubTitle.setText(builder.toString());
                tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(), R.color.rad));
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

        } else {
            // The text colour is reset here because a recycled row may still carry the type 7
            // price colour; visibility stays as chosen above.
            tvSubTitle.setText(content.descs);
            tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(), R.color.font_black_5));
        }
        tvName.setText(content.sourceName);

        // Only isPraise 1 shows the filled icon, while togglePraise treats any non-zero value as
        // liked, so other values appear unliked but cancel on tap.
        if (content.isPraise == 1) {
            ivLike.setImageResource(R.mipmap.like_red);
        } else {
            ivLike.setImageResource(R.mipmap.like);
        }
        // Counts go through APPUtils.formatCount, so the readCount raised in onItem shows up once
        // the row is re-bound.
        tvLookCount.setText(APPUtils.formatCount(content.readCount));
        tvLikeCount.setText(APPUtils.formatCount(content.praiseCount));
    }

}
