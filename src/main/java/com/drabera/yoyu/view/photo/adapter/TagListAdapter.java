/*
 * Shows String labels as item_tag rows, and a tap on a row removes that label. newViewHolder
 * inflates a row and wraps it in ViewHolder. bindData writes the label into the tag view.
 * onViewClick reads the label at the holder's adapter position, asks INewLabelBiz to remove it,
 * then passes the same position to ISearchLabelBiz.updateAdapter.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.photo.INewLabelBiz;
import com.drabera.yoyu.view.photo.ISearchLabelBiz;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class TagListAdapter extends SKYRVAdapter<String, SKYHolder> {
    @Override
    public SKYHolder newViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the row's layout params are built for it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tag, viewGroup,
                false);
        return new ViewHolder(view);
    }


    class ViewHolder extends SKYHolder {

        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.tag)
        TextView mTagView;


        public ViewHolder(View view) {
            super(view);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindData(Object data, int pos) {
            // data must be a String or the cast throws ClassCastException; setTagText ignores pos.
            setTagText((String) data, pos);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void setTagText(String text, int pos) {
            mTagView.setText(text);
        }

        @OnClick(R.id.item_layout)
        public void onViewClick() {
            String label = getItem(getAdapterPosition());
            biz(INewLabelBiz.class).removeLabel(label);
            biz(ISearchLabelBiz.class).updateAdapter(getAdapterPosition());
        }
    }

    protected TagListAdapter() {
        super((SKYActivity) null);
    }
}
