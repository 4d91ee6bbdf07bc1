/*
 * Shows labels as rows whose background follows each label's type: 0 is drawn gray and any other
 * value yellow. Tapping a gray label asks the label logic to reset the previous selection, sets
 * this label's type to 1 and passes it with its position back to that logic. Tapping a label that
 * is not gray does nothing, and labels longer than 15 characters are refused with a toast.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.photo.INewLabelBiz;
import com.drabera.yoyu.view.topic.model.LabelModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class LabelListAdapter extends SKYRVAdapter<LabelModel, SKYHolder> {
    public LabelListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_label, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends SKYHolder {

        @BindView(R.id.label_text)
        TextView mLabelText;

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindData(Object data, int position) {
            // The cast assumes every item in this adapter is a LabelModel.
            bindLabel((LabelModel) data, position);
        }


        public ViewHolder(View itemView) {
            super(itemView);
        }


        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindLabel(LabelModel model, int position) {
            mLabelText.setText(model.text);
            if (model.type == 0) {
                mLabelText.setBackgroundResource(R.drawable.shape_btn_gray_for_item_label);
            } else {
                mLabelText.setBackgroundResource(R.drawable.shape_btn_yellow_for_item_label);
            }
        }

        @OnClick(R.id.label_text)
        public void onViewClick() {
            final int position = this.getAdapterPosition();
            // A holder whose item was removed, or has not been laid out yet, has no adapter
            // position, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final LabelModel model = getItem(position);
            // The length limit is checked before the type, so an overlong label can never be
            // selected.
            if (model.text.length() > 15) {
                HNAHelper.toast().show(R.string.max_tag_size_15);
                return;
            }
            // 灰色的继续执行
            if (model.type == 0) {

                // 将上一次标签状态更新为灰色
                biz(INewLabelBiz.class).updateLastLabel();


                // The model object is changed in place before updateLabel receives it, so the
                // label logic sees type 1.
                model.type = 1;
                biz(INewLabelBiz.class).updateLabel(model, position);
            }
        }
    }
}
