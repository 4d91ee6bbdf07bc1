/*
 * Shows one article as a RecyclerView list of ArticleModel rows. Each row's articleType picks a
 * layout and holder: header, images, marked-up text, tags, product cards, feedback, comments,
 * recommendations, titles, and video or audio players. newViewHolder builds holders by type, and
 * bindData fills each one from its row. Click handlers read their row back by getAdapterPosition
 * at tap time and then call business interfaces obtained through biz or HNAHelper, or start
 * activities. Playback state for media rows is kept per ArticleModel, so the video and audio
 * holders, which receive this adapter as their PlayerStateManager, can save and restore it.
 */
package com.drabera.yoyu.view.article.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.common.fragment.ReplayDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.common.view.CustomFontTextView;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.AudioHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.VideoHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlaybackInfo;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlayerStateManager;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.article.CommentDetailActivity;
import com.drabera.yoyu.view.article.IArticleBiz;
import com.drabera.yoyu.view.article.IArticleVPBiz;
import com.drabera.yoyu.view.article.link.LinkSpan;
import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.login.LoginAfterState;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.ISubscribeDetailBiz;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Adapter over ArticleModel rows. It is also the PlayerStateManager for the holders created for
 * types 9 and 10, which receive it through setAdapter.
 */
public class ArticleAdapter extends SKYRVAdapter<ArticleModel, SKYHolder> implements PlayerStateManager {

    /**
     * Playback state is keyed by the row's ArticleModel object rather than by position, so it
     * follows an item when rows shift. Lookups rely on ArticleModel's equals and hashCode, and
     * this class never removes entries.
     */
    final private Map<ArticleModel, PlaybackInfo> playbackInfos = new HashMap<>();


    @Override
    public void savePlaybackInfo(@IntRange(from = -1L) int position, @NonNull PlaybackInfo info) {
        // Position -1, the NO_POSITION value the annotation allows, is ignored, so a holder that
        // is no longer attached to a row saves nothing.
        if (position >= 0) {
            playbackInfos.put(getItem(position), info);
        }
    }

    @NonNull
    @Override
    public PlaybackInfo getPlaybackInfo(@IntRange(from = -1L) int position) {
        // A negative position yields no item, and the method then returns a fresh PlaybackInfo
        // that is not stored.
        ArticleModel item = position >= 0 ? getItem(position) : null;
        PlaybackInfo playbackInfo = new PlaybackInfo();
        if (item != null) {
            // For a real item it returns the stored info. On the first request it creates and
            // stores an empty one, so a later save and read refer to the same entry.
            playbackInfo = playbackInfos.get(item);
            if (playbackInfo == null) {
                playbackInfo = new PlaybackInfo();
                playbackInfos.put(item, playbackInfo);
            }
        }

        return playbackInfo;
    }

    @Nullable
    @Override
    public Collection<Integer> getPendingPositions() {
        // Always reports no pending positions.
        return null;
    }

    public ArticleAdapter(SKYFragment frg) {
        // The fragment goes to the base adapter. The animations and recommendWidth are then
        // prepared once and shared by every holder of this adapter.
        super(frg);
        initAnimations();
        // The dimension is read as whole pixels; getDimensionPixelOffset truncates any fraction.
        recommendWidth = frg.getResources().getDimensionPixelOffset(R.dimen.article_recommend_width);
    }


    /**
     * Row type 2: a single article image, either at a fixed pixel size in siv_image_wrap or scaled
     * inside a card, with an optional caption.
     */
    public class ImgHolder extends SKYHolder<ArticleModel> {
        @BindView(R.id.siv_image)
        ScaleImageView sivImage;
        @BindView(R.id.siv_image_wrap)
        ImageView siv_image_wrap;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;


        public ImgHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindImage(data, payload);
        }

