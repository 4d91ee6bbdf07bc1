/*
 * Loads and maintains one discover list tab in three modes chosen by pathType: a recommended feed
 * backed by an on-disk cache, a followed-sources feed from the search endpoint, and a VR feed.
 * Loads start from loadLocalData, refresh, loadData or loadNextData, call the HTTP interfaces, and
 * pass response items through buildModels, which creates the row models and keeps articleIds and
 * articleTypes in step with the list for goArticle. pageOffset, endState, cacheTime and the two id
 * lists are shared by all these methods, so each load resets or advances them before handing rows
 * to the UI. Recommended results are written to a per-keyId cache file, which is reused while it
 * is under two hours old. interceptHttpError uses pageOffset to tell a failed first load from a
 * failed load-more.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;

import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.model.CommonTagModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.http.response.SearchModel;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.model.CacheDiscoverModel;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Hours;

/**
 * The view is reached through ui() and the list through adapter(), and calls between methods often
 * go through biz(IDiscoverTabBiz.class) instead of being made directly.
 */
class DiscoverTabBiz extends SKYBiz<IDiscoverTabFragment> implements IDiscoverTabBiz {

	/**
	 * While true, loadNextData returns at once. loadRecommend clears it, and setAutoLoadNext sets
	 * it.
	 */
	boolean autoLoadNext;
	/**
	 * 0 means more pages can be requested and 1 means the end was reached; loadNextData does
	 * nothing at 1.
	 */
	int endState;
	/**
	 * Comes from the bundle and is sent with recommend requests, added to the cache file name, and
	 * passed to the article pager.
	 */
	long keyId;

	int pathType; // 0推荐、1关注、2 vr
	/**
	 * Number of items already loaded, used as the start of the next search or VR page; a value of
	 * 0 makes interceptHttpError treat a failure as a first-load failure.
	 */
	int pageOffset = 0;
	/**
	 * Time in milliseconds at which the recommend cache was written. clearTime sets it to 0, which
	 * isCacheExpired always reports as expired.
	 */
	long cacheTime;
	/**
	 * initBiz appends keyId, so a keyId of 42 gives "data_cache_file_42"; without a bundle the
	 * bare prefix is used.
	 */
	String cacheFileName = "data_cache_file_";

	/**
	 * Parallel to articleTypes: index i in both lists describes the same article, in list order,
	 * and both are handed to ArticleVPActivity.
	 */
	List<Long> articleIds = new ArrayList<>();
	List<Integer> articleTypes = new ArrayList<>();

	@Override
	protected void initBiz(Bundle bundle) {
		super.initBiz(bundle);
		if (bundle != null) {
			pathType = bundle.getInt("key_type");
			keyId = bundle.getLong("key_id");
			cacheFileName += keyId;
		}
	}

	@Override
	public void setPathAndLoad(int path) {
		// Acts only on a change, so selecting the current path again does not reload.
		if (pathType != path) {
			pathType = path;
			switch (path) {
				case 0: {
					// Path 0 tries the cache first, which may still fall through to a network
					// load.
					biz(IDiscoverTabBiz.class).loadLocalData(); // 读取缓存数据
					break;
				}
				case 1:
				case 2: {
					ui().toTopAndLoad();
					break;
				}
			}
		}
	}

	@Override
	public void setPath(int path) {
		// Unlike setPathAndLoad, this changes the mode without starting a load.
		if (pathType != path) {
			pathType = path;
		}
	}

