/*
 * Screen for creating a new label: the user picks a label type from a horizontal list, fills in a
 * name and a tag, and sends them. On start it asks its biz for the cached label types, and the biz
 * answers by calling setLabelType, setCurLabelType and setLabel to fill the type list, the name
 * hint and the suggested tags. The biz's updateLabel calls setLabelText and then refreshAdapter,
 * so the highlighted suggestion is tracked in selectedLabel and selectedLabelPosition. A
 * suggestion is unset by writing type 0 to it and notifying its row. Send strips spaces and hands
 * name, tag and type id to another biz's newLabel before closing.
 */
package com.drabera.yoyu.view.photo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.SpaceItemDecoration;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.view.photo.adapter.LabelListAdapter;
import com.drabera.yoyu.view.photo.adapter.LabelTypeListAdapter;
import com.drabera.yoyu.view.topic.model.LabelModel;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class NewLabelActivity extends SKYActivity<INewLabelBiz> implements INewLabelActivity {

    @BindView(R.id.recycler_label_type_list)
    RecyclerView mTypeListView;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.label)
    TextView mLabelEt;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSendLayout;
    @BindView(R.id.tv_suggest)
    TextView mTvSuggest;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.clear_name)
    ImageView mClearName;
    @BindView(R.id.clear_label)
    ImageView mClearLabel;

    /**
     * Adapter for the horizontal type list, filled by setLabelType.
     */
    private LabelTypeListAdapter labelTypeAdapter;
    //选择类型
    private int curLabelType = -1;
    private String curLabelTypeName;
    /**
     * Id of the chosen type, sent with newLabel; it is 0 until a type is set.
     */
    private long curLabelTypeId;

    //选择标签
    private LabelModel selectedLabel = null;
    /**
     * Adapter position of selectedLabel, or -1 when no suggestion is highlighted; checkIsHasLabel
     * relies on the -1.
     */
    private int selectedLabelPosition = -1;

    /**
     * Registers the layout, the suggestion list's view id and its LabelListAdapter with the base
     * class builder.
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_new_label);
        builder.recyclerviewId(R.id.recycler_label_list);
        builder.recyclerviewAdapter(new LabelListAdapter(this));
        builder.recyclerviewGridLayoutManager(1,4,null,null);
        return builder;
    }

    /**
     * Opens this screen through the display helper with the slide-from-bottom animations that
     * onKeyBack also uses on close.
     */
    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(NewLabelActivity.class,
                R.anim.slide_bottom_in,
                R.anim.slide_bottom_out);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Send stays disabled until setAddress receives non-blank text or setLabelText runs.
        mRlSendLayout.setEnabled(false);
        recyclerView().addItemDecoration(new SpaceItemDecoration(30));
        labelTypeAdapter = new LabelTypeListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTypeListView.setAdapter(labelTypeAdapter);
        mTypeListView.setLayoutManager(manager);
        // The biz answers by calling setLabelType, setCurLabelType and setLabel on this activity.
        biz().getLocalData();
        mTvName.addTextChangedListener(nameTextWatcher);
        mLabelEt.addTextChangedListener(labelTextWatcher);
    }

    @Override
    public void setLabelType(List<AppInitModel.DimensionList> types) {
        labelTypeAdapter.setItems(types);
    }

    @Override
    public void setLabel(List<LabelModel> labels) {
        // A null or empty list hides the suggestions together with their heading and divider.
        if (labels == null || labels.size() == 0) {
            recyclerView().setVisibility(View.GONE);
            showSuggest(false);
        } else {
            recyclerView().setVisibility(View.VISIBLE);
            recyclerAdapter().setItems(labels);
            showSuggest(true);
        }
    }

    @Override
    public void setLabelText(String label) {
        // Choosing a tag enables send even while the name is empty; the send handler checks the
        // name itself.
        mRlSendLayout.setEnabled(true);
        mTvSend.setTextColor(mTvSend.getResources().getColor(R.color.yellow));
        mLabelEt.setText(label);
        // 因为之前选择过，所以从列表中直接输入标签，取消之前选择标签的选中状态
        if (selectedLabel != null) {
            // Type 0 is the unselected value, the same one the biz gives every freshly built
            // suggestion.
            selectedLabel.type = 0;
            recyclerAdapter().notifyItemChanged(selectedLabelPosition, selectedLabel);
            selectedLabel = null;
            selectedLabelPosition = -1;
        }
    }

    @Override
    public void setCurLabelType(int dimensionCode, String title, long dimensionId) {
        curLabelType = dimensionCode;
        curLabelTypeName = title;
        curLabelTypeId = dimensionId;
        // The hint is built from the type title, so the prompt names whichever type was chosen
        // last.
        mTvName.setHint("请输入" + title + "名称");
    }

    @Override
    public void setAddress(String address) {
        // A blank or null address disables send and dims its text, and the name is still set, so a
        // blank address also clears the name field.
        if (StringUtils.isNotBlank(address)) {
            mRlSendLayout.setEnabled(true);
            mTvSend.setTextColor(mTvSend.getResources().getColor(R.color.yellow));
        } else {
            mRlSendLayout.setEnabled(false);
            mTvSend.setTextColor(mTvSend.getResources().getColor(R.color.font_light));
        }
        mTvName.setText(address);
    }

    @Override
    public void updateLabelText(String label) {
        // Sets only the text, leaving the send state and the highlighted suggestion untouched.
        mLabelEt.setText(label);
    }

    @Override
    public String getLabel() {
        return mLabelEt.getText().toString();
    }

    @Override
    public void refreshList(List<LabelModel> list) {
        if (list == null || list.size() == 0) {
            recyclerView().setVisibility(View.GONE);
            showSuggest(false);
        } else {
            recyclerView().setVisibility(View.VISIBLE);
            recyclerAdapter().setItems(list);
            showSuggest(true);
        }
    }

    @Override
    public void refreshAdapter(LabelModel model, int position) {
        // Records the newly highlighted suggestion; when reached through the biz's updateLabel,
        // setLabelText has already cleared the previous one.
        selectedLabel = model;
        selectedLabelPosition = position;
        recyclerAdapter().notifyItemChanged(position, model);
    }

    @Override
    public boolean checkIsHasLabel() {
        // True only for a typed tag, meaning non-blank text while no suggestion is highlighted;
        // whitespace-only text counts as no tag.
        if (StringUtils.isNotBlank(mLabelEt.getText().toString()) && selectedLabelPosition == -1) {
            //自己输入了标签框
            return true;
        }
        return false;
    }

    @Override
    public void updateLastLabel() {
        // Clears the highlight on the model but keeps selectedLabel and its position, unlike the
        // clear_label case.
        if (selectedLabel != null) {
            selectedLabel.type = 0;
            recyclerAdapter().notifyItemChanged(selectedLabelPosition, selectedLabel);
        }
    }

    @OnClick({R.id.rl_title_back, R.id.name_layout,
            R.id.label_layout, R.id.clear_name, R.id.clear_label, R.id.rl_send})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.name_layout:
                // Opens the name search with the current type code and the existing name; the
                // other arguments are fixed values passed as they stand.
                SearchLabelActivity.launch(curLabelTypeName, curLabelType, 0, "", mTvName.getText().toString());
                break;
            case R.id.clear_name:
                mTvName.setText("");
                break;
            case R.id.label_layout:
                String label = mLabelEt.getText().toString();
                // The tag search passes 6 and 1 in place of the type code, together with the
                // current tag text.
                SearchLabelActivity.launch(curLabelTypeName, 6, 1, label, "");
                break;
            case R.id.clear_label:
                mLabelEt.setText("");
                // Clearing the tag also drops the highlighted suggestion, so checkIsHasLabel and
                // later selections start fresh.
                if (selectedLabel != null) {
                    selectedLabel.type = 0;
                    recyclerAdapter().notifyItemChanged(selectedLabelPosition, selectedLabel);
                    selectedLabel = null;
                    selectedLabelPosition = -1;
                }
                break;
            case R.id.rl_send:
                // Spaces are removed, not just trimmed, so " a b " becomes "ab"; a name that is
                // empty after this shows a toast and keeps the screen open.
                String name = mTvName.getText().toString().replace(" ", "");
                String tag = mLabelEt.getText().toString().replace(" ", "");
                if (StringUtils.isBlank(name)) {
                    HNAHelper.toast().show(R.string.check_label);
                    return;
                }
                // The label is created by the fragment biz reached through ILookPicBiz, using the
                // type id from setCurLabelType, and the screen closes right after the call.
                ILookPicBiz biz = biz(ILookPicBiz.class);
                biz.getFragment().biz().newLabel(name, tag, curLabelTypeId);
                onKeyBack();
                break;
        }
    }

    @Override
    public boolean onKeyBack() {
        finish();
        // Uses the same animations as start.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        return true;
    }

    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the view rather than s; whitespace-only text hides the clear button.
            if (StringUtils.isNotBlank(mTvName.getText().toString())) {
                mClearName.setVisibility(View.VISIBLE);
            } else {
                mClearName.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher labelTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as the name field: the clear button shows only while the tag has non-blank
            // text.
            if (StringUtils.isNotBlank(mLabelEt.getText().toString())) {
                mClearLabel.setVisibility(View.VISIBLE);
            } else {
                mClearLabel.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The heading and divider are always shown or hidden together, following the suggestion list.
     */
    private void showSuggest(boolean isShow) {
        if (isShow) {
            mTvSuggest.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mTvSuggest.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }
}
