/*
 * Business logic behind the comment composer. init builds the image grid list from the launch
 * bundle and copies photo marks from ILookPicBiz. The three-argument checkContent sends the title
 * and content to the server for a sensitive-word check; when the check returns code 0 it saves
 * with status 2. saveEdit inserts a database row, copies each existing image into the cache with
 * its pixel size and marks, then either refreshes draft views (status 1) or starts the upload
 * service (status 2). getLastEdit restores the newest saved record. tid, coverPosition,
 * photoMarkMap and the word lists are shared between these calls, and detach releases them.
 */
package com.drabera.yoyu.view.comments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.HNASyncImgUtils;
import com.drabera.yoyu.db.IComments;
import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.model.EmojiModel;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.response.IllegalWordModel;
import com.drabera.yoyu.view.comments.model.IllegalWord;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.fragment.IHomeVPBiz;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.my.IDraftListBiz;
import com.drabera.yoyu.view.photo.ILookPicBiz;
import com.drabera.yoyu.view.play.IThemeBiz;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.io.FileUtils;

class CommentsBiz<T> extends SKYBiz<ICommentsActivity> implements ICommentsBiz {

	/**
	 * Maps an image path, as passed in saveEdit's urls, to the marks placed on that image.
	 */
	protected ConcurrentHashMap<String, List<CommentsImgMarkDBModel>>	photoMarkMap;
	long					tid;					// 当前主题ID
	List<String>				titleWords;				// 标题敏感字
	List<IllegalWord>		titleIllegalWords;		// 标题中命中的敏感字
	List<String>				contentWords;			// 内容敏感字
	List<IllegalWord>		contentIllegalWords;	// 内容中命中的敏感字
	/**
	 * -1 means no cover has been chosen; saveEdit turns it into 0 before saving.
	 */
	int						coverPosition	= -1;

	@Override
	protected void initBiz(Bundle data) {
		super.initBiz(data);
		// The theme id is read once here and written into every record that saveEdit creates.
		tid = biz(IThemeBiz.class).getTid();
	}

	@Override
	public void detach() {
		super.detach();
		if (photoMarkMap != null) {
			photoMarkMap.clear();
		}
		photoMarkMap = null;
		titleWords = null;
		titleIllegalWords = null;
		contentWords = null;
		contentIllegalWords = null;
	}

	@Override
	public void init(Bundle bundle) {
		ArrayList<String> data = new ArrayList<String>();
		if (bundle != null) {
			// An absent key keeps the "no cover" value of -1.
			coverPosition = bundle.getInt("key_imgs_conver", -1);
			ArrayList<String> list = bundle.getStringArrayList("key_imgs");
			if (list != null) {
				data.addAll(list);
			}
			// The mark map is created only when a bundle is given. Otherwise it stays null, which
			// saveEdit checks before use.
			if(HNAHelper.isExist(ILookPicBiz.class)) {
				photoMarkMap = new ConcurrentHashMap<String, List<CommentsImgMarkDBModel>>(biz(ILookPicBiz.class).getMap());
			}else {
				photoMarkMap = new ConcurrentHashMap<String, List<CommentsImgMarkDBModel>>();
			}
		}
		// The "add_pic" placeholder goes last, capping the grid at nine images. For example, three
		// paths give four items, nine give nine, and a null bundle gives only the placeholder.
		if (data.size() < 9) {
			data.add("add_pic");
		}
		ui().setImgData(data);
	}
	@Override
	public void deletePhotoByPosition(int pos) {
		ui().deletePhoto(pos);
	}
	@Override
	public void setCoverPosition(int position) {
		coverPosition = position;
		ui().updateData();
	}

	@Override
	public int getConverPosition() {
		return coverPosition;
	}

	@Override
	public void setPhotoData(List<String> paths) {
		ui().setPhotoData(paths);
	}

	@Override
	public void setPhotoMark(ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> marks) {
		// Replaces the map with a fresh copy of ILookPicBiz's current marks.
		photoMarkMap = new ConcurrentHashMap<String, List<CommentsImgMarkDBModel>>(biz(ILookPicBiz.class).getMap());
	}