	@Override
	public void loadLocalData() {
		switch (pathType) {
			case 0: {
				CacheDiscoverModel data = HNAHelper.fileCacheManage().readObjectFile(cacheFileName,
						CacheDiscoverModel.class);
				// A missing or empty cache asks the UI to start a normal load.
				if (data == null || data.tabs == null || data.tabs.size() < 1) {
					ui().load();
					return;
				}
				cacheTime = data.cacheTime;
				// A cache two hours old or older is refetched with mode 0, which replaces it.
				if (isCacheExpired()) {
					biz(IDiscoverTabBiz.class).loadData();
				} else {
					// version is the size of the list that was written, so subtracting one
					// discounts the trailing null that mode 0 adds. For example, 10 rows plus null
					// gives version 11 and pageOffset 10.
					pageOffset = data.version - 1;
					// Reset so that load-more is allowed after restoring from the cache.
					endState = 0;
					articleIds = new ArrayList<>();
					articleTypes = new ArrayList<>();

					for (DiscoverTabModel m : data.tabs) {
						if (m != null) {
							// Mirrors buildModels, which leaves type 7 rows out of the id lists,
							// and also skips rows without an id.
							if (m.contentType != 7 && m.id != 0) {
								articleIds.add(m.id);
								articleTypes.add(m.contentType);
							}

							// Look state is read again because the cached value may be stale.
							m.lookState = HNAHelper.getMapManage().getLookState(m.id);
						}
					}

					ui().setData(data.tabs, endState);
				}
				break;
			}
			case 1:
			case 2: {
				biz(IDiscoverTabBiz.class).loadData();
				break;
			}
		}
	}

	private boolean isCacheExpired() {
		DateTime startTime = new DateTime(cacheTime);
		DateTime endTime = new DateTime(System.currentTimeMillis());
		// hoursBetween counts whole hours only, so 1h59m gives 1 (not expired) and 2h00m gives 2
		// (expired).
		Hours hours = Hours.hoursBetween(startTime, endTime);
		int hour = hours.getHours();
		return hour >= 2;
	}

	@Override
	public void loadRecommend(int mode) {
		// Clearing the flag lets later loadNextData calls go ahead.
		autoLoadNext = false;
		IHomeHttp http = http(IHomeHttp.class);
		RecommendModel json = httpBody(http.getRecommend(mode, HNAHelper.getFileManage().cityId, keyId));
		ArrayList<DiscoverTabModel> datas;

		switch (mode) {
			case 0: { // 直接进入 、下拉刷新，mode为0，总是走此逻辑进行数据替换
				if (json.status.code != 0) {
					showHttpError();
					return;
				}
				articleIds = new ArrayList<>();
				articleTypes = new ArrayList<>();
				datas = new ArrayList<>();
				// pageOffset becomes the server item count; buildModels turns every item into
				// exactly one row, so this equals the row count.
				pageOffset = json.data.details.size();
				if (pageOffset <= 0) { // 数据为0，显示空帖页面
					showEmpty();
					return;
				}
				endState = json.data.isHasNext == 1 ? 0 : 1;
				buildModels(datas, json.data.details, 1);
				if (datas.size() < 1) {
					showHttpError();
					return;
				}

				// The null entry is added only when there are at least three rows, so two rows are
				// shown without it.
				if (datas.size() >= 3) {
					datas.add(null);
				}
				ui().setData(datas, endState);

				// 写入到本地缓存
				CacheDiscoverModel cache = new CacheDiscoverModel();
				// Counts the null entry, which loadLocalData later subtracts.
				cache.version = datas.size();
				cache.tabs = datas;
				cache.cacheTime = System.currentTimeMillis();
				// Restarts the two-hour window from this write.
				cacheTime = System.currentTimeMillis(); // 更换缓存时间
				HNAHelper.fileCacheManage().writeObjectFile(cacheFileName, cache);
				break;
			}
			case 1: { // 缓存数据 -- 下拉刷新，mode为1，新数据插入到顶部
				if (json.status.code != 0) {
					HNAHelper.getToast().show("暂无数据");
					return;
				}
				// Raw list because the new rows are merged with the adapter's existing items.
				ArrayList temp = new ArrayList<>();
				buildModels(temp, json.data.details, 1);

				// Taken before the merge so that the tip shows only the newly inserted rows.
				int addCount = temp.size();

				// New rows go ahead of the current items; buildModels mode 1 prepends their ids so
				// the id lists stay in the same order.
				temp.addAll(adapter().getItems());
				// Minus one discounts the trailing null entry.
				pageOffset = temp.size() - 1;
				ui().setData(temp, endState);

				// 写入到缓存中去
				CacheDiscoverModel cache = new CacheDiscoverModel();
				cache.version = temp.size() - 1;
				cache.tabs = temp;
				// Keeps the earlier cacheTime, so inserting rows at the top does not extend the
				// two-hour window.
				cache.cacheTime = cacheTime;
				HNAHelper.fileCacheManage().writeObjectFile(cacheFileName, cache);

				// 显示新增条数提示
				ui().showTip(addCount);
				break;
			}
			case 2: {
				if (json.status.code != 0) {
					ui().setLoadMoreState(2);
					return;
				}
				// An empty page marks load-more as finished (state 1) instead of failed (state 2).
				if (json.data.details.size() < 1) {
					ui().setLoadMoreState(1);
					return;
				}
				ArrayList temp = new ArrayList<>();
				datas = new ArrayList<>();
				buildModels(datas, json.data.details, 2);
				pageOffset += datas.size();

				temp.addAll(adapter().getItems());
				// Inserts the new rows before the adapter's last item so that the trailing entry
				// stays last; with 11 items (10 rows plus null) they go in at index 10. temp is
				// used only for the cache, while the UI receives just datas.
				temp.addAll(adapter().getItemCount() - 1, datas);
				endState = json.data.isHasNext == 1 ? 0 : 1;
				ui().addNextData(datas, endState);

				// 写入到缓存中去
				CacheDiscoverModel cache = new CacheDiscoverModel();
				cache.version = temp.size() - 1;
				cache.tabs = temp;
				cache.cacheTime = cacheTime;
				HNAHelper.fileCacheManage().writeObjectFile(cacheFileName, cache);
				break;
			}
		}
	}

