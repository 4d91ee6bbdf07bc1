package com.drabera.yoyu.view.article.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabera.yoyu.view.article.ArticleFragment;
import com.drabera.yoyu.view.article.model.ArticleTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with one ArticleFragment for each ArticleTab. Page count always follows the current list.
 */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    private List<ArticleTab> articles = new ArrayList<>();
    boolean needsReset = false;

    public List<ArticleTab> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleTab> articles) {
        // The flag is set around notifyDataSetChanged so that the framework's getItemPosition
        // calls for every live page see it.
        needsReset = true;
        this.articles = articles;
        notifyDataSetChanged();
        needsReset = false;
    }

    public ArticlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page asked about during setArticles returns POSITION_NONE, so each is rebuilt.
        // Every later call falls back to the default.
        if (needsReset) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built from the tab's id, type and sort each time the pager asks for
        // one.
        return ArticleFragment.newInstance(articles.get(position).articleId, articles.get(position).type, articles.get(position).sort);
    }

}
