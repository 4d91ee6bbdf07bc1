/*
 * Identifies one pager page by article id, type and sort value; ArticlePagerAdapter builds each
 * page's fragment from these.
 */
package com.drabera.yoyu.view.article.model;

public class ArticleTab {
    public long articleId;
    public int type;
    public int sort;

    public ArticleTab(long articleId, int type, int sort){
        this.articleId = articleId;
        this.type = type;
        this.sort = sort;
    }
}
