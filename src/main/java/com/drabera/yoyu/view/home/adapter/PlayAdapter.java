/*
 * A RecyclerView adapter over PlayModel rows, where each row's playType selects one of five
 * holders: banner carousel, four-slot select grid, section title, highlight item or load-more
 * footer. newViewHolder inflates the layout for that type, and each holder's bindData fills its
 * bound views from the model at that position. Click handlers re-read the model through
 * getAdapterPosition() and open theme, theme-detail, article or web screens. The footer instead
 * changes its own loadMore.status and asks the fragment's IPlayingBiz for the next page. The
 * screen width is read once in the constructor and is used only to size the banner.
 */
package com.drabera.yoyu.view.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.customview.banner.MyConvenientBanner;
import com.drabera.yoyu.common.customview.transforms.DefaultTransformer;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.view.home.fragment.IPlayingBiz;
import com.drabera.yoyu.view.home.model.PlayModel;
import com.drabera.yoyu.view.play.ThemeActivity;
import com.drabera.yoyu.view.play.ThemeDetailActivity;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;
import com.drabera.yoyu.webview.WebViewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.common.utils.SKYAppUtil;
import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class PlayAdapter extends SKYRVAdapter<PlayModel, SKYHolder> {

    /**
     * The width is captured once at construction, so bindBanner keeps using this value for the
     * life of the adapter.
     */
    int windowWidth;

    public PlayAdapter(SKYFragment skyFragment) {
        super(skyFragment);
        windowWidth = SKYAppUtil.getWindowsSize(activity()).widthPixels;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // For a playType outside 1 to 5 no layout is inflated, and the method returns null.
        SKYHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                // Inflating with attachToRoot false lets parent supply the layout params while
                // RecyclerView attaches the view itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_banner, parent, false);
                holder = new BannerHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_select, parent, false);
                holder = new SelectHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_title, parent, false);
                holder = new TitleHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_item, parent, false);
                holder = new ItemHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the model's playType exactly as it is stored. The case numbers in
        // newViewHolder must therefore match the data: 1 banner, 2 select, 3 title, 4 item, 5
        // footer.
        return getItem(position).playType;
    }

    class BannerHolder extends SKYHolder<PlayModel> {
        @BindView(R.id.convenient)
        MyConvenientBanner convenient;
        /**
         * This is the interval in milliseconds between automatic page turns, and it is passed to
         * startTurning.
         */
        int autoTurnInterval = 3000;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(PlayModel data, int position) {
            bindBanner(data, position);
        }

        public void bindBanner(final PlayModel model, int position) {
            // banner height follows the screen width at a fixed ratio
            convenient.getLayoutParams().height = (int) (windowWidth / 2.34F);
            // When isInit() is false, nothing in this block runs on rebind. Pages, indicator,
            // transformer and turning stay as they were, and only the click listener below is
            // replaced.
            if (convenient.isInit()) {
                convenient.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new BannerImageHolder();
                            }
                        }, model.banners)
                        .setPageIndicator(new int[]{R.drawable.shape_circle_indicator, R.drawable.shape_circle_indicator_select})
                        .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        .setPageTransformer(new DefaultTransformer());//切换效果
                convenient.startTurning(autoTurnInterval);
                convenient.notifyDataSetChanged();
            }
            // The listener is set on every bind, outside the isInit check, so it always captures
            // the model of the latest bind. A tap on page n reads model.banners.get(n).
            convenient.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    PlayModel.BannerModel bean = model.banners.get(position);
                    // When a banner's URL is blank, tapping it does nothing.
                    if (StringUtils.isBlank(bean.bannerUrl)) {
                        return;
                    }
                    // 1 opens bannerUrl in the web view. 2 and 3 parse it with Long.valueOf as a
                    // theme id, which throws NumberFormatException on non-numeric text. 4 passes
                    // it as an article id, with the banner as the transition view. Any other type
                    // is ignored.
                    switch (bean.bannerType) {
                        case 1:
                            WebViewActivity.open(bean.bannerUrl);
                            break;
                        case 2:
                            ThemeActivity.launch(Long.valueOf(bean.bannerUrl));
                            break;
                        case 3:
                            ThemeDetailActivity.start(Long.valueOf(bean.bannerUrl));
                            break;
                        case 4:
                            NewArticleDetailActivity.startWithTransition(String.valueOf(bean.bannerUrl), convenient);
                            break;
                    }

                }
            });
        }

        /**
         * Builds one carousel page. createView makes a center-cropped ImageView, and UpdateUI
         * later loads that page's bannerImage into it. createView must therefore run before
         * UpdateUI, because imageView is only assigned there.
         */
        class BannerImageHolder implements Holder<PlayModel.BannerModel> {
            private ImageView imageView;

            @Override
            public View createView(Context context) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void UpdateUI(Context context, int position, PlayModel.BannerModel data) {
                loadImage(context, position, data);
            }

            public void loadImage(Context context, int position, PlayModel.BannerModel data) {
                // The same placeholder drawable appears while the image loads and again if loading
                // fails. dontAnimate sets the bitmap without a transition.
                Glide.with(context).load(data.bannerImage).asBitmap().dontAnimate()
                        .placeholder(R.mipmap.placeholder_650_360)
                        .centerCrop()
                        .error(R.mipmap.placeholder_650_360)
                        .into(imageView);
            }

        }
    }

    class SelectHolder extends SKYHolder<PlayModel> {
        @BindView(R.id.iv_icon_1)
        RoundedImageView ivIcon1;
        @BindView(R.id.iv_save_1)
        ImageView ivSave1;
        @BindView(R.id.tv_content_1)
        TextView tvContent1;
        @BindView(R.id.iv_icon_2)
        RoundedImageView ivIcon2;
        @BindView(R.id.iv_save_2)
        ImageView ivSave2;
        @BindView(R.id.tv_content_2)
        TextView tvContent2;
        @BindView(R.id.iv_icon_3)
        RoundedImageView ivIcon3;
        @BindView(R.id.iv_save_3)
        ImageView ivSave3;
        @BindView(R.id.tv_content_3)
        TextView tvContent3;
        @BindView(R.id.iv_icon_4)
        RoundedImageView ivIcon4;
        @BindView(R.id.iv_save_4)
        ImageView ivSave4;
        @BindView(R.id.tv_content_4)
        TextView tvContent4;

        @Override
        public void bindData(PlayModel data, int position) {
            bindSelects(data, position);
        }

        public SelectHolder(View itemView) {
            super(itemView);
        }

        public void bindSelects(PlayModel model, int position) {
            // The count comes from the bound model's selects. A slot is
            // bound only when its index is below that count.
            int selectCount = model.selects.size();
            // With two selects, only slots 1 and 2 are written, and slots 3 and 4 are left
            // unchanged by this bind.
            if (selectCount > 0) {
                bindItem(model.selects.get(0), ivIcon1, ivSave1, tvContent1);
            }
            if (selectCount > 1) {
                bindItem(model.selects.get(1), ivIcon2, ivSave2, tvContent2);
            }
            if (selectCount > 2) {
                bindItem(model.selects.get(2), ivIcon3, ivSave3, tvContent3);
            }
            if (selectCount > 3) {
                bindItem(model.selects.get(3), ivIcon4, ivSave4, tvContent4);
            }
        }

        private void bindItem(PlayModel.SelectModel model, RoundedImageView riv, ImageView ivSave, TextView tvContent) {
            // A null entry in selects leaves its slot as it was.
            if (model == null) {
                return;
            }
            // The image is loaded from model.name, and the text below it comes from model.url.
            Glide.with(riv.getContext()).load(model.name).asBitmap().placeholder(R.mipmap.ic_place_holder).error(R.mipmap.ic_place_holder).centerCrop().into(riv);
            // Only a count of exactly 1 shows the save marker and yellow text. Any other value,
            // including 0 or 2, hides the marker and uses the medium color.
            if (model.count == 1) {
                ivSave.setVisibility(View.VISIBLE);
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.font_yellow));
            } else {
                ivSave.setVisibility(View.GONE);
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.font_medium));
            }
            tvContent.setText(model.url);
        }

        @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
        @Instrumented
        public void onClick(View v) {
            // The click is handed to VdsAgent before it is handled.
            VdsAgent.onClick(this, v);
            long id;
            // The model is looked up at click time by adapter position, not captured at bind. The
            // same bounds rule as bindSelects applies: tapping a slot whose index is at or past
            // the count leaves model null.
            int selectCount = getItem(getAdapterPosition()).selects.size();
            PlayModel.SelectModel model = null;
            switch (v.getId()) {
                case R.id.rl_1:
                    if (selectCount > 0) {
                        model = getItem(getAdapterPosition()).selects.get(0);
                    }
                    break;
                case R.id.rl_2:
                    if (selectCount > 1) {
                        model = getItem(getAdapterPosition()).selects.get(1);
                    }
                    break;
                case R.id.rl_3:
                    if (selectCount > 2) {
                        model = getItem(getAdapterPosition()).selects.get(2);
                    }
                    break;
                case R.id.rl_4:
                    if (selectCount > 3) {
                        model = getItem(getAdapterPosition()).selects.get(3);
                    }
                    break;
            }
            // A slot with no entry behind it ignores the tap. Otherwise only its selectId is
            // passed to ThemeActivity.
            if (model != null) {
                id = model.selectId;
                ThemeActivity.launch(id);
            }
        }
    }

    class TitleHolder extends SKYHolder<PlayModel> {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @Override
        public void bindData(PlayModel data, int position) {
            bindTitle(data, position);
        }

        public TitleHolder(View itemView) {
            super(itemView);
        }

        public void bindTitle(PlayModel model, int position) {
            tvTitle.setText(model.title);
        }
    }

    class ItemHolder extends SKYHolder<PlayModel> {
        @BindView(R.id.iv_img)
        ScaleImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @Override
        public void bindData(PlayModel data, int position) {
            bindItem(data, position);
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void bindItem(PlayModel model, int position) {
            // This row type relies on highlightItem being set, because its fields are read without
            // a null check.
            Glide.with(ivImg.getContext()).load(model.highlightItem.itemImage).asBitmap().centerCrop().into(ivImg);
            tvTitle.setText(model.highlightItem.itemTitle);
            // itemTime is passed to TimeUtils.getRelativeTime, and the returned text is shown as
            // the time.
            tvTime.setText(TimeUtils.getRelativeTime(model.highlightItem.itemTime));
        }

        @OnClick(R.id.ll_item)
        public void onClick() {
            // The id comes from the model at the holder's current adapter position, read when the
            // tap happens.
            ThemeDetailActivity.start(getItem(getAdapterPosition()).highlightItem.itemId);
        }
    }

    /**
     * Load-more footer. loadMore.status drives what it shows and whether a tap starts loading.
     */
    class FooterViewHolder extends SKYHolder<PlayModel> {
        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public FooterViewHolder(View view) {
            super(view);
        }

        public void showState(PlayModel data, int position) {
            // 1: no more data, 2: idle (click to load more), 3: loading
            switch (data.loadMore.status) {
                case 2:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.click_load_more);
                    break;
                case 3:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                // Any other status leaves the spinner and text as they were last shown.
                default:
                    break;
            }

        }

        @Override
        public void bindData(PlayModel data, int position) {
            showState(data, position);
        }

        @OnClick(R.id.ll_cooperation_loading)
        public void onItem() {
            // Only the idle status 2 reacts. Taps during loading (3) or at the end (1) are
            // ignored, so repeated taps cannot start a second load.
            if (getItem(getAdapterPosition()).loadMore.status == 2) {
                // The status is set to 3 and the row is redrawn before the request.
                // notifyItemChanged leads back to bindData, then to showState case 3, which shows
                // the spinner and the loading text.
                getItem(getAdapterPosition()).loadMore.status = 3;
                notifyItemChanged(getAdapterPosition());
                // The next page is requested only when the biz reports more data. When isHasNext()
                // is false, this method leaves the status at 3.
                if (biz(IPlayingBiz.class).isHasNext()) {
                    biz(IPlayingBiz.class).loadNextData();
                }
            }
        }
    }
}
