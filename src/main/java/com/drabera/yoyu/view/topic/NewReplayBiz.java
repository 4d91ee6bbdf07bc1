/*
 * Logic behind the reply screen: it reads the launch arguments and pushes them to the
 * INewReplayActivity, loads and saves a per-article draft through IDraft, and posts the reply.
 * send turns the server's status code into one outcome. Success updates the article detail and the
 * reply list, then closes the screen. A sensitive-word code locates each listed word in the sent
 * text so the screen can highlight it. commentId and replyCustId are set in initBundle and used by
 * send and saveContent, so initBundle must run first.
 */
package com.drabera.yoyu.view.topic;

import android.os.Bundle;
import android.text.SpannableString;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.IDraft;
import com.drabera.yoyu.db.model.DraftDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.model.EmojiModel;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.CommentListModel;
import com.drabera.yoyu.http.response.NewReplayModel;
import com.drabera.yoyu.view.comments.model.IllegalWord;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

class NewReplayBiz extends SKYBiz<INewReplayActivity> implements INewReplayBiz {


    private String commentId;
    private String replyCustId;  //回复人的id 为0的时候 不显示 replay
    private String draftContent;

    /**
     * A null bundle is ignored. commentId must parse as a decimal long, since Long.valueOf throws
     * otherwise, both here and in saveContent.
     */
    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            commentId = bundle.getString("commentId");
            replyCustId = bundle.getString("replyCustId");
            String replayCusName = bundle.getString("replayCusName");
            String replayContent = bundle.getString("replayContent");
            String title = bundle.getString("title");
            String publisher = bundle.getString("publisher");
            ui().setData(commentId,title, publisher, replayCusName, replayContent);

            ui().setTitle(replyCustId);

            biz(INewReplayBiz.class).loadDraft(Long.valueOf(commentId));
        }
    }


    /**
     * Without a user token nothing is sent and no message is shown. The loading dialog is closed
     * as soon as the response returns, before the status is read. On code 0, a Comment is rebuilt
     * from the response, with the article id as commentId and the new comment's id as replayId,
     * and handed to the reply list's biz.
     */
    @Override
    public void send(final String content) {
        final String token = HNAHelper.getUserManage().getToken();

        if (!StringUtils.isBlank(token)) {
            //显示加载中动画
            display(IDialogDisplay.class).loading(R.string.loading);
            NewReplayModel body = httpBody(http(IHomeHttp.class).publishComment(token, commentId, replyCustId, content));

            //去掉转圈
            display(IDialogDisplay.class).close();
            //有内容不为空值,0代表无错误
            if (body.status.code == 0) {
                HNAHelper.toast().show(R.string.post_success);

                //刷新评论和回复列表
                biz(INewArticleDetailBiz.class).loadData();

                CommentListModel.Comment comment=new CommentListModel.Comment();
                comment.user=new CommentListModel.UserBaseInfoVo();
                comment.user.userId=String.valueOf(body.data.comment.userId);
                comment.user.nickName=body.data.comment.userName;
                comment.commentId=commentId;
                comment.replayId=String.valueOf(body.data.comment.commentId);
                comment.createTime=String.valueOf(body.data.comment.createTimeMsec);
                comment.content=body.data.comment.content;

                //回复列表界面添加回复
                biz(IReplayListBiz.class).addNewReplay(comment);

                // 关闭自己
                ui().close();
            } else {
                // Any non-zero code toasts the server message first; only 10102 and 10101 get
                // further handling.
                HNAHelper.toast().show(body.status.message);

                if(body.status.code==10102){
                    HNAHelper.toast().show(body.status.message);
                    display(IDialogDisplay.class).close();
                }else if (body.status.code == 10101) {
                    //说明有屏蔽词
                    List<String> list = body.data.sensitiveWords;
                    // Each word is compiled as a regular expression, and every match in content,
                    // the space-free text, is recorded with its start and exclusive end. Example:
                    // ["ab"] in "xabab" gives 1..3 and 3..5. A null or empty list ends handling
                    // here.
                    if (list != null && list.size() > 0) {
                        SpannableString spannable = new SpannableString(content);
                        List<IllegalWord> illegalWords = new ArrayList<>();
                        for (String illWord : list) {
                            Pattern p = Pattern.compile(illWord);
                            Matcher m = p.matcher(spannable);
                            while (m.find()) {
                                int s = m.start();
                                int e = m.end();
                                illegalWords.add(new IllegalWord(illWord, s, e));
                            }
                        }

                        //没有敏感词
                        if (illegalWords != null && illegalWords.size() < 1) {
                            HNAHelper.toast().show(
                                    HNAHelper.getInstance().getString(R.string.mgc_tip, list.get(0)));
                            display(IDialogDisplay.class).close();
                        } else {
                            ui().setContentIlleagelWord(illegalWords);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void setEmoji(EmojiModel emoji) {
        ui().setEditEmoji(emoji.name); //页面上设置表情
    }

    /**
     * Without a draft, draftContent becomes "" and the field is left alone. Otherwise the field is
     * filled and the text is remembered for isEdit.
     */
    @Override
    public void loadDraft(long articleId) {
        DraftDBModel model = interfaces(IDraft.class).get(articleId);

        if (model == null) {
            draftContent = "";
        } else {
            draftContent = model.getContent();
            ui().setContent(model.getContent());
        }
    }

    @Override
    public void saveContent(String content) {
        interfaces(IDraft.class).save(Long.valueOf(commentId), content);
    }

    /**
     * With no draft loaded, any non-blank text counts as edited.
     */
    @Override
    public boolean isEdit(String content) {
        return !StringUtils.isBlank(content) && !content.equals(draftContent);
    }
}