        public void bindImage(ArticleModel data, int position) {
            // shareCount 1 selects the fixed-size layout. The wrapper is shown and the card is
            // hidden.
            if (data.shareCount == 1) {
                // Both image views are cleared first because holders are recycled; otherwise a
                // reused row could briefly show the previous row's picture.
                sivImage.setImageBitmap(null);
                siv_image_wrap.setImageBitmap(null);
                siv_image_wrap.setVisibility(View.VISIBLE);
                sivImage.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
                // The media width and height are used directly as pixel sizes, with any fraction
                // dropped by the int cast.
                siv_image_wrap.getLayoutParams().width = (int) data.media.width;
                siv_image_wrap.getLayoutParams().height = (int) data.media.height;
                // DiskCacheStrategy.SOURCE caches the downloaded source data rather than resized
                // copies.
                Glide.with(siv_image_wrap.getContext())
                        .load(data.media.url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(siv_image_wrap);
            } else {
                sivImage.setImageBitmap(null);
                siv_image_wrap.setImageBitmap(null);

                // In every other case the card layout is used, and the wrapper is hidden so that
                // only one of the two shows.
                siv_image_wrap.setVisibility(View.GONE);
                sivImage.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                // The card image is sized by the width-to-height ratio of the media rather than by
                // fixed pixels.
                float scale = data.media.width / data.media.height;
                sivImage.setScale(scale);
                Glide.with(sivImage.getContext())
                        .load(data.media.url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(sivImage);

            }

            // The caption shows only when the description has non-whitespace text; isBlank also
            // treats null as blank, so a null description hides the view.
            if (StringUtils.isBlank(data.media.description)) {
                tvDescribe.setVisibility(View.GONE);
            } else {
                tvDescribe.setVisibility(View.VISIBLE);
                tvDescribe.setText(data.media.description);
            }
        }

        @OnClick({R.id.siv_image_wrap, R.id.cardView})
        public void onViewClicked() {
            // Nothing happens unless an IArticleBiz is registered and returns a non-null image
            // list. The viewer then opens at this media's index within that list.
            if (HNAHelper.isExist(IArticleBiz.class)) {
                ArrayList<String > images = biz(IArticleBiz.class).getImages();
                if (images != null) {
                    LookPicActivity.startWithImages(sivImage, images, getItem(getAdapterPosition()).media.index);
                }
            }
        }
    }

    /**
     * Row type 3: a paragraph of article text, with inline markups turned into spans.
     */
    public class ContentHolder extends SKYHolder<ArticleModel> {
        @BindView(R.id.tv_content)
        CustomFontTextView tvContent;
        @BindView(R.id.fl_content)
        FrameLayout flContent;

        public ContentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindContent(data, payload);
        }

        public void bindContent(ArticleModel data, int position) {

            // The plain content is set first, so a row whose markups list is null shows the text
            // as it is.
            tvContent.setText(data.text.content);
            // Background and padding are reset on every bind because a recycled holder may still
            // carry an earlier row's blockquote styling.
            flContent.setBackgroundResource(R.color.white);
            flContent.setPadding(0, 0, 0, 0);
            List<ArticleModel.Text.Markups> l = data.text.markups;
            // With no markups the text keeps the default 15sp and colour; with markups the same
            // defaults are set first, so only a blockquote in this item changes them.
            if (l == null) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8));
            } else {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8));
                // Spans are applied to a copy of the content. start and end are character offsets
                // into data.text.content, and setSpan throws if they fall outside it or if end
                // precedes start.
                SpannableString str = new SpannableString(data.text.content);
                for (ArticleModel.Text.Markups ll : l) {
                    // A switch on a String throws NullPointerException for a null type; types not
                    // listed below are ignored. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                    // either edge from taking on the span.
                    switch (ll.type) {
                        case "strong":
                            str.setSpan(new StyleSpan(Typeface.BOLD), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "blockquote":
                            // blockquote restyles the whole text view and its frame rather than a
                            // range. The padding of 8 on each side is in pixels, not dp.
                            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.font_black_6));
                            flContent.setBackgroundResource(R.color.color_bg);
                            flContent.setPadding(8, 8, 8, 8);
                            break;
                        case "a":
                            // LinkSpan receives the markup's url and covers only its range; the
                            // range responds to taps once the movement method below is set.
                            str.setSpan(new LinkSpan(tvContent.getContext(), ll.url), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        // Heading levels h1 to h6 differ only in size, taken from dimension
                        // resources in pixels because AbsoluteSizeSpan(int) treats its value as
                        // px. All six use the same font_black_8 colour.
                        case "h1": {
                            int size = tvContent.getResources().getDimensionPixelOffset(R.dimen.number_19);
                            str.setSpan(new AbsoluteSizeSpan(size), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int color = ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8);
                            str.setSpan(new ForegroundColorSpan(color), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                        case "h2": {
                            int size = tvContent.getResources().getDimensionPixelOffset(R.dimen.number_18);
                            str.setSpan(new AbsoluteSizeSpan(size), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int color = ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8);
                            str.setSpan(new ForegroundColorSpan(color), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                        case "h3": {
                            int size = tvContent.getResources().getDimensionPixelOffset(R.dimen.number_17);
                            str.setSpan(new AbsoluteSizeSpan(size), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int color = ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8);
                            str.setSpan(new ForegroundColorSpan(color), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                        case "h4": {
                            int size = tvContent.getResources().getDimensionPixelOffset(R.dimen.number_15);
                            str.setSpan(new AbsoluteSizeSpan(size), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int color = ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8);
                            str.setSpan(new ForegroundColorSpan(color), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                        case "h5": {
                            int size = tvContent.getResources().getDimensionPixelOffset(R.dimen.number_13);
                            str.setSpan(new AbsoluteSizeSpan(size), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int color = ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8);
                            str.setSpan(new ForegroundColorSpan(color), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                        case "h6": {

                            int size = tvContent.getResources().getDimensionPixelOffset(R.dimen.number_12);
                            str.setSpan(new AbsoluteSizeSpan(size), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int color = ContextCompat.getColor(tvContent.getContext(), R.color.font_black_8);
                            str.setSpan(new ForegroundColorSpan(color), ll.start, ll.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    }
                }

                // The spanned copy replaces the plain text whenever a markups list exists, even an
                // empty one.
                tvContent.setText(str);
                // LinkMovementMethod is what makes the LinkSpan ranges react to touches; without
                // it the links would display but not respond.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Row type 4: the article's tags shown in a TagGroup.
     */
    public class TagHolder extends SKYHolder<ArticleModel> {
        @BindView(R.id.tag_group)
        TagGroup tagGroup;

        public TagHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindTags(data, payload);
        }

        public void bindTags(ArticleModel data, int position) {
            // The listener is replaced on every bind, and it reads the row's adapter position only
            // when a tag is tapped.
            tagGroup.setBeanTags(data.tags);
            tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(TagGroup.TagView tagView) {
                    // The tag row's position is stored in IArticleBiz before the list activity
                    // starts.
                    biz(IArticleBiz.class).setTagPosition(getAdapterPosition());
                    // checked is passed as 1 or 0 to select the kind of list opened.
                    DetailLabelListActivity.startWithAnimation(tagView.checked ? 1 : 0 ,
                            tagView.getTagId(), tagView.getText().toString(), tagView, 0);
                }
            });
        }
    }

    /**
     * Row type 5: a commodity card with cover, title and price.
     */
    public class AdvisoryHolder extends SKYHolder<ArticleModel> {
        @BindView(R.id.siv_img)
        ImageView sivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;


        public AdvisoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindAdvisory(data, payload);
        }

        public void bindAdvisory(ArticleModel data, int position) {
            // centerCrop fills the image view, cropping the cover to the view's shape.
            Glide.with(sivImg.getContext())
                    .load(data.commodity.cover)
                    .centerCrop()
                    .into(sivImg);
            tvTitle.setText(data.commodity.title);
            tvMoney.setText(data.commodity.price);

        }

        @OnClick(R.id.item)
        public void onViewClicked() {

        }

        @OnClick(R.id.tv_buy)
        public void onBuy() {

        }
    }


    /**
     * Row type 1: the article header with avatar, name, author line, title, update time and read
     * count.
     */
    public class TopHolder extends SKYHolder<ArticleModel> {
        @BindView(R.id.siv_top)
        ScaleImageView sivTop;
        @BindView(R.id.siv_header)
        RoundedImageView sivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_look_count)
        TextView tvLookCount;

        public TopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindTop(data, payload);
        }

        public void bindTop(ArticleModel data, int position) {
            // The top image is hidden on every bind.
            sivTop.setVisibility(View.GONE);
            // commentCount 5 selects a fixed header: the launcher icon and fixed name texts
            // replace the author's avatar and names. Any other value uses the row's own data.
            if (data.commentCount != 5) {
                Glide.with(sivHeader.getContext())
                        .load(data.authorAvatar)
                        .centerCrop()
                        .into(sivHeader);

                // With a blank coverImage, source goes on the name line and the author line is
                // hidden. Otherwise coverImage is the name and source moves to the visible author
                // line.
                if (StringUtils.isBlank(data.coverImage)) {
                    tvName.setText(data.source);
                    tvAuthor.setVisibility(View.GONE);
                } else {
                    tvName.setText(data.coverImage);
                    tvAuthor.setText(data.source);
                    tvAuthor.setVisibility(View.VISIBLE);
                }
            } else {
                Glide.with(sivHeader.getContext())
                        .load(Integer.valueOf(R.mipmap.ic_launcher))
                        .centerCrop()
                        .into(sivHeader);

                tvName.setText("游鱼专题");

                tvAuthor.setText("游鱼");
            }
            // The title view is hidden for a blank title, but its text is still set either way.
            if (StringUtils.isBlank(data.title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(data.title);
            // content is shown in the update-time view as it is, without formatting.
            tvUpdateTime.setText(data.content);
            // article_see is a format string resource that is filled with readCount.
            tvLookCount.setText(tvLookCount.getResources().getString(R.string.article_see, data.readCount));
        }

        @OnClick({R.id.siv_header, R.id.tv_name})
        public void click() {
            // The item is re-read by position at tap time.
            ArticleModel data = ArticleAdapter.this.getItem(getAdapterPosition());
            // The subscription detail opens only when no ISubscribeDetailBiz is registered.
            // publishTime and source are passed with the avatar and name views.
            if (data != null && !HNAHelper.isExist(ISubscribeDetailBiz.class)) {
                SubscribeDetailActivity.launch(data.publishTime, data.source, data.authorAvatar, sivHeader, tvName);
            }
        }
    }

    /**
     * Row type 8: a product card with a scaled cover, title, optional subtitle and price. Tapping
     * it opens the product's url.
     */
    public class CommondityHolder extends SKYHolder<ArticleModel> {
        @BindView(R.id.siv_image)
        ScaleImageView sivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        public CommondityHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindCommodity(data, payload);
        }

        public void bindCommodity(ArticleModel data, int position) {
            // The cast to float makes the division fractional: a 600 by 400 cover gives 1.5
            // instead of integer 1. A height of 0 gives Infinity or NaN rather than an exception.
            float scale = (float) data.commodity.width / data.commodity.height;
            sivImage.setScale(scale);
            Glide.with(sivImage.getContext())
                    .load(data.commodity.cover)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(sivImage);
            tvTitle.setText(data.commodity.title);
            // The subtitle is hidden when the description is blank or null, and shown with its
            // text otherwise.
            if (StringUtils.isBlank(data.commodity.description)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(data.commodity.description);
            }
            tvMoney.setText(data.commodity.price);
        }

        @OnClick({R.id.card_item})
        public void onViewClicked() {
            // Nothing opens if no item is found at the current position. The product title becomes
            // the web view's title.
            ArticleModel data = getItem(getAdapterPosition());
            if (data != null) {
                WebViewNewActivity.launchWebViewWithTitle(data.commodity.title, data.commodity.url);
            }
        }
    }

    /**
     * Row type 6: feedback actions. The holder hides its item_layout on every bind.
     */
    public class BottomHolder extends SKYHolder<ArticleModel> {

        @BindView(R.id.item_layout)
        ConstraintLayout itemLayout;

        public BottomHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            // item_layout is set to GONE regardless of the data.
            itemLayout.setVisibility(View.GONE);
        }

        @OnClick({R.id.textView3, R.id.textView7})
        public void onViewClicked(View view) {
            // The click is dispatched on the tapped view's id, because both text views share this
            // handler.
            switch (view.getId()) {
                case R.id.textView3:
                    // textView3 reports feedback code 3 through IArticleBiz.
                    biz(IArticleBiz.class).feedBackArticle(3);
                    break;
                case R.id.textView7: {
                    // textView7 builds a mailto ACTION_SENDTO intent. startActivity throws
                    // ActivityNotFoundException if no app on the device handles it.
                    Uri uri = Uri.parse("mailto: feedback@mail.example");
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    // Started from the activity that HNAHelper's screen helper reports as
                    // currently running.
                    HNAHelper.screenHelper().getCurrentIsRunningActivity().startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Row type 7: a single link row. Tapping it opens the item's shareUrl in the web view with an
     * empty title.
     */
    public class LookSourceHolder extends SKYHolder<ArticleModel> {

        public LookSourceHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindLookSource(data, payload);
        }

        public void bindLookSource(ArticleModel data, int position) {

        }

        @OnClick(R.id.tv_look)
        public void onViewClicked() {
            // The item is read at tap time; a null item opens nothing.
            ArticleModel data = ArticleAdapter.this.getItem(getAdapterPosition());
            if (data != null) {
                WebViewNewActivity.launchWebViewWithTitle("", data.shareUrl);
            }
        }
    }

    /**
     * Row type 14: a tappable row that starts a new comment on the article.
     */
    public class CommentsEmptyHolder extends SKYHolder<ArticleModel> {

        public CommentsEmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindEmpty(data, payload);
        }

        public void bindEmpty(ArticleModel data, int position) {

        }

        @OnClick(R.id.item_layout)
        public void onViewClicked() {
            // A logged-out user gets the login dialog, passed the code 3 and the article's id and
            // type from IArticleBiz.
            if (!HNAHelper.getUserManage().isLoggedIn()) {
                LoginAfterState.launchLoginDialog(3, biz(IArticleBiz.class).getArticleId(),
                        biz(IArticleBiz.class).getArticleType());
            } else {
                // A logged-in user gets the reply dialog of type 1 for the same article.
                // showAllowingStateLoss avoids the IllegalStateException that show throws once the
                // activity has saved its state.
                ReplayDialogFragment.createWithType(1, biz(IArticleBiz.class).getArticleId(),
                        biz(IArticleBiz.class).getArticleType())
                        .showAllowingStateLoss(ArticleAdapter.this.activity().getSupportFragmentManager());

            }
        }
    }

    /**
     * Row type 13: one comment with avatar, name, hot mark, like state and count, content,
     * relative time, reply count and, for the comment's own author, a delete action.
     */
    public class CommentsHolder extends SKYHolder<ArticleModel> {

        @BindView(R.id.siv_header)
        RoundedImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_replay_content)
        TextView tvReplayContent;
        @BindView(R.id.tv_replay_time)
        TextView tvReplayTime;
        @BindView(R.id.tv_replay)
        TextView tvReplay;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public CommentsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindComment(data, payload);
        }

        public void bindComment(ArticleModel data, int position) {
            ArticleModel.Comment comment = data.comment;
            // Nothing is bound when the row has no comment.
            if (comment != null) {
                // The avatar is loaded as a bitmap from comment.userName. The header placeholder
                // shows while loading and also when the load fails.
                Glide.with(ivHeader.getContext())
                        .load(comment.userName)
                        .asBitmap()
                        .placeholder(R.mipmap.ic_userheader_info)
                        .error(R.mipmap.ic_userheader_info)
                        .into(ivHeader);
                // The name view is filled from comment.avatar.
                tvName.setText(comment.avatar);
                // The hot mark shows only when upCount is non-zero.
                if (comment.upCount == 0) {
                    tvHot.setVisibility(View.GONE);
                } else {
                    tvHot.setVisibility(View.VISIBLE);
                }
                // replyCount decides the like icon: 0 shows like_off and anything else shows
                // like_on. The like call in onViewClicked passes this same field as the current
                // state.
                if (comment.replyCount == 0) {
                    ivLike.setBackgroundResource(R.mipmap.like_off);
                } else {
                    ivLike.setBackgroundResource(R.mipmap.like_on);
                }
                // formatCount turns favorCount into display text for the like counter.
                tvLikeCount.setText(APPUtils.formatCount(comment.favorCount));
                tvReplayContent.setText(comment.content);
                tvReplayTime.setText(APPUtils.formatTimeAgo(comment.createTime));
                // getUser() is null-checked first, so a logged-out viewer never sees delete.
                // Otherwise delete shows only when the user's id equals comment.userId.
                if (HNAHelper.getUserManage().getUser() != null && comment.userId == HNAHelper.getUserManage().getUser().getUserId()) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
                // comment.type is shown as the reply count: above 0 it is formatted with a reply
                // suffix, and otherwise a plain reply label is shown.
                if (comment.type > 0) {
                    tvReplay.setText(APPUtils.formatCount(comment.type) + "条回复");
                } else {
                    tvReplay.setText("回复");
                }
            }

        }

        @OnClick({R.id.iv_like, R.id.tv_like_count, R.id.tv_replay,
                R.id.tv_delete, R.id.item_layout})
        public void onViewClicked(View view) {
            // Nothing happens if no item is found at the current position.
            ArticleModel data = getItem(getAdapterPosition());
            if (data != null) {
                switch (view.getId()) {
                    case R.id.iv_like:
                    // The icon and the count both trigger the like action, passing the row
                    // position, the current replyCount state and the comment id to IArticleVPBiz.
                    case R.id.tv_like_count: {
                        biz(IArticleVPBiz.class).like(getAdapterPosition(),
                                data.comment.replyCount, data.comment.commentId);
                    }
                    break;
                    case R.id.tv_delete: {
                            // Delete asks for confirmation first through the tip dialog, with
                            // cancel and delete labels and the rad colour.
                            String content = HNAHelper.getInstance().
                                    getResources().getString(R.string.tip_delete_comment);
                            HNAHelper.display(IDialogDisplay.class).
                                    showTipDialog(content, "",
                                            HNAHelper.getInstance().getResources().getString(R.string.cancel),
                                            HNAHelper.getInstance().getResources().getString(R.string.delete),
                                            R.color.rad, true, new TipDialogFragment.ITip() {
                                                @Override
                                                public void onButtonClick(int isPosition) {
                                                    // Button 1 only closes the dialog, button 2 deletes
                                                    // and then closes it, and any other value is
                                                    // ignored.
                                                    switch (isPosition) {
                                                        case 1: {
                                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                                        }
                                                        break;
                                                        case 2: {
                                                            // delComment gets the comment id, the row's position
                                                            // when the button is pressed, 0, and the reply count
                                                            // plus one; a comment showing 4 replies passes 5.
                                                            HNAHelper.common(IUserCommon.class)
                                                                    .delComment(data.comment.commentId, getAdapterPosition(),
                                                                            0, data.comment.type + 1);
                                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                                        }
                                                        break;
                                                    }

                                                }
                                            });
                    }
                    break;
                    case R.id.tv_replay:
                    case R.id.item_layout: {
                        // The row position is stored in IArticleVPBiz before the detail screen
                        // opens with the comment id, reply count, position and comment.avatar.
                        biz(IArticleVPBiz.class).setPosition(getAdapterPosition());
                        CommentDetailActivity.startDetailWithName(1,
                                data.comment.commentId, data.comment.type, getAdapterPosition(), data.comment.avatar);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Pixel width of the recommend thumbnails, read once in the constructor and used to size every
     * RecommendHolder image.
     */
    int recommendWidth;

    /**
     * Row type 12: a recommended article with a thumbnail or a coloured first-character tile, plus
     * a badge and duration for video and audio.
     */
    public class RecommendHolder extends SKYHolder<ArticleModel> {
        @BindView(R.id.ll_type)
        LinearLayout llType;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        CustomFontTextView tvTitle;
        @BindView(R.id.tv_title_first)
        TextView tvTitleFirst;
        @BindView(R.id.siv_img)
        ScaleImageView sivImg;
        @BindView(R.id.line)
        View line;

        public RecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindRecommend(data, payload);
        }

        public void bindRecommend(ArticleModel data, int position) {
            // The thumbnail is sized to a 3:2 box. The height is width / 1.5 truncated, so 300 px
            // gives 200 and 301 gives 200.
            sivImg.getLayoutParams().width = recommendWidth;
            sivImg.getLayoutParams().height = (int) (recommendWidth / 1.5);
            tvTitle.setText(data.title);
            // shareCount picks the layout: 1 to 3 show only the image, 7 and 8 add a video or
            // audio badge, and any other value shows a coloured tile with the title's first
            // character.
            switch (data.shareCount) {
                case 1:
                case 2:
                case 3:
                    llType.setVisibility(View.GONE);
                    tvTitleFirst.setVisibility(View.GONE);
                    // The image is loaded from data.authorName as a bitmap, cropped to the fixed
                    // box.
                    Glide.with(sivImg.getContext())
                            .load(data.authorName)
                            .asBitmap()
                            .centerCrop()
                            .into(sivImg);
                    break;
                case 7:
                    Glide.with(sivImg.getContext())
                            .load(data.authorName)
                            .asBitmap()
                            .centerCrop()
                            .into(sivImg);
                    llType.setVisibility(View.VISIBLE);
                    tvTitleFirst.setVisibility(View.GONE);
                    ivType.setImageResource(R.mipmap.feed_video);
                    // The duration shows only when updateTime is positive, formatted as minutes
                    // and seconds by TimeUtils.
                    if (data.updateTime > 0) {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(TimeUtils.formatMinuteSecondCn(data.updateTime));
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    Glide.with(sivImg.getContext())
                            .load(data.authorName)
                            .asBitmap()
                            .centerCrop()
                            .into(sivImg);
                    llType.setVisibility(View.VISIBLE);
                    tvTitleFirst.setVisibility(View.GONE);
                    ivType.setImageResource(R.mipmap.feed_audio);
                    if (data.updateTime > 0) {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(TimeUtils.formatMinuteSecondCn(data.updateTime));
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                    break;
                default:
                    llType.setVisibility(View.GONE);
                    tvTitleFirst.setVisibility(View.VISIBLE);
                    // pick a random pale background color once and keep it on the item
                    if (data.likeCount == 0) {
                        // likeCount is reused to cache the colour so each item keeps the same hue
                        // across rebinds; a generated colour of exactly 0 would be regenerated,
                        // but HSL with 0.9 lightness is never 0 because alpha is opaque.
                        data.likeCount = ColorUtils.HSLToColor(new float[]{RandomUtils.nextInt(0,360), 0.3f, 0.9f});
                    }
                    // Glide.clear cancels any pending load into this recycled view, so a late
                    // image cannot land on top of the tile.
                    Glide.clear(sivImg);
                    // The old background is dropped before the stored colour is applied as a plain
                    // colour background.
                    sivImg.setBackground(null);
                    sivImg.setBackgroundColor(data.likeCount);
                    // Shows the first char of the title, so the title must be non-empty here.
                    tvTitleFirst.setText(data.title.substring(0, 1));
                    break;
            }
            // The divider is hidden when liked is true and shown otherwise; it is set on every
            // bind so recycled rows do not keep the earlier state.
            line.setVisibility(data.liked ? View.GONE : View.VISIBLE);
        }

        @OnClick(R.id.constrain_item)
        public void onViewClicked() {
            // The item is read at tap time, and its publishTime and commentCount open it alone in
            // ArticleVPActivity.
            ArticleModel data = ArticleAdapter.this.getItem(getAdapterPosition());
            if (data != null) {
                ArticleVPActivity.launchSingle(data.publishTime, data.commentCount, 0);
            }
        }
    }


    /**
     * Row type 11: a section title showing data.title.
     */
    public class TitleHolder extends SKYHolder<ArticleModel> {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ArticleModel data, int payload) {
            bindTitle(data, payload);
        }

        public void bindTitle(ArticleModel data, int position) {
            tvTitle.setText(data.title);
        }
    }


    @Override
    public int getCustomViewType(int position) {
        // The view type is the row's articleType, which newViewHolder maps to a holder; getItem
        // must return an item for every position passed here.
        return getItem(position).articleType;
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parentView, int viewType) {
        // Footer holder for paging. When triggered, it switches to STATE_MORE and refreshes the
        // row at getItemCount() - 1 before asking for more data.
        LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(parentView);
        holder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);
                // The next page is requested only when an IArticleVPBiz is registered; otherwise
                // only the footer state changes.
                if (HNAHelper.isExist(IArticleVPBiz.class)) {
                    biz(IArticleVPBiz.class).loadNextData();
                }
            }
        });
        return holder;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parentView, int viewType) {

        SKYHolder holder = null;
        // Each articleType from 1 to 14 maps to one layout and holder, and any other value returns
        // null. Types 9 and 10 use the shared video and audio holders instead of the inner
        // classes.
        switch (viewType) {
            // Type 1 is the article header.
            case 1: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_top, parentView, false);
                holder = new TopHolder(itemView);
            }
            break;
            // Type 2 is an article image.
            case 2: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_img, parentView, false);
                holder = new ImgHolder(itemView);
            }
            break;
            // Type 3 is a text paragraph.
            case 3: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_content, parentView, false);
                holder = new ContentHolder(itemView);
            }
            break;
            // Type 4 is the tag list.
            case 4: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_tag, parentView, false);
                holder = new TagHolder(itemView);
            }
            break;
            // Type 5 is the advisory product card.
            case 5: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_advisory, parentView, false);
                holder = new AdvisoryHolder(itemView);
            }
            break;
            // Type 6 is the feedback row.
            case 6: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_bottom, parentView, false);
                holder = new BottomHolder(itemView);
            }
            break;
            // Type 7 is the shareUrl link row.
            case 7: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_look_source, parentView, false);
                holder = new LookSourceHolder(itemView);
            }
            break;
            // Type 8 is the product card with a web link.
            case 8: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_commondity, parentView, false);
                holder = new CommondityHolder(itemView);
            }
            break;
            case 9: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_card_media, parentView, false);
                holder = new VideoHolder(itemView);
                // Media holders receive this adapter, which implements PlayerStateManager and so
                // can store and return their PlaybackInfo.
                holder.setAdapter(this);
            }
            break;
            case 10: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_audio, parentView, false);
                holder = new AudioHolder(itemView);
                holder.setAdapter(this);
            }
            break;
            // Type 11 is a section title.
            case 11: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_title, parentView, false);
                holder = new TitleHolder(itemView);
            }
            break;
            // Type 12 is a recommended article.
            case 12: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_recommend, parentView, false);
                holder = new RecommendHolder(itemView);
            }
            break;
            // Type 13 is a single comment.
            case 13: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_comment, parentView, false);
                holder = new CommentsHolder(itemView);
            }
            break;
            // Type 14 is the row for starting a new comment.
            case 14: {
                View itemView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_article_comment_empty, parentView, false);
                holder = new CommentsEmptyHolder(itemView);
            }
            break;
        }
        return holder;
    }

    /**
     * Created once by initAnimations during construction and kept for the adapter's lifetime.
     */
    Animation rotate180Animation;
    Animation rotate360Animation;

    /**
     * Both animations use a linear interpolator for constant speed and fillAfter, so a view keeps
     * its end rotation when the animation finishes. They load with the context returned by
     * HNAHelper.getInstance().
     */
    private void initAnimations() {
        rotate180Animation = AnimationUtils.loadAnimation(HNAHelper.getInstance(), R.anim.anim_rotate_180);
        rotate180Animation.setInterpolator(new LinearInterpolator());
        rotate180Animation.setFillAfter(true);

        rotate360Animation = AnimationUtils.loadAnimation(HNAHelper.getInstance(), R.anim.anim_rotate_360);
        rotate360Animation.setInterpolator(new LinearInterpolator());
        rotate360Animation.setFillAfter(true);
    }
}
