/*
 * Shows an article's detail screen as one RecyclerView: each LocalArticleDetailModel item's
 * articleType picks a row kind, newViewHolder inflates its layout and holder, and bindData passes
 * the item to that holder's bind method. The route, comment and related rows show nested lists
 * whose adapters are made in newViewHolder and attached on bind. Holders share adapter state:
 * screenWidth and the pictureSizes cache size the image pager, while articleTitle and authorName,
 * filled when content and header rows bind, go to the reply screens the comment buttons open.
 * Click handlers read the current item by adapter position.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.customview.label.AnimateLabelView;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.utils.PictureSize;
import com.drabera.yoyu.common.ScreenUtils;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.topic.INewArticleDetailBiz;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;
import com.drabera.yoyu.view.topic.NewReplayActivity;
import com.drabera.yoyu.view.topic.ReplayListActivity;
import com.drabera.yoyu.view.topic.model.LocalArticleDetailModel;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class ArticleDetailAdapter extends SKYRVAdapter<LocalArticleDetailModel, SKYHolder> {

    /**
     * Each child adapter is created when a holder of its row type is made, and each further holder
     * of that type replaces it. Holders attach whatever instance is current when they bind.
     */
    private RecommendListAdapter recommendAdapter;//推荐路线
    private ReplayListAdapter replayAdapter;//评论
    private RelatedAdapter relatedAdapter;//相关推荐

    //文章正文
    private SimpleArrayMap<String, PictureSize> pictureSizes = new SimpleArrayMap<>();

    /**
     * Set from the screen width whenever a content holder is created. The pager code divides by
     * it, and the holder always exists before its pages are built.
     */
    private float screenWidth;

    /**
     * Written by bindContent and bindHeader and read by the comment row's click handler. These
     * stay null until the content and header rows have bound.
     */
    private String articleTitle, authorName;

    private NewArticleDetailActivity activity;

    public ArticleDetailAdapter(SKYActivity context) {
        super(context);
        // The cast needs the caller to be a NewArticleDetailActivity; any other SKYActivity fails
        // here with ClassCastException.
        this.activity = (NewArticleDetailActivity) context;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's articleType is returned unchanged, so items must carry 1 to 6 to match the
        // cases in newViewHolder.
        LocalArticleDetailModel model = getItem(position);
        return model.articleType;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder viewHolder = null;
        View outView;
        // A type outside 1 to 6 matches no case, and null is returned.
        switch (viewType) {
            case 1:
                outView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_publisher, parent, false);
                viewHolder = new HeaderHolder(outView);
                break;
            case 2:
                outView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_publish_content, parent, false);
                // Adding 0.0f turns the integer width into a float so the later divisions keep
                // fractions until they are cast back.
                screenWidth = ScreenUtils.getScreenWidth(outView.getContext()) + 0.0f;
                viewHolder = new ContentHolder(outView);
                break;
            case 3:
                // The route list adapter is made here rather than in the constructor, so it exists
                // before any travel row binds.
                recommendAdapter = new RecommendListAdapter(activity);
                outView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_topic_travel, parent, false);
                viewHolder = new TravelHolder(outView);
                break;
            case 4:
                // Same pattern for comments: each new comment holder gets a fresh reply adapter,
                // which bindComments attaches.
                replayAdapter = new ReplayListAdapter(activity);
                outView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_topic_comment, parent, false);
                viewHolder = new CommentHolder(outView);
                break;
            case 5:
                relatedAdapter = new RelatedAdapter(activity);
                outView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_topic_more, parent, false);
                viewHolder = new MoreHolder(outView);
                break;
            case 6:
                outView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_topic_bottom, parent, false);
                viewHolder = new BottomHolder(outView);
                break;
        }

        return viewHolder;
    }

    class HeaderHolder extends SKYHolder {
        @BindView(R.id.pub_layout)
        RelativeLayout mPubLayout;
        @BindView(R.id.pub_head)
        ImageView mPubHead;
        @BindView(R.id.pub_name)
        TextView mPubName;
        @BindView(R.id.pub_time)
        TextView mPubTime;
        @BindView(R.id.pub_like)
        TextView mPubLikeCount;
        @BindView(R.id.pub_focus)
        TextView mPubFocus;

        /**
         * The item comes in as Object and is cast, so every item bound to this holder must be a
         * LocalArticleDetailModel.
         */
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindData(Object data, int position) {
            bindHeader(((LocalArticleDetailModel) data), position);
        }

        public HeaderHolder(View itemView) {
            super(itemView);

        }

        /**
         * Every numeric header field is parsed from a String. A null or non-numeric value throws
         * NumberFormatException; only title and avatarUrl, null for an article without an author,
         * are checked. Fields are used as they stand: author loads the avatar, date is
         * the shown name, category the time, avatarUrl the follower count, title the publisher id,
         * subtitle the follow state.
         */
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindHeader(LocalArticleDetailModel model, int position) {
            // With no header, nothing is set, and a recycled holder keeps the previous article's
            // text and images.
            LocalArticleDetailModel.ModelHeader header = model.header;
            if (header != null) {
                String headImage = header.author == null ? "" : header.author;

                String headImageUrl = headImage;

                Glide.with(mPubHead.getContext())
                        .load(headImageUrl)
                        .placeholder(R.mipmap.ic_user_image_oval)
                        .error(R.mipmap.ic_user_image_oval)
                        .bitmapTransform(new CropCircleTransformation(mPubHead.getContext()).setBorderWidth(1))
                        .into(mPubHead);

                String headName = header.date == null ? "" : header.date;

                mPubName.setText(headName);
                authorName = headName;

                // category is parsed as a long timestamp for the relative time label, so a null
                // value throws here.
                mPubTime.setText(APPUtils.formatTimeAgo(Long.valueOf(header.category)));

                //关注数量
                mPubLikeCount.setText(APPUtils.formatCount(header.avatarUrl == null ? 0 : Integer.valueOf(header.avatarUrl)) + " 人关注");

                // A logged-out viewer keeps user_id 0, so the follow button stays visible unless
                // the publisher id is "0".
                UserDBModel model1 = HNAHelper.getUserManage().getUser();
                long user_id = 0;

                if (model1 != null) {
                    user_id = model1.getUserId();
                }
                // Example: the viewer has id 42 and title is "42", so the button hides; with title
                // "7" it shows and is styled by subtitle.
                if (header.title == null || user_id == Long.valueOf(header.title)) {
                    mPubFocus.setVisibility(View.GONE);
                } else {
                    mPubFocus.setVisibility(View.VISIBLE);
                    // Values other than 0, 1 and 2 leave the text and colours from the last
                    // binding of this recycled holder.
                    switch (Integer.valueOf(header.subtitle)){
                        case 0://0 未相互关注 1 显示已关注 2 相互关注
                            mPubFocus.setText(R.string.focus);
                            mPubFocus.setTextColor(mPubFocus.getResources().getColor(R.color.font_yellow));
                            mPubFocus.setBackground(ContextCompat.getDrawable(mPubFocus.getContext(), R.drawable.selector_btn_yellow_stoke));
                            break;
                        case 1:
                            mPubFocus.setText(R.string.focused);
                            mPubFocus.setTextColor(mPubFocus.getResources().getColor(R.color.font));
                            mPubFocus.setBackground(ContextCompat.getDrawable(mPubFocus.getContext(), R.drawable.shape_btn_gray));
                            break;
                        case 2:
                            mPubFocus.setText(R.string.focused_each);
                            mPubFocus.setTextColor(mPubFocus.getResources().getColor(R.color.font));
                            mPubFocus.setBackground(ContextCompat.getDrawable(mPubFocus.getContext(), R.drawable.shape_btn_gray));
                            break;
                    }
                }
            }
        }

        /**
         * Both clickable views land here and are told apart by id. The item is fetched again at
         * click time, not kept from binding.
         */
        @OnClick({R.id.pub_layout, R.id.pub_focus})
        public void onViewClick(View view) {
            LocalArticleDetailModel tempModel = getItem(getAdapterPosition());
            LocalArticleDetailModel.ModelHeader header = tempModel.header;
            switch (view.getId()) {
                case R.id.pub_layout:
                    // The publisher profile opens only when a publisher id is present, with the
                    // avatar used for the shared transition.
                    if (header.title != null) {
                        OtherUserActivity.startWithTransition(Long.valueOf(header.title), mPubHead);
                    }
                    break;
                case R.id.pub_focus:
                    if (HNAHelper.getUserManage().isLoggedIn()) {
                        long userId = HNAHelper.getUserManage().getUser().getUserId();
                        // The button is hidden when title is null, so a click here has a title to
                        // parse. Following yourself is refused with a toast.
                        if (userId == Long.valueOf(tempModel.header.title)) {
                            HNAHelper.toast().show(R.string.not_attention_yourself);
                            return;
                        }
                        // Only "0" (not followed) starts a follow; any other state opens the
                        // dialog to cancel it for this publisher id.
                        if (header.subtitle.equals("0")) {
                            biz(INewArticleDetailBiz.class).attention();
                        } else {
                            biz(INewArticleDetailBiz.class).showCancelDialog(Long.valueOf(tempModel.header.title));
                        }
                    } else {//需要登陆
                        // setLanding runs before the login screen opens, so the activity is marked
                        // before control leaves it.
                        activity.setLanding();
                        LoginActivity.start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class ContentHolder extends SKYHolder {

        @BindView(R.id.pub_title)
        TextView mPubTitle;
        @BindView(R.id.pub_content)
        TextView mPubContent;
        @BindView(R.id.vpContent)
        ViewPager mVpContent;
        @BindView(R.id.smart_tab)
        SmartTabLayout mDotLayout;

        @Override
        public void bindData(Object data, int position) {
            bindContent(((LocalArticleDetailModel) data), position);
        }

        public ContentHolder(View itemView) {
            super(itemView);

        }

        public void bindContent(LocalArticleDetailModel model, int position) {
            LocalArticleDetailModel.ArticleContent content = model.content;
            // If content or its picture list is null, nothing is bound and the row keeps whatever
            // it showed before.
            if (content != null) {
                if (null != content.pictures) {
                    final List<LocalArticleDetailModel.PicModel> pictures = content.pictures;

                    mPubTitle.setText(content.summary);
                    // The summary is kept for the comment row, which passes it to the reply
                    // screens.
                    articleTitle = content.summary;

                    HNAHelper.common(ICommon.class).showEmoji(mPubTitle, articleTitle, HNAHelper.getEmojiManage().getEmojiSize(mPubTitle), 0);

                    mPubContent.setText(content.source);

                    HNAHelper.common(ICommon.class).showEmoji(mPubContent, content.source, HNAHelper.getEmojiManage().getEmojiSize(mPubContent), 8);

                    //set View Pager
                    final int[] adapterWidth = new int[1];
                    // One-element arrays let the anonymous adapter hand page size to the label
                    // views. Each page sets them before its labels are made, whether or not its
                    // size is cached.
                    final int[] adapterHeight = new int[1];

                    // With the limit equal to the page count, every page is created up front, so
                    // pictureSizes holds each page's size before any swipe reaches the
                    // transformer.
                    mVpContent.setOffscreenPageLimit(pictures.size());

                    PagerAdapter pagerAdapter = new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return pictures.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            return view == o;
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // The page is inflated with no parent and then added to the container
                            // itself, as a PagerAdapter must do in instantiateItem.
                            View view = LayoutInflater.from(mVpContent.getContext()).inflate(R.layout.item_img, null);
                            RelativeLayout rlLayout = ButterKnife.findById(view, R.id.rl_layout);
                            ScaleImageView img = ButterKnife.findById(view, R.id.img);
                            container.addView(view);

                            // Sizes are cached under the page index as a string, and only put is
                            // used, so each page's size is worked out once for this adapter.
                            PictureSize pictureSize = pictureSizes.get(String.valueOf(position));
                            LocalArticleDetailModel.PicModel model = pictures.get(position);

                            // thumbUrl is parsed as the width-to-height ratio and rounded to two
                            // places. For example, "1.333" gives 1.33, and a width of 1080 gives a
                            // page height of (int)(1080 / 1.33) = 812.
                            float ratio = Math.round(Float.parseFloat(model.thumbUrl) * 100) / 100F;
                            adapterWidth[0] = (int) screenWidth;
                            adapterHeight[0] = (int) (screenWidth / ratio);

                            // The size is computed only on a page's first creation, from link and
                            // description parsed as integers and the screen width. That same pass
                            // also resizes the pager.
                            if (pictureSize == null) {
                                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

                                pictureSize = PictureSize.scaleToHeight(
                                        Integer.valueOf(model.link),
                                        Integer.valueOf(model.description),
                                        (int) screenWidth
                                );

                                pictureSizes.put(String.valueOf(position), pictureSize);

                                // One LayoutParams object, taken from the pager, is given the
                                // computed size and set on both the pager and the page's
                                // RelativeLayout.
                                layoutParams.height = (int) (screenWidth / ratio);
                                layoutParams.width = (int) screenWidth;
                                container.setLayoutParams(layoutParams);
                                rlLayout.setLayoutParams(layoutParams);
                                img.requestLayout();
                            }

                            // A link value of 0 shows the placeholder instead of loading. A
                            // non-numeric link throws when it is parsed.
                            if (Integer.valueOf(model.link) != 0) {
                                Glide.with(img.getContext())
                                        .load(model.picUrl)
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .centerCrop()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                                showBitmap(resource, glideAnimation);
                                            }

                                            public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                // The loaded bitmap's own ratio, rounded to two
                                                // places, sets the image scale before the bitmap is
                                                // shown. For example, 800x600 gives 1.33.
                                                float f = Math.round(((float) resource.getWidth() / ((float) resource.getHeight()) * 100)) / 100F;
                                                img.setScale(f);
                                                img.setImageBitmap(resource);
                                            }
                                        });
                            } else {
                                img.setImageResource(R.mipmap.ic_place_holder_lg);
                            }

                            // From here on pictureSize is never null, because it was either found
                            // in the cache or computed and stored above.
                            if (null != model.marks) {
                                if (model.marks.size() > 0) {
                                    for (int i = 0; i < model.marks.size(); i++) {
                                        LocalArticleDetailModel.MarkModel modelMark = model.marks.get(i);
                                        CommentsImgMarkDBModel dbModel = new CommentsImgMarkDBModel();
                                        dbModel.setPosition((long) modelMark.position);
                                        dbModel.setName(modelMark.name);
                                        dbModel.setTags(modelMark.tags);

                                        // Example: offsetX 0.5 with scaledHeight 900 gives a
                                        // scaled X of 450.0.
                                        float f1 = modelMark.offsetX * pictureSize.getScaledHeight();
                                        float offsetX = Math.round(f1 * 100) / 100F;
                                        // Example: offsetY 0.25, scaledHeight 900 and thumbUrl
                                        // "1.5" give 0.25 * 600 = 150.0. The unrounded thumbUrl is
                                        // used here, not ratio.
                                        float f = modelMark.offsetY * (pictureSize.getScaledHeight() / Float.parseFloat(model.thumbUrl));
                                        float offsetY = Math.round(f * 100) / 100F;
                                        dbModel.setScaledX(offsetX);
                                        dbModel.setScaledY(offsetY);

                                        // The raw offsets are rounded to two places, and these are
                                        // the values stored as OffsetX and OffsetY, apart from the
                                        // scaled ones above.
                                        offsetX = Math.round(modelMark.offsetX * 100) / 100F;
                                        offsetY = Math.round(modelMark.offsetY * 100) / 100F;
                                        // Any offsetY at or below 0.1, including 0 and negative
                                        // values, is replaced with 0.08.
                                        if (offsetY <= 0.1) offsetY = 0.08F;
                                        dbModel.setOffsetX(offsetX);
                                        dbModel.setOffsetY(offsetY);
                                        dbModel.setViewStyle(AnimateLabelView.getViewStyle(modelMark.type));
                                        // Labels get the page size from the arrays above, set for
                                        // this page before the loop.
                                        final AnimateLabelView labelView = new AnimateLabelView(view.getContext(), adapterWidth[0], adapterHeight[0], 0);
                                        labelView.orderStyle(AnimateLabelView.getViewStyle(modelMark.type));
                                        labelView.setLabelInfo(dbModel);
                                        labelView.alwaysWave();
                                        rlLayout.addView(labelView);
                                    }
                                }
                            }
                            return view;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            // This removes every child of the container, not only object.
                            container.removeAllViews();
                        }
                    };
                    mVpContent.setAdapter(pagerAdapter);
                    // The transformer resizes the pager while a swipe is under way, using the
                    // sizes cached in pictureSizes.
                    mVpContent.setPageTransformer(true, new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(View page, float position) {
                            // Only the page entering from the right, at position (0, 1], drives
                            // the resize. Its x offset divided by screenWidth, minus 1, gives the
                            // current index. For example, x 2160 with width 1080 gives index 1,
                            // and the next page is 2.
                            if (position > 0 && position <= 1) {
                                //当前页码
                                int index = (int) (page.getX() / screenWidth) - 1;
                                PictureSize nextPage = pictureSizes.get(String.valueOf(index + 1));
                                // If either page has no cached size yet, the pager size is left
                                // unchanged for this frame.
                                if (nextPage != null) {
                                    PictureSize currentPage = pictureSizes.get(String.valueOf(index));
                                    if (currentPage != null) {
                                        // The height moves from the current page's scaledWidth
                                        // toward the next page's as position falls from 1 to 0.
                                        // For example, 800 and 1000 at position 0.25 give a diff
                                        // of 150 and a height of 950.
                                        float diff = (1 - position) * (nextPage.getScaledWidth() - currentPage.getScaledWidth());
                                        // The cast requires the pager's parent to be a
                                        // RelativeLayout; any other parent throws
                                        // ClassCastException.
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVpContent.getLayoutParams();
                                        layoutParams.width = currentPage.getScaledHeight();
                                        layoutParams.height = (int) (currentPage.getScaledWidth() + diff);
                                        mVpContent.setLayoutParams(layoutParams);
                                        mVpContent.requestLayout();
                                    }
                                }
                            }
                        }
                    });
                    // The dot strip is attached after setAdapter, so it receives a pager that
                    // already has its pages.
                    mDotLayout.setViewPager(mVpContent);
                }
            }
        }
    }

    class TravelHolder extends SKYHolder {
        @BindView(R.id.travel_layout)
        LinearLayout mTravelLayout;
        @BindView(R.id.recycler_travel_list)
        RecyclerView mTravelListView;

        @Override
        public void bindData(Object data, int position) {
            bindTravel(((LocalArticleDetailModel) data), position);
        }

        public TravelHolder(View itemView) {
            super(itemView);

        }

        public void bindTravel(LocalArticleDetailModel model, int position) {
            List<ArticleDetailModel.RecommendRoute> recommendRoutes = model.recommendRoutes;
            // A null or empty route list hides the whole section, which also resets a recycled
            // holder that showed routes before.
            if (recommendRoutes != null && recommendRoutes.size() != 0) {
                mTravelLayout.setVisibility(View.VISIBLE);
                mTravelListView.setAdapter(recommendAdapter);
                // A new layout manager is made on every bind, and the adapter is attached before
                // setItems fills it.
                mTravelListView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
                recommendAdapter.setItems(recommendRoutes);
            } else {
                mTravelLayout.setVisibility(View.GONE);
            }
        }
    }

    class CommentHolder extends SKYHolder {
        @BindView(R.id.recycler_replay_list)
        RecyclerView mReplayList;
        @BindView(R.id.look_all_layout)
        RelativeLayout mLookAllLayout;
        @BindView(R.id.no_comments)
        TextView mNoCommentsLayout;
        @BindView(R.id.comments_count)
        TextView mCommentsCount;
        @BindView(R.id.line)
        TextView mLine;

        @Override
        public void bindData(Object data, int position) {
            bindComments(((LocalArticleDetailModel) data), position);
        }

        public CommentHolder(View itemView) {
            super(itemView);

        }

        public void bindComments(LocalArticleDetailModel model, int position) {
            List<ArticleDetailModel.Comment> comments = model.comments;
            // A non-empty comment list shows the list, the look-all row and the divider, and hides
            // the prompt. An empty or null list does the reverse.
            if (comments != null && comments.size() != 0) {
                mReplayList.setVisibility(View.VISIBLE);
                mNoCommentsLayout.setVisibility(View.GONE);
                mLookAllLayout.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mReplayList.setAdapter(replayAdapter);
                mReplayList.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
                replayAdapter.setItems(comments);
                // The heading count comes from the business interface, not from comments.size().
                // For example, 12 gives "<title>(12)", and 0 or less shows the bare title.
                int commentsCount = biz(INewArticleDetailBiz.class).getCommentsCount();
                if (commentsCount > 0) {
                    mCommentsCount.setText(activity.getResources().getString(R.string.title_comments) + "(" + commentsCount + ")");
                } else {
                    mCommentsCount.setText(activity.getResources().getString(R.string.title_comments));
                }
            } else {
                mReplayList.setVisibility(View.GONE);
                mNoCommentsLayout.setVisibility(View.VISIBLE);
                mLookAllLayout.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                mCommentsCount.setText(activity.getResources().getString(R.string.title_comments));

            }
        }

        /**
         * The no-comments prompt opens the reply screen for a logged-in user and sends a
         * logged-out one to login. Look-all opens the full list.
         */
        @OnClick({R.id.no_comments, R.id.look_all_layout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.no_comments:
                    if (HNAHelper.getUserManage().isLoggedIn()) {
                        // The item's title, the stored article title and the author name are
                        // passed along with fixed "0" and empty arguments. The last two are null
                        // if those rows have not bound.
                        NewReplayActivity.launch(
                                getItem(getAdapterPosition()).title,
                                articleTitle,
                                authorName,
                                "0",
                                "", "");
                    } else {
                        activity.setLanding();
                        LoginActivity.start();
                    }
                    break;
                case R.id.look_all_layout:
                    // The article id comes from the business interface rather than from the row
                    // item, unlike the reply launch above.
                    ReplayListActivity.launch(
                            biz(INewArticleDetailBiz.class).getArticleId(),
                            articleTitle,
                            authorName,
                            3);
                    break;
                default:
                    break;
            }
        }
    }


    class MoreHolder extends SKYHolder {
        @BindView(R.id.more_layout)
        LinearLayout mMoreLayout;
        @BindView(R.id.recycler_topic_more_list)
        RecyclerView mMoreList;

        @Override
        public void bindData(Object data, int position) {
            bindMore(((LocalArticleDetailModel) data), position);
        }

        public MoreHolder(View itemView) {
            super(itemView);

        }

        public void bindMore(LocalArticleDetailModel model, int position) {
            List<ArticleDetailModel.RelatedContent> relatedContents = model.relatedContents;
            // A null or empty related list hides the section. Otherwise the list is shown in a
            // two-column vertical staggered grid.
            if (relatedContents != null && relatedContents.size() != 0) {
                mMoreLayout.setVisibility(View.VISIBLE);
                mMoreList.setAdapter(relatedAdapter);
                mMoreList.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
                relatedAdapter.setItems(relatedContents);
            } else {
                mMoreLayout.setVisibility(View.GONE);
            }
        }
    }

    class BottomHolder extends SKYHolder {
        @Override
        public void bindData(Object data, int position) {
            bindBottom(((LocalArticleDetailModel) data), position);

        }

        public BottomHolder(View itemView) {
            super(itemView);

        }

        /**
         * The bottom row's layout needs no data, so binding does nothing.
         */
        public void bindBottom(LocalArticleDetailModel model, int position) {

        }

    }
}
