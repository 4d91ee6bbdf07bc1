/*
 * Holds one set of DAOs that share a database and an identity scope. For each DAO the constructor
 * copies its config from the map DaoMaster built and sets up the identity scope on the copy. It
 * then builds the DAO against this session and registers it under its entity class, so the generic
 * AbstractDaoSession calls can route an entity to its DAO. The getters return those same instances
 * for the life of the session. Every DAO class must already be in the map, because each get is
 * followed directly by clone.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import com.drabera.yoyu.db.model.AppErrorDBModel;
import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.db.model.DraftDBModel;
import com.drabera.yoyu.db.model.DynamicDBModel;
import com.drabera.yoyu.db.model.SearchHistoryDBModel;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.db.model.UserDBModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {


    /**
     * These are per-session copies of the shared configs. Each copy gets its own identity scope
     * from initIdentityScope, so sessions made from one DaoMaster keep separate scopes.
     */
    private final org.greenrobot.greendao.internal.DaoConfig commentsImgMarkDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig draftDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig tagDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig appErrorDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig searchHistoryDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig commentsImgDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig commentsDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dynamicDaoConfig;

    /**
     * Each DAO is created once in the constructor and returned unchanged by its getter, so all
     * callers of one session work with the same DAO objects.
     */
    private final CommentsImgMarkDBModelDao commentsImgMarkDao;
    private final DraftDBModelDao draftDao;
    private final UserDBModelDao userDao;
    private final TagDBModelDao tagDao;
    private final AppErrorDBModelDao appErrorDao;
    private final SearchHistoryDBModelDao searchHistoryDao;
    private final CommentsImgDBModelDao commentsImgDao;
    private final CommentsDBModelDao commentsDao;
    private final DynamicDBModelDao dynamicDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);



        // Cloning leaves DaoMaster's config untouched, and the scope is set only on the copy. If a
        // DAO class was not registered in DaoMaster's constructor, get returns null and clone
        // throws NullPointerException.
        commentsImgMarkDaoConfig = daoConfigMap.get(CommentsImgMarkDBModelDao.class).clone();
        commentsImgMarkDaoConfig.initIdentityScope(type);

        draftDaoConfig = daoConfigMap.get(DraftDBModelDao.class).clone();
        draftDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDBModelDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        tagDaoConfig = daoConfigMap.get(TagDBModelDao.class).clone();
        tagDaoConfig.initIdentityScope(type);

        appErrorDaoConfig = daoConfigMap.get(AppErrorDBModelDao.class).clone();
        appErrorDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDBModelDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        commentsImgDaoConfig = daoConfigMap.get(CommentsImgDBModelDao.class).clone();
        commentsImgDaoConfig.initIdentityScope(type);

        commentsDaoConfig = daoConfigMap.get(CommentsDBModelDao.class).clone();
        commentsDaoConfig.initIdentityScope(type);

        dynamicDaoConfig = daoConfigMap.get(DynamicDBModelDao.class).clone();
        dynamicDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all their configs are ready. Each one receives this
        // session as its owner.
        commentsImgMarkDao = new CommentsImgMarkDBModelDao(commentsImgMarkDaoConfig, this);
        draftDao = new DraftDBModelDao(draftDaoConfig, this);
        userDao = new UserDBModelDao(userDaoConfig, this);
        tagDao = new TagDBModelDao(tagDaoConfig, this);
        appErrorDao = new AppErrorDBModelDao(appErrorDaoConfig, this);
        searchHistoryDao = new SearchHistoryDBModelDao(searchHistoryDaoConfig, this);
        commentsImgDao = new CommentsImgDBModelDao(commentsImgDaoConfig, this);
        commentsDao = new CommentsDBModelDao(commentsDaoConfig, this);
        dynamicDao = new DynamicDBModelDao(dynamicDaoConfig, this);

        // Entity classes, not DAO classes, are the keys here. This lets the session's generic
        // insert, load and delete calls find a DAO from an entity's class; an entity class left
        // out here is unknown to those calls.
        registerDao(CommentsImgMarkDBModel.class, commentsImgMarkDao);
        registerDao(DraftDBModel.class, draftDao);
        registerDao(UserDBModel.class, userDao);
        registerDao(TagDBModel.class, tagDao);
        registerDao(AppErrorDBModel.class, appErrorDao);
        registerDao(SearchHistoryDBModel.class, searchHistoryDao);
        registerDao(CommentsImgDBModel.class, commentsImgDao);
        registerDao(CommentsDBModel.class, commentsDao);
        registerDao(DynamicDBModel.class, dynamicDao);
    }

    public CommentsImgMarkDBModelDao getCommentsImgMarkDBModelDao() {
        return commentsImgMarkDao;
    }

    public DraftDBModelDao getDraftDBModelDao() {
        return draftDao;
    }

    public UserDBModelDao getUserDBModelDao() {
        return userDao;
    }

    public TagDBModelDao getTagDBModelDao() {
        return tagDao;
    }

    public AppErrorDBModelDao getAppErrorDBModelDao() {
        return appErrorDao;
    }

    public SearchHistoryDBModelDao getSearchHistoryDBModelDao() {
        return searchHistoryDao;
    }

    public CommentsImgDBModelDao getCommentsImgDBModelDao() {
        return commentsImgDao;
    }

    public CommentsDBModelDao getCommentsDBModelDao() {
        return commentsDao;
    }

    public DynamicDBModelDao getDynamicDBModelDao() {
        return dynamicDao;
    }

}
