/*
 * Shows a point-of-interest detail screen as a RecyclerView list through SKYRVAdapter, where each
 * PoiDetailModel's poiType picks one of four row layouts and holder classes. newViewHolder
 * inflates the layout for the type. Each holder's bindData casts the item and fills its views from
 * the matching typeOne to typeFour sub-model, hiding any section whose text is blank. Taps on the
 * picture, the web link and the phone rows read the item at the holder's current adapter position
 * and pass data to the IScenicDetailBiz returned by biz(). The
 * ScenicDetailAdapter$...Holder_ViewBinding classes set the view fields and the click wiring.
 */
package com.drabera.yoyu.view.map.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.ExpandableTextView.ExpandableTextView;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.view.map.IScenicDetailBiz;
import com.drabera.yoyu.view.map.model.PoiDetailModel;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class ScenicDetailAdapter extends SKYRVAdapter<PoiDetailModel, SKYHolder> {

    public ScenicDetailAdapter(SKYActivity activity) {
        super(activity);
    }


    /**
     * The poiType value doubles as the RecyclerView view type, so it must be 1 to 4 to match a
     * case in newViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        PoiDetailModel model = getItem(position);
        return model.poiType;
    }


    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // For any view type other than 1 to 4, the switch matches no case and this method returns
        // null.
        SKYHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                // Each row is inflated against the parent with attachToRoot false, so its layout
                // params come from the RecyclerView but RecyclerView adds it itself.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scenic_type_one, parent, false);
                holder = new OneHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scenic_type_two, parent, false);
                holder = new TwoHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scenic_type_three, parent, false);
                holder = new ThreeHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scenic_type_four, parent, false);
                holder = new FourHolder(view);
                break;
        }
        return holder;
    }


    /**
     * Header row that shows the text fields of typeOne.
     */
    class OneHolder extends SKYHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.name_en)
        TextView name_en;
        @BindView(R.id.open_time)
        TextView open_time;
        @BindView(R.id.open_time_layout)
        LinearLayout mLayout;


        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindData(Object o, int position) {
            bindTypeOne((PoiDetailModel) o, position);
        }

        public OneHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each optional view is set both to VISIBLE and to GONE, because a recycled holder may
         * still carry the state of an earlier item.
         */
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindTypeOne(PoiDetailModel model, int position) {
            PoiDetailModel.ModelTypeOne typeOne = model.typeOne;
            // With no typeOne, the method returns without touching any view.
            if (typeOne == null) {
                return;
            }
            // The fields cross over: address goes to name, city to name_en and province to
            // open_time, whose container is hidden when province is blank.
            name.setText(typeOne.address);
            // StringUtils.isBlank treats null, "" and whitespace-only strings like "  " alike, so
            // each of these hides the row.
            if (StringUtils.isBlank(typeOne.city)) {
                name_en.setVisibility(View.GONE);
            } else {
                name_en.setVisibility(View.VISIBLE);
                name_en.setText(typeOne.city);
            }
            if (StringUtils.isBlank(typeOne.province)) {
                mLayout.setVisibility(View.GONE);
            } else {
                mLayout.setVisibility(View.VISIBLE);
                open_time.setText(typeOne.province);
            }
        }


    }


    /**
     * Row with a description, a picture that can be tapped and a suggestion section, filled from
     * typeTwo.
     */
    class TwoHolder extends SKYHolder {

        @BindView(R.id.scenic_des)
        ExpandableTextView mDes;
        @BindView(R.id.suggest_time)
        ExpandableTextView mSugTime;
        @BindView(R.id.scenic_pic)
        ScaleImageView mScenicPic;
        @BindView(R.id.suggest_layout)
        LinearLayout mSuggestLayout;

        @Override
        public void bindData(Object o, int position) {
            bindTypeTwo((PoiDetailModel) o, position);
        }

        public TwoHolder(View itemView) {
            super(itemView);
        }

        public void bindTypeTwo(PoiDetailModel model, int position) {
            PoiDetailModel.ModelTypeTwo typeTwo = model.typeTwo;
            if (typeTwo == null) {
                return;
            }
            if (StringUtils.isBlank(typeTwo.address)) {
                mDes.setVisibility(View.GONE);
            } else {
                mDes.setVisibility(View.VISIBLE);
                mDes.setText(typeTwo.address);
            }

            // The typeTwo.city value is passed to Glide as the image source. The placeholder shows
            // while it loads, and the same image is used if loading fails. centerCrop fills the
            // ScaleImageView.
            Glide.with(mScenicPic.getContext())
                    .load(typeTwo.city)
                    .error(R.mipmap.ic_place_holder_lg)
                    .placeholder(R.mipmap.ic_place_holder_lg)
                    .centerCrop()
                    .into(mScenicPic);

            if (StringUtils.isBlank(typeTwo.province)) {
                mSuggestLayout.setVisibility(View.GONE);
            } else {
                mSuggestLayout.setVisibility(View.VISIBLE);
                mSugTime.setText(typeTwo.province);
            }
        }

        /**
         * The item is read again by adapter position when tapped, not kept from bind time, so the
         * click follows the row's current data.
         */
        @OnClick(R.id.scenic_pic)
        public void onViewClick() {
            PoiDetailModel model = getItem(getAdapterPosition());
            PoiDetailModel.ModelTypeTwo typeTwo = model.typeTwo;
            biz(IScenicDetailBiz.class).startLocation(typeTwo);
        }
    }


    /**
     * Ticket-information row that collapses entirely when typeThree has no name.
     */
    class ThreeHolder extends SKYHolder {

        @BindView(R.id.tip_info)
        ExpandableTextView mTickInfo;
        @BindView(R.id.ticked_layout)
        LinearLayout mTickedLayout;


        @Override
        public void bindData(Object o, int position) {
            bindTypeThree((PoiDetailModel) o, position);
        }

        public ThreeHolder(View itemView) {
            super(itemView);
        }

        public void bindTypeThree(PoiDetailModel model, int position) {
            PoiDetailModel.ModelTypeThree typeThree = model.typeThree;
            // After typeThree == null is ruled out, the second check is just whether the name is
            // blank. Either case hides the layout and returns.
            if (typeThree == null || (typeThree != null && StringUtils.isBlank(typeThree.name))) {
                mTickedLayout.setVisibility(View.GONE);
                return;
            }
            mTickedLayout.setVisibility(View.VISIBLE);
            mTickInfo.setText(typeThree.name);
        }

    }


    /**
     * Contact row with a web link, a list of phone numbers, an address and traffic information,
     * each hidden when blank.
     */
    class FourHolder extends SKYHolder {


        @BindView(R.id.web_layout)
        LinearLayout mWebLayout;
        @BindView(R.id.phone_layout)
        LinearLayout mPhoneLayout;
        @BindView(R.id.address_layout)
        LinearLayout mAddressLayout;
        @BindView(R.id.trafic_layout)
        LinearLayout mTraficLayout;
        @BindView(R.id.mobile_layout)
        LinearLayout mMobileLayout;
        @BindView(R.id.web)
        TextView mWeb;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.trafic)
        TextView mTrafic;

        @Override
        public void bindData(Object o, int position) {
            bindTypeFour((PoiDetailModel) o, position);
        }

        public FourHolder(View itemView) {
            super(itemView);
        }

        public void bindTypeFour(PoiDetailModel model, int position) {
            // The fields cross over here too: name feeds mWeb, address the phone list, phone
            // mAddress and url mTrafic.
            PoiDetailModel.ModelTypeFour four = model.typeFour;
            if (four == null) {
                return;
            }
            if (StringUtils.isBlank(four.name)) {
                mWebLayout.setVisibility(View.GONE);
            } else {
                mWebLayout.setVisibility(View.VISIBLE);
                mWeb.setText(four.name);
            }

            if (StringUtils.isBlank(four.address)) {
                mPhoneLayout.setVisibility(View.GONE);
            } else {
                mPhoneLayout.setVisibility(View.VISIBLE);
                // one clickable row per phone number
                List<String> mobiles = APPUtils.splitBySemicolon(four.address);
                LayoutInflater inflater = LayoutInflater.from(mMobileLayout.getContext());
                // mMobileLayout is cleared first, so each rebind of a recycled holder shows only
                // the current rows.
                mMobileLayout.removeAllViews();
                for (int i = 0; i < mobiles.size(); i++) {
                    // The row is inflated with no parent, so it is built on its own and then added
                    // to mMobileLayout below.
                    View view = inflater.inflate(R.layout.item_mobile, null);
                    TextView mobile = ButterKnife.findById(view, R.id.mobile);
                    // A new local is made on each pass, so each row's listener dials the number
                    // shown on that same row.
                    String phone = mobiles.get(i);
                    mobile.setText(phone);
                    mobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            // Reports the click to the GrowingIO analytics agent before the dial
                            // request is made.
                            VdsAgent.onClick(this, v);
                            biz(IScenicDetailBiz.class).intentPhone(phone);
                        }
                    });
                    mMobileLayout.addView(view);
                }
            }

            if (StringUtils.isBlank(four.phone)) {
                mAddressLayout.setVisibility(View.GONE);
            } else {
                mAddressLayout.setVisibility(View.VISIBLE);
                mAddress.setText(four.phone);
            }

            if (StringUtils.isBlank(four.url)) {
                mTraficLayout.setVisibility(View.GONE);
            } else {
                mTraficLayout.setVisibility(View.VISIBLE);
                mTrafic.setText(four.url);
            }

        }

        @OnClick(R.id.web)
        public void onViewClick(View view) {
            // The item is looked up at the holder's current adapter position, so the link comes
            // from the row as it is shown now.
            PoiDetailModel model = getItem(getAdapterPosition());
            PoiDetailModel.ModelTypeFour four = model.typeFour;
            // Only the web id is bound to this method, so the switch has one case; any other id
            // does nothing.
            switch (view.getId()) {
                case R.id.web:
                    biz(IScenicDetailBiz.class).intentWeb(four.name);
                    break;
            }
        }
    }
}
