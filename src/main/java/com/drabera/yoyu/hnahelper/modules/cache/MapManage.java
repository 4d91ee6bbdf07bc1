package com.drabera.yoyu.hnahelper.modules.cache;

import com.drabera.yoyu.hnahelper.HNAHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 已读状态的map存储，写入文件在工作线程中进行
 */
public class MapManage {

	private Map<String, Boolean> lookStates;

	public MapManage() {
		// Falls back to an empty map when the cache file is absent or unreadable, so lookups never
		// see null.
		lookStates = HNAHelper.fileCacheManage().readDataMapFile("cache_file_look_state");
		if (lookStates == null) {
			lookStates = new HashMap<>();
		}
	}

	/**
	 * 设置是否已读
	 *
	 * @param id          ID
	 * @param lookedState 0 未读，1 已读
	 */
	public void setLookState(long id, int lookedState) {
		// Any value other than 1 is stored as unread.
		if (lookedState == 1)
			lookStates.put(String.valueOf(id), true);
		else
			lookStates.put(String.valueOf(id), false);
		// The whole map is rewritten on a worker thread each call while callers keep mutating the
		// same HashMap.
		HNAHelper.threadPoolHelper().getWorkExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				HNAHelper.fileCacheManage().writeDataMapFile("cache_file_look_state", lookStates);
			}
		});
	}

	/**
	 * 获取是否已读
	 *
	 * @param id ID
	 * @return 0 未读，1 已读
	 */
	public int getLookState(long id) {
		// Ids never set report 0, the same as unread.
		return lookStates.get(String.valueOf(id)) != null ?
				(lookStates.get(String.valueOf(id)).booleanValue() ? 1 : 0) : 0;
	}

}
