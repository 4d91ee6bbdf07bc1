/*
 * Feeds a search result list in which each row is a SearchModel whose numeric type picks an inner
 * holder class and its layout. Each holder binds one part of the model (a content card in tab, a
 * source, a subscription, a title or keyword row, or a cover-and-title row) and handles that row's
 * taps. Card rows share binding and item opening with DiscoverTabAdapter, and their praise taps go
 * through togglePraise, which records the tapped like icon so that a later notify with a null
 * payload can animate it with the Floating given to setFloating. The keyword from setKeyword is
 * read by the keyword row, by title highlighting and by title-row launches, so it must be set
 * before those rows bind or are tapped. The load-more footer asks ISearchBiz for the next page.
 */
package com.drabera.yoyu.view.search.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.view.FitWidthImageView;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.adapter.DiscoverTabAdapter;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;
import com.drabera.yoyu.view.search.AllSearchActivity;
import com.drabera.yoyu.view.search.ContentSearchActivity;
import com.drabera.yoyu.view.search.ISearchBiz;
import com.drabera.yoyu.view.search.SourceSearchActivity;
import com.drabera.yoyu.view.search.SubscribeSearchActivity;
import com.drabera.yoyu.view.search.UserCollectionActivity;
import com.drabera.yoyu.view.search.UserSubscribeActivity;
import com.drabera.yoyu.view.search.model.SearchModel;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ufreedom.floatingview.Floating;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * Items are SearchModel rows. Every holder reads its row through getItem of this adapter, so the
 * holders only work as inner classes bound to this instance.
 */
public class SearchAdapter extends SKYRVAdapter<SearchModel, SKYHolder> {
    /**
     * Stays null until setFloating is called. It is read only by notify, which hands it to the
     * shared scale animation together with clickedView.
     */
    private Floating floating;
    /**
     * Package-visible search text that is null until setKeyword runs. SearchHolder shows it, the
     * cover-and-title holders highlight it inside titles, and TitleHolder passes it to the screen
     * it opens.
     */
    String keyword;
    /**
     * Computed once, when the adapter is built, from the screen width. For example, a 1080-pixel
     * screen gives 1080 / 3 - 40 = 320 px. OneHolder and AudioHolder size their thumbnails with
     * it.
     */
    int imageWidth = APPUtils.getScreenWidth() / 3 - 40;
    /**
     * The like icon passed to the most recent togglePraise call. It stays set after the animation
     * and is replaced only by the next praise tap.
     */
    View clickedView;
    /**
     * Must be called before a praise result arrives, or notify passes a null Floating to the
     * animation helper.
     */
    public void setFloating(Floating floating) {
        this.floating = floating;
    }

    /**
     * Only forwards the activity to SKYRVAdapter. The keyword and floating are supplied afterwards
     * through their setters.
     */
    public SearchAdapter(SKYActivity act) {
        super(act);

    }

    /**
     * Only stores the text. Rows that are already bound keep their old highlighting and label
     * until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns the model's type code unchanged, so each code used here must have a matching case in
     * newViewHolder.
     */
    @Override
    public int getCustomViewType(int position) {
        SearchModel model = getItem(position);
        return model.type;
    }