	@Override
	public ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getPhotoMark() {
		return photoMarkMap;
	}

	@Override
	public void saveEdit(String mainTitle, String mainContent, List<String> urls, int status) {
		display(IDialogDisplay.class).loading(R.string.loading_handle);

		CommentsDBModel model = new CommentsDBModel();
		// The row is inserted first to get the id that each image row points to; its fields are
		// written afterwards by update below.
		long id = interfaces(IComments.class).add(model);
		model.setTid(tid);
		model.setTitle(mainTitle);
		model.setContent(mainContent);
		model.setState(status);

		List<CommentsImgDBModel> modelsTemp = new ArrayList<CommentsImgDBModel>();
		/** 若用户没有编辑封面，默认指定, 则默认为第一张为封面 */
		if (coverPosition == -1) {
			coverPosition = 0;
		}
		for (int i = 0; i < urls.size(); i++) {
			CommentsImgDBModel temp = new CommentsImgDBModel();
			temp.setCommentId(id);
			// A width of 1 flags the cover image; getLastEdit reads any non-zero width back as the
			// cover position.
			if (i == coverPosition) {
				temp.setWidth(1);
			}
			// Paths that no longer exist on disk are skipped and produce no image row.
			File file = new File(urls.get(i));
			if (file.exists()) {
				// Each image is copied to a cache file with a random UUID name, so the saved row
				// points at the copy, not at the source file.
				File f = HNASyncImgUtils.getCacheFile(UUID.randomUUID().toString());
				try {
					FileUtils.copyFile(file, f);
				} catch (IOException e) {
					display(IDialogDisplay.class).closeFailure(HNAHelper.getInstance().getResources().getString(R.string.error));
					// A failed copy stops the loop, but images collected so far are still stored
					// below and the save goes on.
					break;
				}

				// 只读取图片尺寸，不加载图片
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(f.getPath(), options);

				// Pixel height and width go into the Y and X offset fields; the file is only
				// measured here, never fully decoded.
				temp.setOffsetY(options.outHeight);
				temp.setOffsetX(options.outWidth);
				temp.setImageUrl(f.getPath());
				temp.setHeight(1);
				if (photoMarkMap != null) {
					// Marks are looked up by the original path, not by the cache copy's path.
					if (photoMarkMap.get(urls.get(i)) != null) {
						// 如果这个MAP里面存有，就把信息配置进去
						temp.setMarks(photoMarkMap.get(urls.get(i)));
					}
				}
				modelsTemp.add(temp);
			}
		}

		if (modelsTemp.size() > 0) {
			interfaces(IComments.class).addImgs(modelsTemp);
		}
		interfaces(IComments.class).update(model);
		// Status 1 reloads the "my" list, sets and commits draftState, and rechecks the home tip;
		// status 2 starts the commit service for this id and switches the home pager to newest.
		// Any other status only saves.
		switch (status) {
		case 1:
			biz(IMyBiz.class).load();
			HNAHelper.getAttachmentManage().draftState = 1;
			HNAHelper.getAttachmentManage().commit();
			biz(IHomeBiz.class).checkTip();
			break;

		case 2:
			display(IYoYuDisplay.class).startCommitCommentsService(id);
			biz(IHomeVPBiz.class).selectNewest();
			break;
		}

		// The draft list is refreshed only when that biz currently exists.
		if(HNAHelper.isExist(IDraftListBiz.class)) {
			biz(IDraftListBiz.class).load();
		}
		display(IDialogDisplay.class).close();
		ui().close(status);
	}

