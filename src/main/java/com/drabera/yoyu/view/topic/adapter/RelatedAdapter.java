/*
 * Lists ArticleDetailModel.RelatedContent items. Each row shows an image, title, excerpt,
 * publisher avatar and name, and the praise state and count. newViewHolder inflates
 * item_homepage_no_cardview, and bindData hands each item to bindContent. onViewClick handles taps
 * on the row, the publisher area and the praise icon. The adapter creates one scale animation and
 * one GoodView in its constructor, and every holder uses these same two objects for praise
 * feedback.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.customview.glide.RoundedCornersTransformation;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;
import com.wx.goodview.GoodView;

import jc.sky.SKYHelper;
import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class RelatedAdapter extends SKYRVAdapter<ArticleDetailModel.RelatedContent, SKYHolder>{

    /**
     * Loaded once, using the Context from SKYHelper.getInstance(), and reused for every praise tap
     * on every row.
     */
    private final Animation scaleAnimation;
    /**
     * One shared popup for all rows. setImage picks its icon before each show(v), and show(v)
     * displays it from the tapped view.
     */
    private final GoodView goodView;

    public RelatedAdapter(SKYActivity activity) {
        super(activity);
        scaleAnimation = AnimationUtils.loadAnimation(SKYHelper.getInstance(), R.anim.anim_scale_like);
        goodView = new GoodView(SKYHelper.getInstance());
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // 绑定Item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_no_cardview, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends SKYHolder{
        @BindView(R.id.item)
        LinearLayout mItem;

        @BindView(R.id.img)
        ImageView mImg;

        @BindView(R.id.title)
        TextView mTitle;

        @BindView(R.id.content)
        TextView mContent;

        @BindView(R.id.pub_head)
        ImageView mPubHead;

        @BindView(R.id.pub_name)
        TextView mPubName;

        @BindView(R.id.praise_count)
        TextView mPraiseCount;

        @BindView(R.id.img_praise)
        ImageView mPraiseImg;

        @BindView(R.id.pub_layout)
        RelativeLayout mPubLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindContent((ArticleDetailModel.RelatedContent)data,position);
        }

        public void bindContent(ArticleDetailModel.RelatedContent data,int pos){
            // The image height is the value of APPUtils.getCenterOffset(30) divided by imgRatio,
            // which is parsed from a string. For example, 600 with imgRatio "1.5" gives 400.0,
            // which the int cast below turns into 400.
            double relativeRatio = APPUtils.getCenterOffset(30)/Double.valueOf(data.imgRatio);
            // Reusing the existing LayoutParams keeps the other values from the layout and changes
            // only the height; setLayoutParams makes the view lay out again with it.
            ViewGroup.LayoutParams params = mImg.getLayoutParams();
            params.height=(int)relativeRatio;
            mImg.setLayoutParams(params);
            //图片
            String imgUrl = "";
            if(data.imgUrl!=null)
                imgUrl = data.imgUrl;
            Glide.with(mImg.getContext()).load(imgUrl).placeholder(R.mipmap.ic_place_holder).error(R.mipmap.ic_place_holder).bitmapTransform(new RoundedCornersTransformation(mImg.getContext(), 2).setBorderWidth(1))
                    .into(mImg);
            //标题
            String title = "";
            if(data.title!=null)
                title = data.title;
            mTitle.setText(title);
            //内容
            String content = "";
            if(data.content!=null)
                content = data.content;
            mContent.setText(content);
            //头像
            String headImgUrl = "";
            // Both publisher and its avatar are checked, since either can be null. The avatar is
            // cropped to a circle, and ic_user_image_oval is used as both placeholder and error
            // image.
            if(data.publisher!=null&&data.publisher.avatar!=null)
                headImgUrl = data.publisher.avatar;
            Glide.with(mPubHead.getContext()).load(headImgUrl).placeholder(R.mipmap.ic_user_image_oval).error(R.mipmap.ic_user_image_oval).bitmapTransform(new CropCircleTransformation(mPubHead.getContext()).setBorderWidth(1f))
                    .into(mPubHead);
            //名称
            String pubName = "";
            if(data.publisher!=null&&data.publisher.nickName!=null)
                pubName = data.publisher.nickName;
            mPubName.setText(pubName);
            //点赞状况
            if(data.praiseStatus!=null&&data.praiseStatus.equals("1")){
                mPraiseImg.setImageResource(R.mipmap.ic_like);
            }
            else{
                mPraiseImg.setImageResource(R.mipmap.ic_unlike);
            }
            //数量
            String count = "";
            if(data.praiseCount!=null)
                count = data.praiseCount;
            mPraiseCount.setText(count);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @OnClick({R.id.item, R.id.img_praise, R.id.pub_layout})
        public void onViewClick(View v) {
            // One method is bound to three views, so the view id decides the action.
            switch (v.getId()){
                case R.id.item:
                    ArticleDetailModel.RelatedContent data = getItem(getAdapterPosition());
                    // The article id and the row layout go to startWithTransition.
                    NewArticleDetailActivity.startWithTransition(data.id,mItem);
                    break;
                case R.id.pub_layout:
                    // A tap on the publisher area only shows the check_user string as a toast.
                    HNAHelper.toast().show(R.string.check_user);
                    break;
                case R.id.img_praise:
                    ArticleDetailModel.RelatedContent item = getItem(getAdapterPosition());
                    // The icon is chosen from the item's stored praiseStatus by the same "1" rule
                    // as bindContent. The same choice is passed to goodView, so the popup matches
                    // the row icon.
                    if(item.praiseStatus!=null&&item.praiseStatus.equals("1")){
                        mPraiseImg.setImageResource(R.mipmap.ic_like);
                        goodView.setImage(R.mipmap.ic_like);
                    }
                    else{
                        mPraiseImg.setImageResource(R.mipmap.ic_unlike);
                        goodView.setImage(R.mipmap.ic_unlike);
                    }
                    // The scale animation on the icon and the GoodView popup shown from v play for
                    // the same tap.
                    mPraiseImg.startAnimation(scaleAnimation);
                    goodView.show(v);
                    break;
                default:
            }
        }
    }
}