    /**
     * Builds the footer row. Its listener runs each time the footer asks for more data.
     */
    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int loadMoreLayout) {
        LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(parent);
        holder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sets the footer to its "loading more" state and redraws the last position, which
                // holds the footer, before requesting data. This way the indicator shows while
                // ISearchBiz fetches the next page.
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);
                biz(ISearchBiz.class).loadNextData();
            }
        });
        return holder;
    }

    /**
     * Maps each type code from getCustomViewType to a layout and holder class. A code with no case
     * leaves holder null, and that null is what gets returned.
     */
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        View view;
        switch (viewType) {
            case 16:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_source, parent, false);
                holder = new SourceHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_subscription, parent, false);
                holder = new SubscriptionHolder(view);
                break;
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_subscription_create, parent, false);
                holder = new SubscriptionCreateHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_title, parent, false);
                holder = new TitleHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_search, parent, false);
                holder = new SearchHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_pan, parent, false);
                holder = new PanHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_pan_commodity, parent, false);
                holder = new PanCommondityHolder(view);
                break;
            // Codes 6 and 7 fall through to the same single-image card layout and OneHolder.
            case 6:
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_one, parent, false);
                holder = new OneHolder(view);
                break;
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_three, parent, false);
                holder = new ThreeHolder(view);
                break;
            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_big, parent, false);
                holder = new BigHolder(view);
                break;
            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_super_big, parent, false);
                holder = new SuperBigHolder(view);
                break;
            case 15:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_text, parent, false);
                holder = new TextHolder(view);
                break;
            case 18:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_audio, parent, false);
                holder = new AudioHolder(view);
                break;
            case 17:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_video, parent, false);
                holder = new VideoHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_theme, parent, false);
                holder = new ThemeHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Lets the base class handle the payload first. A null payload then starts the scale animation
     * on the like icon saved by togglePraise, so that call has to come before the notification for
     * the right view to animate.
     */
    @Override
    public void notify(Object payload) {
        super.notify(payload);
        if (payload == null) {
            DiscoverTabAdapter.animateScale(floating, clickedView);
        }
    }

    /**
     * Card with one thumbnail beside the text. Code 6 and code 7 rows both use it.
     */
    class OneHolder extends SKYHolder {
        @BindView(R.id.siv_img)
        ScaleImageView sivImg;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.constrain_item)
        ConstraintLayout constrainItem;
        @BindView(R.id.siv_header)
        ImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;

        public OneHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Fills the shared title, subtitle, name, like and count views through DiscoverTabAdapter,
         * then sizes and loads the thumbnail and the source avatar. It reads model.tab directly,
         * so card rows are expected to carry a tab.
         */
        public void bindItem(final SearchModel model, int position) {
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model.tab);
            // Sets a fixed 4:3 size on every bind. With imageWidth 320 the height is (int) (320 /
            // 1.33) = 240, so recycled rows never keep a size from another item.
            sivImg.getLayoutParams().width = imageWidth;
            sivImg.getLayoutParams().height = (int) (imageWidth / 1.33);
            Glide.with(sivImg.getContext())
                    .load(model.tab.imageUrl)
                    .asBitmap().centerCrop()
                    .into(sivImg);
            Glide.with(sivHeader.getContext())
                    .load(model.tab.sourceAvatarUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(sivHeader);

        }

        /**
         * Fetches the row again by its current adapter position instead of keeping the bound
         * model. A click after the list has shifted therefore acts on the item now shown.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            // If the row has no card data, the tap does nothing.
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    // The left area opens the source's detail page, passing the avatar and name
                    // views to the launch call.
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    // The right area flips the like state and records ivLike for the animation in
                    // notify.
                    togglePraise(tab,ivLike);
                    break;
            }
        }

        /**
         * A tap anywhere on the card opens it through the shared DiscoverTabAdapter logic.
         */
        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            // Passes the row position and this adapter so the shared code can refer back to this
            // list. The trailing argument is always 0 here.
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Card with three thumbnails, loaded from imageUrl, imageUrl2 and imageUrl3 in that order.
     */
    class ThreeHolder extends SKYHolder {
        @BindView(R.id.siv_img1)
        ScaleImageView sivImg1;
        @BindView(R.id.siv_img2)
        ScaleImageView sivImg2;
        @BindView(R.id.siv_img3)
        ScaleImageView sivImg3;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sivHeader)
        ImageView sivHeader;
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public ThreeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Unlike OneHolder, it sets no explicit size, so each image keeps the size from its
         * layout.
         */
        public void bindItem(final SearchModel model, int position) {
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model.tab);
            Glide.with(sivImg1.getContext())
                    .load(model.tab.imageUrl)
                    .asBitmap().centerCrop()
                    .into(sivImg1);
            Glide.with(sivImg2.getContext())
                    .load(model.tab.imageUrl2)
                    .asBitmap().centerCrop()
                    .into(sivImg2);
            Glide.with(sivImg3.getContext())
                    .load(model.tab.imageUrl3)
                    .asBitmap().centerCrop()
                    .into(sivImg3);
            Glide.with(sivHeader.getContext())
                    .load(model.tab.sourceAvatarUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(sivHeader);

        }

        /**
         * Same left and right split as the other cards: the source page on the left, the praise
         * toggle on the right.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(tab,ivLike);
                    break;
            }
        }

        /**
         * Opens the card through DiscoverTabAdapter. It returns early when the row has no tab.
         */
        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Large single-image card whose image height follows the content's aspect value, clamped to a
     * range.
     */
    class BigHolder extends SKYHolder {
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sivHeader)
        ImageView sivHeader;
        @BindView(R.id.sivImage)
        FitWidthImageView sivImage;
        @BindView(R.id.flContent)
        FrameLayout flContent;
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;


        public BigHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Keeps the card data in a local final so the posted Runnable below can load its image.
         */
        public void bindItem(final SearchModel searchModel, int position) {
            final DiscoverTabModel model = searchModel.tab;
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model);
            // The frame is shown only when the title is not blank, as on the discover cards.
            flContent.setVisibility(StringUtils.isBlank(model.title) ? View.GONE : View.VISIBLE);
            // Chooses the scale and fit mode from imageScale. For example, 2.0 is clamped to 1.77
            // with center crop, 1.5 is kept with fit-XY, and 0.8 or less falls back to 1 with
            // matrix scaling.
            if (model.imageScale > 1) {
                if (model.imageScale > 1.77) {
                    sivImage.setScale(1.77f);
                    sivImage.useCenterCrop();
                } else {
                    sivImage.setScale(model.imageScale);
                    sivImage.useFitXY();
                }
            } else {
                sivImage.setScale(1);
                sivImage.useMatrixScale();
            }
            // Queues the image load on the view's message queue instead of loading at once. It
            // then runs after this bind and the layout pass it triggers, when the new scale has
            // been applied.
            sivImage.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(sivImage.getContext())
                            .load(model.imageUrl)
                            .asBitmap()
                            .into(sivImage);
                }
            });
            Glide.with(sivHeader.getContext())
                    .load(model.sourceAvatarUrl)
                    .asBitmap().centerCrop()
                    .into(sivHeader);

        }

        /**
         * Tap handling matches the other cards. A null tab makes it a no-op.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(tab, ivLike);
                    break;
            }
        }

        /**
         * Opens the tapped card through DiscoverTabAdapter.
         */
        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Extra-large card whose ScaleImageView takes imageScale as given, with no clamping.
     */
    class SuperBigHolder extends SKYHolder {
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sivHeader)
        ImageView sivHeader;
        @BindView(R.id.sivImage)
        ScaleImageView sivImage;
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public SuperBigHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        public void bindItem(final SearchModel model, int position) {
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model.tab);
            // The raw imageScale goes straight to the view, unlike BigHolder, which limits it to
            // the 1 to 1.77 range.
            sivImage.setScale(model.tab.imageScale);
            // Posted like in BigHolder, so the fitCenter load runs after the new scale is laid
            // out.
            sivImage.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(sivImage.getContext())
                            .load(model.tab.imageUrl)
                            .asBitmap()
                            .fitCenter()
                            .into(sivImage);
                }
            });
            Glide.with(sivHeader.getContext())
                    .load(model.tab.sourceAvatarUrl)
                    .asBitmap().centerCrop()
                    .into(sivHeader);

        }

        /**
         * Same left and right handling as the other card holders.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(tab, ivLike);
                    break;
            }
        }

        /**
         * Opens the card through the shared helper.
         */
        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Text-only card: it has a source avatar but no content image.
     */
    class TextHolder extends SKYHolder {
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sivHeader)
        ImageView sivHeader;

        public TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        public void bindItem(final SearchModel model, int position) {
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model.tab);
            // Runs after bindCommonViews on purpose, so the subtitle is always shown here whatever
            // visibility the shared binding gave it.
            tvSubTitle.setVisibility(View.VISIBLE);
            Glide.with(sivHeader.getContext())
                    .load(model.tab.sourceAvatarUrl)
                    .asBitmap().centerCrop()
                    .into(sivHeader);

        }

        /**
         * Source page on the left, praise toggle on the right, each after the null-tab check.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:

                    togglePraise(tab, ivLike);
                    break;
            }
        }

        /**
         * Declared without a View parameter, which ButterKnife accepts for click bindings. It
         * opens the card like the other holders.
         */
        @OnClick(R.id.constrain_item)
        public void onItem() {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Card for audio content. It shows a thumbnail and a duration label.
     */
    class AudioHolder extends SKYHolder {

        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sivHeader)
        ImageView sivHeader;
        @BindView(R.id.sivImage)
        ScaleImageView sivImage;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.constrain_item)
        ConstraintLayout constrainItem;

        public AudioHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Binds the shared views, then a 4:3 thumbnail sized from imageWidth like OneHolder, then
         * the avatar and the duration.
         */
        public void bindItem(final SearchModel model, int position) {
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model.tab);
            sivImage.getLayoutParams().width = imageWidth;
            sivImage.getLayoutParams().height = (int) (imageWidth / 1.33);
            Glide.with(sivImage.getContext())
                    .load(model.tab.imageUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(sivImage);
            Glide.with(sivHeader.getContext())
                    .load(model.tab.sourceAvatarUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(sivHeader);
            // The duration label shows only for a positive duration. A zero or negative value
            // hides it.
            if (model.tab.duration > 0) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            // The label text is set even when it is hidden, so a recycled row never shows stale
            // text when it becomes visible.
            tvTime.setText(TimeUtils.formatMinuteSecondCn(model.tab.duration));

        }

        /**
         * Same left and right click routing as the other cards.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(tab, ivLike);
                    break;
            }
        }

        /**
         * Opens the audio card through DiscoverTabAdapter.
         */
        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Card for video content. It has a center-cropped cover and a duration label.
     */
    class VideoHolder extends SKYHolder {
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sivHeader)
        ImageView sivHeader;
        @BindView(R.id.sivImage)
        ImageView sivImage;
        @BindView(R.id.flContent)
        FrameLayout flContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public VideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Binds the shared views, toggles the title frame, loads the cover and avatar, then sets
         * the duration.
         */
        public void bindItem(final SearchModel model, int position) {
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model.tab);
            // The frame is shown only when the title is not blank, as on the discover cards.
            flContent.setVisibility(StringUtils.isBlank(model.tab.title) ? View.GONE : View.VISIBLE);
            Glide.with(sivImage.getContext())
                    .load(model.tab.imageUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(sivImage);
            Glide.with(sivHeader.getContext())
                    .load(model.tab.sourceAvatarUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(sivHeader);
            // Same duration rule as AudioHolder: the label is visible only when duration is
            // greater than zero.
            if (model.tab.duration > 0) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            tvTime.setText(TimeUtils.formatMinuteSecondCn(model.tab.duration));

        }

        /**
         * Tap routing matches the other cards.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(tab, ivLike);
                    break;
            }
        }

        /**
         * Opens the video card through the shared helper.
         */
        @OnClick(R.id.constrain_item)
        public void onItem(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Theme card. Its header shows the app launcher icon instead of a source avatar.
     */
    class ThemeHolder extends SKYHolder {

        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sivHeader)
        ImageView sivHeader;
        @BindView(R.id.sivImage)
        ScaleImageView sivImage;
        @BindView(R.id.constrain_item)
        LinearLayout constrainItem;

        public ThemeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        public void bindItem(final SearchModel model, int position) {
            DiscoverTabAdapter.bindCommonViews(tvTitle, tvSubTitle, tvName, ivLike, tvLookCount, tvLikeCount, model.tab);
            // Applies imageScale unclamped, as in SuperBigHolder, but loads the image at once with
            // center crop instead of posting.
            sivImage.setScale(model.tab.imageScale);
            Glide.with(sivImage.getContext())
                    .load(model.tab.imageUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(sivImage);
            // Loads a bundled resource rather than a URL, so this row's header never depends on
            // sourceAvatarUrl.
            Glide.with(sivHeader.getContext())
                    .load(R.mipmap.ic_launcher)
                    .asBitmap()
                    .centerCrop()
                    .into(sivHeader);

        }

        /**
         * Even with the launcher-icon header, the left tap still opens the source from the card's
         * source fields.
         */
        @OnClick({R.id.ll_left, R.id.ll_right})
        public void onViewClicked(View view) {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_left:
                    SubscribeDetailActivity.launch(tab.sourceId, tab.sourceName, tab.sourceAvatarUrl, sivHeader, tvName);
                    break;
                case R.id.ll_right:
                    togglePraise(tab,ivLike);
                    break;
            }
        }

        /**
         * No-argument click handler that opens the theme card.
         */
        @OnClick(R.id.constrain_item)
        public void onItem() {
            SearchModel model = getItem(getAdapterPosition());
            final DiscoverTabModel tab = model.tab;
            if (tab == null) {
                return;
            }
            DiscoverTabAdapter.openItem(tab, getAdapterPosition(), SearchAdapter.this, 0);
        }
    }

    /**
     * Shared by every card holder. It saves the icon for the animation in notify, then asks the
     * user-common service to praise or unpraise the item by id and content type.
     */
    public void togglePraise(DiscoverTabModel tab, View view) {
        this.clickedView = view;
        // A praiseState of 0 is treated as not yet praised and sends praise. Any other value sends
        // cancelPraise.
        if (tab.praiseState == 0) {
            HNAHelper.common(IUserCommon.class).praise(tab.id, tab.contentType);
        }else{
            HNAHelper.common(IUserCommon.class).cancelPraise(tab.id, tab.contentType);
        }
    }

    /**
     * Row for a content source, with an icon, a name and a follow button whose look follows the
     * verified flag.
     */
    public class SourceHolder extends SKYHolder {
        @BindView(R.id.constrain_item)
        ConstraintLayout constrainItem;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.line)
        View line;

        public SourceHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Tapping the icon card or the name opens the source's detail page, passing those two
         * views to the launch call.
         */
        @OnClick({R.id.cardView, R.id.tv_name})
        public void onViewClicked() {
            final SearchModel.Source source = getItem(getAdapterPosition()).source;
            if (source == null) {
                return;
            }
            SubscribeDetailActivity.launch(source.sourceId,source.sourceName,source.sourceIcon,cardView,tvName);
        }

        /**
         * The position-based margin and divider rules below use getAdapterPosition, not the
         * position argument.
         */
        public void bindItem(final SearchModel model, int position) {
            // Only the first row gets a top margin. Every other row resets it to zero, so a
            // recycled holder does not keep a margin from position 0.
            if (getAdapterPosition() == 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) constrainItem.getLayoutParams();
                params.setMargins(0, constrainItem.getResources().getDimensionPixelOffset(R.dimen.margin_top), 0, 0);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) constrainItem.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
            }
            Glide.with(ivIcon.getContext())
                    .load(model.source.sourceIcon)
                    .into(ivIcon);
            tvName.setText(model.source.sourceName);
            // verified decides both the button style and, in onViewClick, whether a tap follows or
            // unfollows.
            if (model.source.verified) {
                tvSubscribe.setTextColor(ContextCompat.getColor(tvSubscribe.getContext(),R.color.font_black_3));
                tvSubscribe.setText(R.string.search_has_attention);
                tvSubscribe.setBackgroundResource(R.drawable.shape_bg_edit_stoke_line);
            } else {
                tvSubscribe.setTextColor(ContextCompat.getColor(tvSubscribe.getContext(),R.color.font_black_8));
                tvSubscribe.setText(R.string.search_attention);
                tvSubscribe.setBackgroundResource(R.drawable.shape_bg_edit_stoke_black);
            }
            // Hides the divider on the row just before the last adapter position. For example,
            // with 6 items the row at index 4 has no line.
            if (getAdapterPosition() == getItemCount() - 2) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Calls cancelAttention when verified is set and attention when it is not. The row's look
         * changes only when it is rebound.
         */
        @OnClick(R.id.tv_subscribe)
        public void onViewClick() {
            final SearchModel.Source source = getItem(getAdapterPosition()).source;
            if (source == null) {
                return;
            }
            if (source.verified) {
                HNAHelper.common(IUserCommon.class).cancelAttention(source.sourceId,source.sourceName);
            } else {
                HNAHelper.common(IUserCommon.class).attention(source.sourceId,source.sourceName);

            }
        }
    }

    /**
     * Row that repeats the current keyword and offers a search across all categories.
     */
    public class SearchHolder extends SKYHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public SearchHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Ignores the model and shows the adapter-wide keyword, so it reflects whatever setKeyword
         * last stored.
         */
        public void bindItem(SearchModel model, int position) {
            tvContent.setText(keyword);
        }

        /**
         * Starts the all-category search with the current keyword.
         */
        @OnClick(R.id.tv_content)
        public void onViewClicked() {
            AllSearchActivity.startSearch(keyword);
        }
    }

    /**
     * Row with a cover image and a title in which the first match of the keyword is colored.
     */
    public class PanHolder extends SKYHolder {
        @BindView(R.id.sivImg)
        ImageView sivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivSave)
        ImageView ivSave;

        public PanHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Loads the cover, then replaces the plain title with a spannable copy that carries the
         * highlight.
         */
        public void bindItem(SearchModel model, int position) {
            Glide.with(sivImg.getContext())
                    .load(model.cover)
                    .asBitmap()
                    .centerCrop()
                    .into(sivImg);
            tvTitle.setText(model.title);
            // Finds only the first match. For a title "summer news" and keyword "news", start is 7
            // and end is 11, so characters 7 to 10 are colored.
            int start = model.title.indexOf(keyword);
            int end = (keyword.length() + start);
            SpannableStringBuilder spannable = new SpannableStringBuilder(model.title);
            // When the keyword is not in the title, start is -1 and the title is shown without
            // color.
            if (start >= 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(tvTitle.getContext(), R.color.orange));
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvTitle.setText(spannable);
            // The save icon shows only when model.position equals 1.
            ivSave.setVisibility(model.position == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * Opens the article viewer for this row's id and count with 0 as the last argument. A null
         * row does nothing.
         */
        @OnClick(R.id.constrain_item)
        public void onViewClicked() {
            SearchModel model = getItem(getAdapterPosition());
            if (model != null) {
                ArticleVPActivity.launchSingle(model.id,model.count,0);
            }
        }
    }

    /**
     * Goods row: cover, highlighted title, a price-like text line and a save marker.
     */
    public class PanCommondityHolder extends SKYHolder {

        @BindView(R.id.sivImg)
        ImageView sivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.ivSave)
        ImageView ivSave;

        public PanCommondityHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        public void bindItem(SearchModel model, int position) {
            Glide.with(sivImg.getContext())
                    .load(model.cover)
                    .asBitmap()
                    .centerCrop()
                    .into(sivImg);
            tvTitle.setText(model.title);
            //单独处理高亮
            int start = model.title.indexOf(keyword);
            int end = (keyword.length() + start);
            SpannableStringBuilder spannable = new SpannableStringBuilder(model.title);
            if (start >= 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(tvTitle.getContext(), R.color.orange));
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvTitle.setText(spannable);
            // The second text line is filled from model.url.
            tvMoney.setText(model.url);
            ivSave.setVisibility(model.position == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * Tapping the image or the title opens the web view, passing the id, count, title,
         * subtitle, keyword, summary, total, page and position of the row.
         */
        @OnClick({R.id.sivImg,R.id.tvTitle})
        public void onViewClicked() {
            SearchModel model = getItem(getAdapterPosition());
            if (model != null) {
                // Uses the default share text whenever the subtitle is null, empty or whitespace
                // only.
                String subTitle = StringUtils.isNotBlank(model.subtitle)?model.subtitle:HNAHelper.getInstance().getResources().getString(R.string.default_share);
                WebViewNewActivity.launchDiscoverWebView(model.id,model.count,model.title,subTitle,model.keyword,model.summary,model.total,model.page,model.position);
            }
        }
    }

    /**
     * Section heading row. Tapping it opens the full search screen for that section.
     */
    public class TitleHolder extends SKYHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Shows the row's own title, not the keyword.
         */
        public void bindItem(SearchModel model, int position) {
            tvTitle.setText(model.title);
        }

        @OnClick(R.id.tv_title)
        public void onViewClicked() {
            SearchModel model = getItem(getAdapterPosition());
            if (model == null) {
                return;
            }
            // Picks the target screen from model.kind and passes the current keyword. For kinds 5,
            // 6 and 7 it also passes a matching hint string and the same number. Any other kind
            // makes the tap do nothing.
            switch (model.kind) {
                case 11:
                    //我的收藏
                    UserCollectionActivity.start(keyword);
                    break;
                case 10:
                    //我的订阅
                    UserSubscribeActivity.start(keyword);
                    break;
                case 2:
                    //订阅搜索
                    SubscribeSearchActivity.start(keyword);
                    break;
                case 19:
                    //订阅源
                    SourceSearchActivity.launchWithValue(keyword);
                    break;
                case 5:
                    //主题搜索
                    ContentSearchActivity.startContentSearch(R.string.hint_theme, keyword, 5);
                    break;
                case 6:
                    //文章搜索
                    ContentSearchActivity.startContentSearch(R.string.hint_article, keyword, 6);
                    break;
                case 7:
                    //商品搜索
                    ContentSearchActivity.startContentSearch(R.string.hint_commodity, keyword, 7);
                    break;

            }
        }
    }

    /**
     * Subscription row: a cover or letter icon, name, article and subscriber counts, and a
     * subscribe toggle.
     */
    public class SubscriptionHolder extends SKYHolder {
        @BindView(R.id.ivHeader)
        RoundedImageView ivHeader;
        @BindView(R.id.tvIconName)
        TextView tvIconName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.tvUpdate)
        TextView tvUpdate;
        @BindView(R.id.tvArticleCount)
        TextView tvArticleCount;
        @BindView(R.id.tvSubscribeCount)
        TextView tvSubscribeCount;
        @BindView(R.id.ivSubscribe)
        ImageView ivSubscribe;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        public SubscriptionHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        public void bindItem(SearchModel model, int position) {
            // Same first-row top margin rule as SourceHolder, reset to zero on every other row so
            // recycled views stay aligned.
            if (getAdapterPosition() == 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
                params.setMargins(0, itemLayout.getResources().getDimensionPixelOffset(R.dimen.margin_top), 0, 0);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
            }
            // With no cover, the row shows a letter icon instead of the image view.
            if (StringUtils.isBlank(model.subscribe.subscribeCover)){
                tvIconName.setVisibility(View.VISIBLE);
                ivHeader.setVisibility(View.GONE);
                // Takes the first character of subscribeName, so the name needs at least one
                // character.
                String name = model.subscribe.subscribeName.substring(0,1);
                tvIconName.setText(name);
                // Tints the letter background with the subscription's color string, or a fixed
                // gray when it is blank. The cast requires the background to be a GradientDrawable
                // shape, and Color.parseColor throws IllegalArgumentException for a string it
                // cannot parse.
                if (StringUtils.isNotBlank(model.subscribe.color)) {
                    GradientDrawable drawable = (GradientDrawable) tvIconName.getBackground();
                    drawable.setColor(Color.parseColor(model.subscribe.color));
                } else {
                    GradientDrawable drawable = (GradientDrawable) tvIconName.getBackground();
                    drawable.setColor(Color.parseColor("#e1e3e6"));
                }
            }else{
                tvIconName.setVisibility(View.GONE);
                ivHeader.setVisibility(View.VISIBLE);
                Glide.with(ivHeader.getContext())
                        .load(model.subscribe.subscribeCover)
                        .asBitmap()
                        .centerCrop()
                        .into(ivHeader);
            }

            tvTitle.setText(model.subscribe.subscribeName);
            // When updateCount is nonzero, the update text becomes that number followed by a
            // suffix, for example 3 gives "3条更新".
            if (model.subscribe.updateCount == 0) {
                tvPoint.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.GONE);
            } else {
                tvPoint.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.GONE);
                tvUpdate.setText(model.subscribe.updateCount + "条更新");
            }
            // The counts are joined with fixed Chinese suffixes. For example, subscribeCount 12
            // shows as "12篇文章" and subscribeTotal 40 shows as "40人订阅".
            tvArticleCount.setText(model.subscribe.subscribeCount + "篇文章");
            tvSubscribeCount.setText(model.subscribe.subscribeTotal + "人订阅");
            // The toggle icon reflects subscribed: the off image when false, the on image when
            // true.
            if (!model.subscribe.subscribed) {
                ivSubscribe.setBackgroundResource(R.mipmap.ic_subscibe_off);
            } else {
                ivSubscribe.setBackgroundResource(R.mipmap.ic_subscibe_on);
            }

            // Hides the divider only on the last adapter position. SourceHolder instead checks
            // itemCount - 2.
            if (getAdapterPosition() == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);

            }
        }

        /**
         * Tapping the row opens the label list, and tapping the icon subscribes or unsubscribes. A
         * null row does nothing.
         */
        @OnClick({R.id.item_layout,R.id.iv_subscribe})
        public void onViewClick(View view) {
            SearchModel model = getItem(getAdapterPosition());
            if (model == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_layout:
                    // Sends 0 when not subscribed and 1 when subscribed, along with the id, the
                    // name and the row layout for the animated launch.
                    DetailLabelListActivity.startWithAnimation(!model.subscribe.subscribed ? 0 : 1,model.subscribe.subscribeId,model.subscribe.subscribeName,itemLayout,0);
                    break;
                case R.id.iv_subscribe:
                    // Not yet subscribed adds the subscription with 0 as the last argument.
                    // Already subscribed cancels it by id with 3.
                    if (!model.subscribe.subscribed) {
                        HNAHelper.common(IUserCommon.class).addSubscribe(model.subscribe.subscribeId, model.subscribe.subscribeName, 0);
                    } else {
                        HNAHelper.common(IUserCommon.class).cancelSubscribe(model.subscribe.subscribeId, 3);
                    }
                    break;
            }

        }
    }

    /**
     * Row that offers a subscription matching the search, which may not exist yet, with one
     * subscribe toggle.
     */
    public class SubscriptionCreateHolder extends SKYHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivSubImg)
        ImageView ivSubImg;
        @BindView(R.id.line)
        View line;

        public SubscriptionCreateHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((SearchModel) data, position);
        }

        /**
         * Shows the name and the on or off icon from subscribed, and hides the divider on the last
         * adapter position.
         */
        public void bindItem(SearchModel model, int position) {
            tvTitle.setText(model.subscribe.subscribeName);
            if (!model.subscribe.subscribed) {
                ivSubImg.setBackgroundResource(R.mipmap.ic_subscibe_off);
            } else {
                ivSubImg.setBackgroundResource(R.mipmap.ic_subscibe_on);
            }
            if (getAdapterPosition() == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Reads the row again at tap time. Unlike the other handlers, it has no null check on the
         * model.
         */
        @OnClick(R.id.ivSubImg)
        public void onViewClick() {
            SearchModel model = getItem(getAdapterPosition());
            // Subscribed rows are cancelled by id with 3. Otherwise a new subscription is created
            // from the name and the row's current position.
            if (model.subscribe.subscribed) {
                HNAHelper.common(IUserCommon.class).cancelSubscribe(model.subscribe.subscribeId, 3);
            } else {
                // 去创建订阅
                HNAHelper.common(IUserCommon.class).createSubscribe(model.subscribe.subscribeName, getAdapterPosition());
            }
        }
    }


}
