package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * 赠言的增删改查
 */
@Impl(Comments.class)
public interface IComments {
    /**
     * 添加一个赠言
     */
    long add(CommentsDBModel dbModel);

    /**
     * 更新赠言
     */
    void update(CommentsDBModel dbModel);

    /**
     * 查询所有的赠言
     */
    List<CommentsDBModel> all();

    /**
     * 查询指定id的赠言
     * 
     * @param id 赠言ID
     * @return 赠言
     */
    CommentsDBModel get(long id);

    /**
     * 批量添加图片
     * 
     * @param list 保存的图片列表
     */
    void addImgs(List<CommentsImgDBModel> list);

    /**
     * 获取最近保存的一条赠言
     * 
     * @return 最近保存的一条赠言
     */
    CommentsDBModel getLast();

    /**
     * 获取需要上传的赠言(其实是正在上传)
     * 
     * @return 需要上传的赠言数组
     */
    List<CommentsDBModel> loadNeedUpload();

    /**
     * 
     * @param id 云评价ID
     * @return false 表示有图片没有上传完，true 表示已全部上传完成
     */
    boolean isUpload(long id);

    /**
     * 获取需要上传的赠言图片
     * 
     * @return 需要上传的赠言图片
     */
    List<CommentsImgDBModel> loadNeedUploadImg();

    /**
     * 按服务器url查询图片
     * 
     * @param url 要查询的服务器url
     * @return 返回查询的DB
     */
    CommentsImgDBModel searchImgToServerUrl(String url);

    /**
     * 重新加载需要上传的图片
     */
    List<CommentsImgDBModel> loadNeedUploadImg(long id);

    /**
     * 在之前指定了上传封面的图片
     * 
     * @param id 赠言ID
     * @return 图片
     */
    CommentsImgDBModel getConver(long id);

    /**
     * 更新图片排序字段
     */
    void update(List<CommentsImgDBModel> list);

    /**
     * 删除赠言及其图片和标签
     * 
     * @param model 要删除的赠言
     */
    void deleteComments(CommentsDBModel model);

    /**
     * 删除赠言里的所有图片和标签
     * 
     * @param commentId 赠言云评价id
     */
    void deleteCommentsImg(long commentId);

    /**
     * 分页获取草稿和错误
     * 
     * @param page 分页
     * @return 草稿和错误
     */
    List<CommentsDBModel> loadDraftAndError(int page);

    /**
     * 草稿和错误的数量
     * 
     * @return 草稿和错误的数量
     */
    long loadDraftAndErrorCount();

    /**
     * 删除指定ID的赠言
     * 
     * @param id 赠言ID
     */
    void deleteComments(long id);
}
