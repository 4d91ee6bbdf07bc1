/*
 * Shows one training page, chosen by an index in its arguments. newInstance stores the index,
 * onCreate maps it to one of four layouts, and build uses that layout. initData then loads the
 * matching image. The optional goto button calls the business method goHome, which calls back
 * close.
 */
package com.drabera.yoyu.view.guide.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class TrainingItemFragment extends SKYFragment<ITrainingItemBiz> implements ITrainingItemFragment {
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    int layoutId;
    int pageIndex;

    /**
     * Passing the index through the arguments rather than a field keeps it when the system
     * recreates the fragment.
     */
    public static TrainingItemFragment newInstance(int pageIndex) {
        TrainingItemFragment fragment = new TrainingItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX, pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An index outside 1 to 4 leaves layoutId at 0.
        pageIndex = getArguments().getInt(INDEX);
        switch (pageIndex) {
            case INDEX_1:
                layoutId = R.layout.fragment_training_item_1;
                break;
            case INDEX_2:
                layoutId = R.layout.fragment_training_item_2;
                break;
            case INDEX_3:
                layoutId = R.layout.fragment_training_item_3;
                break;
            case INDEX_4:
                layoutId = R.layout.fragment_training_item_4;
                break;
            default:
                break;
        }
    }

    /**
     * Reads layoutId, so it depends on onCreate having set it first.
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(layoutId);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An index outside 1 to 4 leaves res at 0 when the image is loaded.
        int res = 0;
        switch (pageIndex) {
            case INDEX_1:
                res = R.mipmap.ic_training_1;
                break;
            case INDEX_2:
                res = R.mipmap.ic_training_2;
                break;
            case INDEX_3:
                res = R.mipmap.ic_training_3;
                break;
            case INDEX_4:
                res = R.mipmap.ic_training_4;
                break;
            default:
                break;
        }
        Glide.with(this).load(res).asBitmap().fitCenter().into(ivContent);
    }

    @OnClick(R.id.btn_goto_yoyu)
    @Optional
    public void onClick() {
        biz().goHome();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
