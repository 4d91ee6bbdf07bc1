/*
 * Shows each interest guide as a row with its topic name and a TagGroup of its labels, and records
 * the user's tag picks in the selection lists of IInterestingTagBiz. newViewHolder inflates
 * item_interest for every row, and bindData casts the item and hands it to bindGuide. bindGuide
 * turns each detail into a CommonTagModel, sets a click listener that toggles a tag and updates
 * both lists together, and hides the divider on the last row.
 */
package com.drabera.yoyu.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.model.CommonTagModel;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.http.response.TagModel;
import com.drabera.yoyu.view.IInterestingTagBiz;

import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class InterestTagAdapter extends SKYRVAdapter<TagModel.InterestGuide,SKYHolder>{

    public InterestTagAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends SKYHolder{
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tag)
        TagGroup tagGroup;
        @BindView(R.id.tv_line)
        View tvLine;

        @Override
        public void bindData(Object item, int position) {
            bindGuide((TagModel.InterestGuide) item,position);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindGuide(TagModel.InterestGuide guidee,int position){
            tvType.setText(guidee.topicName);
            List<CommonTagModel> data = new ArrayList<>();
            for (TagModel.Interest detail : guidee.details) {
                CommonTagModel model = new CommonTagModel();
                model.tagId = detail.labelId;
                model.tagName = detail.labelName;
                data.add(model);
            }
            tagGroup.setBeanTags(data);

            tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(TagGroup.TagView tag) {
                    if (tag.checked){
                        tag.setChecked(false);
                        tag.refreshState();
                        // Unchecking removes the tag's text and its id string (tagId 42 becomes
                        // "42", the same form used when adding) from the two lists; List.remove
                        // takes out the first match in each, and the size check only skips the
                        // calls when nothing is selected.
                        if (biz(IInterestingTagBiz.class).getSelectTagText().size()>0){
                            biz(IInterestingTagBiz.class).getSelectTagText().remove(tag.getText().toString());
                            biz(IInterestingTagBiz.class).getSelectTagId().remove(tag.getTagId()+"");
                        }
                    }else {
                        tag.setChecked(true);
                        tag.refreshState();
                        // Checking records the text and id only if the text is not already
                        // selected, so two tags with the same text are stored once.
                        if (!biz(IInterestingTagBiz.class).getSelectTagText().contains(tag.getText().toString())){
                            biz(IInterestingTagBiz.class).getSelectTagText().add(tag.getText().toString());
                            biz(IInterestingTagBiz.class).getSelectTagId().add(String.valueOf(tag.getTagId()));
                        }
                    }


                }
            });
            // Only the last row hides its divider; the else branch shows it again because
            // RecyclerView reuses holders for other positions.
            if (getAdapterPosition()==getItemCount()-1){
                tvLine.setVisibility(View.GONE);
            }else {
                tvLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
