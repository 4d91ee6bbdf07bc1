/*
 * Shows a paged list of fans or follows, for the logged-in user or for another user, inside a
 * pull-to-refresh frame. All loading goes through the IMyFansBiz: initData starts it, a pull calls
 * load, and reaching the list bottom calls loadNextData unless a refresh is running. The biz
 * answers through setData, AddNextData, showNoData and setAttentionTitle, and reads rows back with
 * getAttention. Pulling is switched off in initData and turned back on only by setData.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.AttentionModel;
import com.drabera.yoyu.view.my.adapter.FansListAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

/**
 *    @desc ：我（或他人）的粉丝页面，他人的关注（type 0）也在这里
 */
public class MyFansActivity extends SKYActivity<IMyFansBiz> implements PullDownListener, IMyFansActivity , SKYFooterListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    public static void start(){
        HNAHelper.display(IYoYuDisplay.class).
                intent(MyFansActivity.class);
    }

    /**
     * The three keys are the ones MyFansBiz.init reads. No "type" is put, so the biz keeps its
     * default of 1, a fans list.
     */
    public static void startForUser(long userId, int userGender, int intentType) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putInt("userGender", userGender);
        bundle.putInt("intent_type", intentType);
        HNAHelper.display(IYoYuDisplay.class).
                intent(MyFansActivity.class,bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_attention);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new FansListAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL,null,new DefaultItemAnimator());
        builder.recyclerviewLoadingMore(this);
        builder.layoutLoadingId(R.layout.loading_my);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutEmptyId(R.layout.layout_empty);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        HNAHelper.getPullManage().setup(this,frameLayout,this);
        showLoading();
        // Pull stays disabled until setData runs, so no refresh can start while the first load is
        // showing the loading layout.
        frameLayout.setEnabled(false);
        biz().init(savedInstanceState);
    }

    @Override
    public boolean onScrolledToBottom() {
        // No next page is requested while a pull refresh is in progress. It returns true in that
        // case and false after asking for the next page.
        if(frameLayout.isRefreshing()){
            return true;
        }
        biz().loadNextData();
        return false;
    }

    @Override
    public void onRefresh() {
        biz().load();
    }

    /**
     * The title as setAttentionTitle gives it for a total of 0.
     */
    @Override
    public void showNoData() {
        showEmpty();
        setAttentionTitle(0);
        mImg.setImageResource(R.mipmap.ic_no_attention_fans);
        mEmptyText.setText(R.string.empty_attention);
    }

    @Override
    public void setData(List<AttentionModel.Attention> list) {
        showContent();
        frameLayout.setEnabled(true);
        recyclerAdapter().setItems(list);
    }

    @Override
    public void AddNextData(List<AttentionModel.Attention> list) {
        // A null or empty page inserts nothing, but the last row is still redrawn so the footer
        // shows the pageIndex the biz has just set.
        if(list != null && list.size() >0){
            // Inserting at getItemCount() - 1 puts the new rows ahead of the last row, which is
            // the footer entry MyFansBiz appended. With 10 fans plus the footer the count is 11,
            // so the new rows start at index 10.
            recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1,list);
        }
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() -1);
    }

    /**
     * getCurUserId returns the viewed user's id. A gendered title is shown only for intentType 2
     * when that id differs from the logged-in user. Gender 0 or 1 gives the male form and 2 the
     * female form. Any other gender, including the -1 default, leaves the title unchanged. The
     * server's total follows in brackets: a total of 37 gives "...(37)".
     */
    @Override
    public void setAttentionTitle(int count) {
        String kind = biz().getType() == 1 ? "粉丝" : "关注";
        int intentType = biz().getIntentType();
        int otherUserGender = biz().getOtherUserGender();
        long userId = HNAHelper.getUserManage().getUser().getUserId();
        // Viewing one's own list with intentType 2 still gets the plain string-resource title from
        // the else branch.
        if (intentType == 2 && userId != biz().getCurUserId()) {
            switch (otherUserGender) {
                case 0:
                case 1:
                    tvTitle.setText("他的" + kind + "(" + count + ")");
                    break;
                case 2:
                    tvTitle.setText("她的" + kind + "(" + count + ")");
                    break;
            }
        } else {
            tvTitle.setText(getResources().getString(biz().getType() == 1 ? R.string.my_fans : R.string.my_attention) + "(" + count + ")");
        }
    }

    @Override
    public void refreshItem(AttentionModel.Attention attention, int position) {
        // Passes the updated model as the change payload, so only that row is rebound.
        recyclerAdapter().notifyItemChanged(position, attention);
    }

    @Override
    public AttentionModel.Attention getAttention(int position) {
        // The footer entry is an Attention subtype too, since MyFansBiz adds it to the same list,
        // so the cast also holds for the last position.
        return (AttentionModel.Attention) recyclerAdapter().getItem(position);
    }

    @Override
    public MyFansActivity getActivity() {
        return this;
    }

    @OnClick({R.id.rl_title_back,R.id.tv_reload})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_reload:
                HNAHelper.getPullManage().autoRefresh(frameLayout);
                break;
        }
    }
}
