/*
 * Adapts a list of ThemeDetailModel items to a RecyclerView, using several row layouts chosen by
 * each model's themeType. getItemViewType returns that number, and newViewHolder turns it into one
 * of four holders, which fill their views from the model in bindData. Rows of type 4 show the
 * title text, and type 1 shows text plus an optional image. Type 2 shows a product with its price
 * and opens a web page on tap, and type 3 shows nothing model-specific. Holder fields are filled
 * through @BindView, so the listed views must exist in the matching layouts.
 */
package com.drabera.yoyu.view.play.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.view.play.model.ThemeDetailModel;
import com.drabera.yoyu.webview.WebViewActivity;

import java.net.URI;

import jc.sky.modules.log.L;
import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class ThemeDetailAdapter extends SKYRVAdapter<ThemeDetailModel,SKYHolder> {
    public ThemeDetailAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // This mapping must stay in step with the themeType values in the data: 4 is top, 1 is
        // content, 2 is product and 3 is bottom. Any other value leaves holder null.
        SKYHolder holder = null;
        switch (viewType) {
            case 4:
                // Inflating with attachToRoot false lets the RecyclerView attach the row itself,
                // while parent still supplies the layout params.
                holder = new TopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_detail_top, parent, false));
                break;
            case 1:
                holder = new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_detail_content, parent, false));
                break;
            case 2:
                holder = new PoiHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_detail_poi, parent, false));
                break;
            case 3:
                holder = new BottomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_detail_bottom, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Needs getItem to return a model for every adapter position; themeType is used directly
        // as the view type.
        ThemeDetailModel model = getItem(position);
        return model.themeType;
    }

    public class TopHolder extends SKYHolder<ThemeDetailModel> {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public TopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ThemeDetailModel data, int position) {
            bindTop(data, position);
        }

        /**
         * Top rows show model.title, not the content fields that the content holders use.
         */
        private void bindTop(ThemeDetailModel model, int position) {
            tvContent.setText(model.title);
        }
    }

    public class BottomHolder extends SKYHolder<ThemeDetailModel> {

        public BottomHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ThemeDetailModel data, int position) {
            bindBottom(data, position);
        }

        private void bindBottom(ThemeDetailModel model, int position) {

        }
    }

    public class PoiHolder extends SKYHolder<ThemeDetailModel> {
        @BindView(R.id.siv_image)
        ScaleImageView sivImage;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_en_name)
        TextView tvEnName;

        public PoiHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ThemeDetailModel data, int position) {
            bindPoi(data, position);
        }

        private void bindPoi(ThemeDetailModel model, int position) {
            // Price is cast to int before formatting, so a fractional value loses its fraction:
            // 129.9 is shown as "129" inside the money_formatter string.
            tvMoney.setText(tvMoney.getResources().getString(R.string.money_formatter, String.valueOf((int) model.product.price)));
            // Loads straight into the view, so Glide replaces any earlier request on this view
            // when the holder is reused.
            Glide.with(sivImage.getContext()).load(model.product.productImage).into(sivImage);
            tvName.setText(model.product.productName);
            tvEnName.setText(model.product.enName);
        }

        /**
         * Reached through the debounced listener on the rl_item container. It reads the model at
         * the holder's current adapter position, not the position given at bind time, so it
         * follows items that have moved since binding.
         */
        @OnClick(R.id.rl_item)
        public void onClick()
        {
            ThemeDetailModel model=getItem(getAdapterPosition());
            if(model!=null)
            {
                // Builds the target page address from the product id with the fixed "uyu"
                // argument; only the resulting URI of the request is used, and it is then opened
                // in WebViewActivity.
                URI uri = HNAHelper.http(IH5Http.class)
                        .h5UrlHotel("uyu",model.product.productId)
                        .request()
                        .url()
                        .uri();
                // The address is logged only when HNAHelper.isLogOpen() returns true.
                if(HNAHelper.isLogOpen())
                {
                    L.i(uri.toString());
                }
                WebViewActivity.open(uri.toString());
            }
        }
    }

    public class ContentHolder extends SKYHolder<ThemeDetailModel> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.siv_image)
        ScaleImageView sivImage;
        @BindView(R.id.tv_img_title)
        TextView tvImgTitle;

        /**
         * Glide target of the latest image load for this holder, kept so that a rebind can cancel
         * it.
         */
        private SimpleTarget imageTarget;

        public ContentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ThemeDetailModel data, int position) {
            bindContent(data, position);
        }

        /**
         * Title and text hide themselves when blank; the image block depends only on contentImage.
         */
        private void bindContent(ThemeDetailModel model, int position) {
            setTextOrHide(tvTitle,model.content.contentTitle);
            setTextOrHide(tvContent,model.content.contentSubtitle);
            // A recycled holder may still have a load running for an earlier item; clearing it
            // stops that bitmap from arriving later and overwriting the new one.
            if (imageTarget != null) {
                Glide.clear(imageTarget);
            }
            // With no image, the image and its caption are hidden whatever imageTitle holds, and
            // viewBottom is shown in their place.
            if (StringUtils.isBlank(model.content.contentImage)) {
                sivImage.setVisibility(View.GONE);
                tvImgTitle.setVisibility(View.GONE);
                viewBottom.setVisibility(View.VISIBLE);
            } else {
                sivImage.setVisibility(View.VISIBLE);
                // The image is loaded as a bitmap, centre-cropped, and cached on disk in both
                // original and transformed form. The custom target sets the pixels itself so that
                // the view can be resized first.
                Glide.with(sivImage.getContext())
                        .load(model.content.contentImage)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(imageTarget = new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                showBitmap((Bitmap) resource, glideAnimation);
                            }

                            // Scales the image view to the bitmap's aspect ratio before showing it
                            private void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Width over height: an 800x400 bitmap gives 2.0 and a 300x600 one
                                // gives 0.5. The ratio is passed on before the bitmap is set.
                                float percent = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                                sivImage.setScale(percent);
                                sivImage.setImageBitmap(bitmap);
                            }
                        });
                if(StringUtils.isBlank(model.content.imageTitle)){
                    tvImgTitle.setVisibility(View.GONE);
                }else{
                    tvImgTitle.setVisibility(View.VISIBLE);
                    tvImgTitle.setText(model.content.imageTitle);
                }
            }
        }

        /**
         * Blank means null, empty or whitespace only; such text hides the view instead of showing
         * an empty line.
         */
        public void setTextOrHide(TextView textView,String text){
            if(StringUtils.isBlank(text)){
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }
    }

    public class Content1Holder extends SKYHolder<ThemeDetailModel> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @Override
        public void bindData(ThemeDetailModel data, int position) {
            bindContentOnly(data, position);
        }

        /**
         * Sets both texts without ContentHolder's blank checks and never changes visibility, so
         * empty values leave empty views shown.
         */
        protected void bindContentOnly(ThemeDetailModel model, int position) {
            tvTitle.setText(model.content.contentTitle);
            tvContent.setText(model.content.contentSubtitle);
        }

        protected Content1Holder() {
            super(null);
        }
    }
}