	@Override
	public void loadData() {
		RecommendModel json_recommend;
		SearchModel json_search;
		ArrayList<DiscoverTabModel> datas;
		switch (pathType) {
			case 0: {
				loadRecommend(0);
				break;
			}
			case 1: {
				// Reset before the request so that a failure is handled as a first-load failure.
				pageOffset = 0;
				json_search = httpBody(http(ISearchHttp.class).searchSource(pageOffset, 30));

				// 10007 shows an empty view with a no-follows tip, 10002 a business error, and any
				// other non-zero code an HTTP error.
				if (json_search.status.code == 10007) {
					ui().setErrorTip("您还没有任何关注");
					showEmpty();
					return;
				}

				if (json_search.status.code == 10002) {
					showBizError();
					return;
				}

				if (json_search.status.code != 0) {
					showHttpError();
					return;
				}

				if (json_search.data.searchResult.details == null || json_search.data.searchResult.details.size() < 1) {
					ui().setErrorTip("暂无内容更新");
					showEmpty();
					return;
				}
				pageOffset = json_search.data.searchResult.details.size() - 1;
				// More than 30 items means another page exists, and the extra one is dropped. With
				// 31 items, pageOffset is 30, the list is cut to 30 and endState is 0.
				if (json_search.data.searchResult.details.size() > 30) {
					json_search.data.searchResult.details.remove(json_search.data.searchResult.details.size() - 1);
					endState = 0;
				} else {
					endState = 1;
				}

				datas = new ArrayList<>();
				articleIds = new ArrayList<>();
				articleTypes = new ArrayList<>();

				buildModels(datas, json_search.data.searchResult.details, 0);
				if (datas.size() < 1) {
					showEmpty();
					return;
				}
				// This path always adds the trailing null, unlike path 0, which needs three or
				// more rows.
				datas.add(null);
				ui().setData(datas, endState);
				break;
			}
			case 2: {
				pageOffset = 0;

				json_recommend = httpBody(http(IHomeHttp.class).vr(pageOffset, 30));
				if (json_recommend.status.code != 0) {
					showHttpError();
					return;
				}
				pageOffset = json_recommend.data.details.size();
				endState = json_recommend.data.isHasNext == 1 ? 0 : 1;

				datas = new ArrayList<>();
				articleIds = new ArrayList<>();
				articleTypes = new ArrayList<>();
				buildModels(datas, json_recommend.data.details, 0);

				if (datas.size() < 1) {
					showEmpty();
					return;
				}
				datas.add(null);
				ui().setData(datas, endState);
				break;
			}
		}
	}

