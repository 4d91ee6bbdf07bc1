/*
 * Shows one page of emojis in a grid. The fragment takes its slice of the shared emoji list from
 * the page number stored in its arguments. Each page covers a block of 28 entries, and the last
 * page holds whatever is left.
 */
package com.drabera.yoyu.view.comments.fragment;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.model.EmojiModel;
import com.drabera.yoyu.view.comments.adapter.EmojiAdapter;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

/**
 * 表情页面
 */
public class EmojiFragment extends SKYFragment<IEmojiBiz> implements IEmojiFragment {

    /**
     * Use this factory to create the fragment, because initData reads the page number back from
     * these arguments under KEY.
     */
    public static EmojiFragment newInstance(int pagePosition) {
        EmojiFragment fragment=new EmojiFragment();
        Bundle args=new Bundle();
        args.putInt(KEY,pagePosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_emoji);
        builder.recyclerviewId(R.id.rv_content);
        // The adapter gets this fragment, so taps in the grid go to whichever comment or reply biz
        // exists.
        builder.recyclerviewAdapter(new EmojiAdapter(this));
        builder.recyclerviewGridLayoutManager(1,7,null,null);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        int page=bundle.getInt(KEY);
        // 28 emojis per page, pages start at 1
        int start=(page-1)*28;
        int end=page*28;
        int size=HNAHelper.getEmojiManage().getEmojiCount();
        // The end is clamped to the emoji count. For example, with 60 emojis, page 3 gives start
        // 56 and end 84, clamped to 60, so 4 items. A page below 1, or a start past the count,
        // makes subList throw.
        end=end<=size?end:size;
        List<EmojiModel> models= HNAHelper.getEmojiManage().getEmojiList().subList(start,end);
        recyclerAdapter().setItems(models);
    }
}