	@Override
	public void getLastEdit() {
		CommentsDBModel model = interfaces(IComments.class).getLast();
		ArrayList<String> list = new ArrayList<String>();
		List<CommentsImgDBModel> imgList = model.getImages();
		if (imgList != null) {
			int size = imgList.size();
			for (int i = 0; i < size; i++) {
				CommentsImgDBModel temp = imgList.get(i);
				// The last image with a non-zero width becomes the cover; for example, widths 0,
				// 1, 0 give coverPosition 1.
				if (temp.getWidth() != 0) {
					coverPosition = i;
				}
				list.add(temp.getImageUrl());
			}
		}
		ui().setInitData(model.getTitle(), model.getContent(), list);
	}

	@Override
	public void setEmoji(EmojiModel model) {
		ui().setEditEmoji(model.name);
	}

	@Override
	public void checkTitle(String data) {
		// With no word list yet, or an empty one, the method returns without touching
		// titleIllegalWords, so the previous result stays.
		if (titleWords == null)
			return;
		if (titleWords.size() < 1)
			return;

		SpannableString spannableString = new SpannableString(data);
		List<IllegalWord> list = new ArrayList<IllegalWord>();
		Pattern patt;
		Matcher matcher;

		for (String sensitive : titleWords) {
			// Each sensitive word is compiled as a regular expression, and every match is recorded
			// with its start and end; for example, "ab" in "xabyab" yields spans 1–3 and 4–6.
			patt = Pattern.compile(sensitive);
			matcher = patt.matcher(spannableString);
			while (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				IllegalWord model = new IllegalWord(sensitive, start, end);
				list.add(model);
			}

		}

		titleIllegalWords = list;
		ui().setTitleIlleagelWord(titleIllegalWords);
	}

	@Override
	public void checkContent(String data) {
		// Same check as checkTitle, applied to the content text and the content word list.
		if (contentWords == null)
			return;
		if (contentWords.size() < 1)
			return;

		SpannableString spannableString = new SpannableString(data);
		List<IllegalWord> list = new ArrayList<IllegalWord>();
		Pattern patt;
		Matcher matcher;

		for (String sensitive : contentWords) {
			patt = Pattern.compile(sensitive);
			matcher = patt.matcher(spannableString);
			while (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				IllegalWord model = new IllegalWord(sensitive, start, end);
				list.add(model);
			}

		}

		contentIllegalWords = list;
		ui().setContentIlleagelWord(contentIllegalWords);
	}

	@Override
	public void checkContent(final String title, final String content, final ArrayList<String> list) {
		display(IDialogDisplay.class).loading(R.string.loading_check);
		IllegalWordModel modelback = httpBody(http(ICommentsHttp.class).checkIllegalWord(HNAHelper.getUserManage().getToken(), title, content));

		// Code 10102 shows the server message and stops; code 10101 means the server returned
		// sensitive words.
		if (modelback.status.code.intValue() == 10102) {
			HNAHelper.toast().show(modelback.status.message);
			display(IDialogDisplay.class).close();
		} else if (modelback.status.code.intValue() == 10101) {
			// Storing the returned lists lets later per-edit calls to checkTitle and checkContent
			// keep highlighting matches.
			titleWords = modelback.data.titleWords;
			checkTitle(title);

			if (titleIllegalWords == null || titleIllegalWords.size() >= 1) {
				contentWords = modelback.data.contentWords;
				checkContent(content);

				if (contentIllegalWords != null && contentIllegalWords.size() < 1) {
					HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.mgc_tip, contentWords.get(0)));
					display(IDialogDisplay.class).close();
				} else {
					display(IDialogDisplay.class).close();
				}
			} else {
				HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.mgc_tip, titleWords.get(0)));
				display(IDialogDisplay.class).close();
			}
		} else if (modelback.status.code.intValue() != 0) {
			HNAHelper.toast().show(modelback.status.message);
			display(IDialogDisplay.class).close();
		} else {
			biz(ICommentsBiz.class).saveEdit(title, content, list, 2);
		}
	}

	@Override
	public ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getMarkMap() {
		return photoMarkMap;
	}

	@Override
	public boolean interceptHttpError(SKYHttpException e) {
		HNAHelper.toast().show(R.string.http_error);
		display(IDialogDisplay.class).close();
		return super.interceptHttpError(e);
	}
}