	/**
	 * Type 8 items become viewType 4 tag rows with no id, and neither they nor type 7 items are
	 * added to the id lists. Modes 0 and 2 append ids, and mode 1 prepends them.
	 */
	private void buildModels(ArrayList<DiscoverTabModel> datas, List<RecommendModel.Item> items,
			int mode) {
		ArrayList<Long> ids = new ArrayList<>();
		ArrayList<Integer> types = new ArrayList<>();
		// 数据转换
		for (RecommendModel.Item item : items) {
			DiscoverTabModel data = new DiscoverTabModel();
			data.lookState = HNAHelper.getMapManage().getLookState(item.id);
			data.contentType = item.type;
			data.readCountText = APPUtils.formatCount(item.readCount);
			data.readCount = item.readCount;
			data.praiseCountText = APPUtils.formatCount(item.praiseCount);
			data.praiseCount = item.praiseCount;
			data.praiseState = item.isPraise;
			if (data.contentType == 8) {
				data.viewType = 4;
				data.title = item.title;
				data.tags = new ArrayList<>();
				for (RecommendModel.Label label : item.labels) {
					CommonTagModel tag = new CommonTagModel();
					tag.tagId = label.labelId;
					tag.tagName = label.labelName;
					tag.selected = label.isSubscribe;
					data.tags.add(tag);
				}
				datas.add(data);
				continue;
			}
			data.id = item.id;
			data.title = item.title;
			data.imageUrl = item.coverPic;
			data.sourceAvatarUrl = item.platformImg;
			data.sourceName = item.sourceName;
			data.linkUrl = item.sourceUrl;
			data.linkType = item.linkType;
			data.shareSummary = item.shareSummary;
			data.sourceId = item.sourceId;
			data.collectState = item.isCollect;
			data.shareImageUrl = item.shareImgPath;
			data.duration = item.mediaLength;
			// Scale values below 1 are raised to 1.
			data.imageScale = item.scale < 1 ? 1 : item.scale;
			// Maps the server showType to a view type; any other showType leaves viewType at its
			// default.
			switch (item.showType) {
				case 1:
					data.viewType = 1;
					data.desc = item.descs;
					break;
				case 2:
					data.viewType = 5;
					// With no extra cover pictures, coverPic stays as the only image.
					if (item.multiCoverPics == null || item.multiCoverPics.length <= 0) {
						break;
					}
					List<String> temp = Arrays.asList(item.multiCoverPics);
					data.imageUrl = temp.get(0);
					data.imageUrl2 = temp.size() > 1 ? temp.get(1) : null;
					data.imageUrl3 = temp.size() > 2 ? temp.get(2) : null;
					break;
				case 3:
					data.viewType = 2;
					break;
				case 4:
					data.viewType = 8;
					data.desc = item.descs;
					break;
				case 5:
					data.viewType = 3;
					break;
				case 6:
					data.viewType = 7;
					break;
				case 7:
					data.viewType = 9;
					break;
				case 8:
					data.viewType = 10;
					break;
			}
			if (item.type == 9) {
				data.specialFlag = 1;
			}
			if (item.type == 7) {
				data.desc = item.descs;
				// Builds the price label, for example price "99" with a unit gives "99 元" followed
				// by File.separator and the unit; with no price the label is empty.
				if (StringUtils.isNotBlank(item.price)) {
					StringBuilder sb = new StringBuilder();
					sb.append(item.price);
					sb.append(" 元");
					if (StringUtils.isNotBlank(item.priceUnit)) {
						sb.append(File.separator);
						sb.append(item.priceUnit);
					}
					data.priceText = sb.toString();
				} else {
					data.priceText = "";
				}
			} else {
				// Only these rows can be opened through goArticle's pager.
				ids.add(data.id);
				types.add(data.contentType);
			}

			datas.add(data);
		}

		switch (mode) {
			case 0:
			case 2: {
				articleIds.addAll(ids);
				articleTypes.addAll(types);
				break;
			}
			case 1: {
				// Prepending matches mode 1 rows, which are placed at the top of the list.
				articleIds.addAll(0, ids);
				articleTypes.addAll(0, types);
				break;
			}
		}

	}

