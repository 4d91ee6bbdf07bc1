/*
 * Shows search suggestions, with a footer row that shows either a loading spinner or an
 * end-of-list message. getItemViewType sends LoadMoreSuggestModel items to FooterViewHolder and
 * every other item to ViewHolder. Each suggestion highlights the text typed so far, read from
 * ISearchLabelBiz. A tap hands its keyword to INewLabelBiz as an address or a label, then closes
 * the search through ISearchLabelBiz.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.photo.INewLabelBiz;
import com.drabera.yoyu.view.photo.ISearchLabelBiz;
import com.drabera.yoyu.view.photo.model.LoadMoreSuggestModel;
import com.drabera.yoyu.view.photo.model.SuggestModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class SuggestListAdapter extends SKYRVAdapter<SuggestModel, SKYHolder> {


    public SuggestListAdapter(SKYActivity activity) {
        super(activity);
    }


    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // 1 selects the footer layout and 0 the suggestion layout; newViewHolder has cases only
        // for these two values.
        int type = item instanceof LoadMoreSuggestModel ? 1 : 0;
        return type;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {

        SKYHolder holder = null;

        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_label_search, parent, false);
                holder = new ViewHolder(v);
                break;
            case 1:
                View footerLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer,
                        parent, false);
                holder = new FooterViewHolder(footerLayout);
                break;
        }
        return holder;
    }


    class ViewHolder extends SKYHolder {
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.address)
        TextView mAddress;

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindData(Object item, int position) {
            SuggestModel model = (SuggestModel) item;
            bindSuggest(model, position);
        }


        public ViewHolder(View view) {
            super(view);
        }


        @OnClick(R.id.item_layout)
        public void onViewClick() {
            // Intent type 0 picks an address, and any other value picks a label.
            SuggestModel model = SuggestListAdapter.this.getItem(getAdapterPosition());
            if (SuggestListAdapter.this.biz(ISearchLabelBiz.class).getCurIntentType() == 0) {
                //设置地点
                SuggestListAdapter.this.biz(INewLabelBiz.class).setSelectAddress(model.keyword);
                SuggestListAdapter.this.biz(ISearchLabelBiz.class).close();
            } else {
                //选择标签
                if (model.keyword.length() > 15) {
                    HNAHelper.toast().show(R.string.max_tag_size_15);
                } else {
                    SuggestListAdapter.this.biz(INewLabelBiz.class).setSelectLabel(model.keyword);
                    SuggestListAdapter.this.biz(ISearchLabelBiz.class).close();
                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindSuggest(SuggestModel model, int position) {
            String enteredText = SuggestListAdapter.this.biz(ISearchLabelBiz.class).getCurText();
            // indexOf is case-sensitive and finds only the first occurrence: typing "ca" in "cafe
            // bar" colors characters 0 to 2 yellow. If the typed text is not found, the keyword is
            // shown uncolored.
            int index = model.keyword.indexOf(enteredText);
            int len = enteredText.length();
            SpannableStringBuilder ssb = new SpannableStringBuilder(model.keyword);
            if (index >= 0) {
                // SPAN_EXCLUSIVE_INCLUSIVE lets the color extend to text inserted at the span's
                // end, but not at its start.
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mAddress.getContext(), R.color.yellow)), index,
                        index + len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mAddress.setText(ssb);
        }
    }

    class FooterViewHolder extends SKYHolder {
        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @Override
        public void bindData(Object item, int position) {
            LoadMoreSuggestModel model = (LoadMoreSuggestModel) item;
            bindLoadMore(model, position);
        }


        public FooterViewHolder(View view) {
            super(view);
        }

        public void bindLoadMore(LoadMoreSuggestModel model, int position) {
            // count 1 hides the spinner and shows the end-of-list text, and count 3 shows the
            // spinner and the loading text. Any other count leaves the recycled footer as it was
            // last drawn.
            switch (model.count) {
                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                case 3:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
            }
        }
    }

}