	@Override
	public void loadNextData() {
		if (autoLoadNext) {
			return;
		}

		if (endState == 1) {
			return;
		}

		switch (pathType) {
			case 0: {
				loadRecommend(2);
				break;
			}
			case 1: {
				ISearchHttp http = http(ISearchHttp.class);
				// Requests with pageOffset and pageOffset + 30 as the range arguments; as in
				// loadData, a response of more than 30 items signals another page.
				SearchModel json = httpBody(http.searchSource(pageOffset, pageOffset + 30));
				if (json.status.code != 0) {
					ui().setLoadMoreState(2);
					return;
				}
				int size = json.data.searchResult.details.size();
				// Uses the same count-minus-one rule as loadData, so 31 items advance pageOffset
				// by 30.
				pageOffset += size - 1;
				if (size > 30) {
					json.data.searchResult.details.remove(json.data.searchResult.details.size() - 1);
					endState = 0;
				} else {
					endState = 1;
				}
				ArrayList<DiscoverTabModel> datas = new ArrayList<>();
				buildModels(datas, json.data.searchResult.details, 0);

				ui().addNextData(datas, endState);
				break;
			}
			case 2: {
				IHomeHttp http = http(IHomeHttp.class);
				RecommendModel json = httpBody(http.vr(pageOffset, pageOffset + 30));

				if (json.status.code != 0) {
					ui().setLoadMoreState(2);
					return;
				}
				// The VR feed reports more pages through isHasNext instead of an extra item.
				pageOffset += json.data.details.size();
				endState = json.data.isHasNext == 1 ? 0 : 1;
				ArrayList<DiscoverTabModel> datas = new ArrayList<>();
				buildModels(datas, json.data.details, 0);

				ui().addNextData(datas, endState);
				break;
			}
		}
	}

	@Override
	public void changeTagState(List<DiscoverTabModel> data, long id, int state) {
		// Only viewType 4 rows hold tags. Every tag row is refreshed, even when none of its tags
		// matched.
		if (data == null || data.size() < 1) {
			return;
		}
		int size = data.size();
		for (int i = 0; i < size; i++) {
			DiscoverTabModel m = data.get(i);
			if (m == null || m.viewType != 4) {
				continue;
			}
			for (CommonTagModel t : m.tags) {
				if (t.tagId != id) {
					continue;
				}
				t.selected = state;
			}
			adapter().notifyItemChanged(i);
		}
	}

	@Override
	public void changePraiseState(List<DiscoverTabModel> data, long id, int state) {

		// Only the first row with a matching id is updated, and its count changes by one. A liked
		// state also calls refreshAdapter(null) before the row is notified.
		int size = data.size();
		for (int i = 0; i < size; i++) {
			DiscoverTabModel m = data.get(i);
			if (m == null) {
				continue;
			}
			if (m.id != id) {
				continue;
			}
			m.praiseState = state;
			if (m.praiseState == 1) {
				m.praiseCount++;
				refreshAdapter(null);
			} else {
				m.praiseCount--;
			}
			m.praiseCountText = APPUtils.formatCount(m.praiseCount);
			adapter().notifyItemChanged(i);
			break;
		}
	}

	@Override
	public void changeCollectState(List<DiscoverTabModel> data, long id, int state) {
		// Updates the model only; no adapter notification is sent here.
		int size = data.size();
		for (int i = 0; i < size; i++) {
			DiscoverTabModel m = data.get(i);
			if (m == null) {
				continue;
			}
			if (m.id != id) {
				continue;
			}
			m.collectState = state;
			break;
		}
	}

	@Override
	public void refresh() {
		switch (pathType) {
			case 0: {
				// A stale cache is replaced in full (mode 0); otherwise new rows are inserted at
				// the top (mode 1).
				if (isCacheExpired()) {
					biz(IDiscoverTabBiz.class).loadRecommend(0);
				} else {
					biz(IDiscoverTabBiz.class).loadRecommend(1);
				}
				break;
			}
			case 1:
			case 2: {
				biz(IDiscoverTabBiz.class).loadData();
				break;
			}
		}
	}

	@Override
	public int path() {
		return pathType;
	}

	@Override
	public void goArticle(long id) {
		// Stays 0 when the id is not in the list, for example for type 7 rows, so the pager opens
		// at the first article.
		int position = 0;
		for (int i = 0, size = articleIds.size(); i < size; i++) {
			long l = articleIds.get(i);
			if (id == l) {
				position = i;
				break;
			}
		}
		ArticleVPActivity.launchRecommend(articleIds, articleTypes, position, keyId);
	}

	@Override
	public void scrollPositionIndex(long articleId) {
		// Positions here are adapter indexes and include any null entry.
		int size = adapter().getItems().size();
		for (int i = 0; i < size; i++) {
			DiscoverTabModel model = (DiscoverTabModel) adapter().getItems().get(i);
			if (model == null) {
				continue;
			}
			if (model.id == articleId) {
				ui().scrollPositionIndex(i);
				break;
			}
		}
	}

	@Override
	public void changeLookState(long articleId) {
		int size = adapter().getItems().size();
		for (int i = 0; i < size; i++) {
			DiscoverTabModel model = (DiscoverTabModel) adapter().getItems().get(i);
			if (model == null) {
				continue;
			}
			if (model.id == articleId) {
				// Marks the row as looked and redraws only that row.
				model.lookState = 1;
				adapter().notifyItemChanged(i);
				break;
			}
		}
	}

	@Override
	public void clearTime() {
		// The next isCacheExpired check returns true, so the next refresh or cache load fetches
		// from the network.
		cacheTime = 0;
	}

	@Override
	public void setAutoLoadNext(boolean autoLoadNext, int index) {
		this.autoLoadNext = autoLoadNext;
		// -1 only sets the flag. Any other index removes that entry from the cached tabs; the
		// on-screen list is not changed here.
		if (index != -1) {
			CacheDiscoverModel data = HNAHelper.fileCacheManage().readObjectFile(cacheFileName,
					CacheDiscoverModel.class);
			if (data == null || data.tabs == null || data.tabs.size() < 1) {
				return;
			}
			data.tabs.remove(index);
			HNAHelper.fileCacheManage().writeObjectFile(cacheFileName, data);
		}
	}

	@Override
	public int getPath() {
		return pathType;
	}

	@Override
	public boolean interceptHttpError(SKYHttpException e) {
		// pageOffset 0 means a first load. Path 0 shows content and returns true to mark the error
		// as handled, other paths show the error view, and later pages mark load-more as failed
		// (state 2).
		if (pageOffset == 0) {
			if (pathType == 0) {
				showContent();
				return true;
			} else {
				showHttpError();
			}
		} else {
			ui().setLoadMoreState(2);
		}
		return super.interceptHttpError(e);
	}
}
