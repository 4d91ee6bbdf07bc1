/*
 * Holds the app's distribution channel as a stored property, kept in a file under the app's
 * external files directory. Construction first lets the base class fill the field; if it is still
 * blank, the channel is read from an entry name inside the installed APK, "30000" is used when
 * none is found, and the result is committed. getChannel then returns the field.
 */
package com.drabera.yoyu.hnahelper.modules.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.drabera.yoyu.hnahelper.HNAHelper;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jc.sky.modules.appconfig.Property;
import jc.sky.modules.appconfig.SKYProperties;
import jc.sky.modules.log.L;

import org.apache.commons.lang3.StringUtils;

public class SessionManage extends SKYProperties {

	@Property("channel")
	public String channel;

	@Override
	public String initTag() {
		return "ChannelManage";
	}

	@Override
	public int initType() {
		return 2;
	}

	@Override
	public File getPropertyFilePath() {
		return HNAHelper.getInstance().getExternalFilesDir("");
	}

	public SessionManage(final Context context) {
		super(context);
		// Runs after super(context), so channel holds whatever the base class filled in; a
		// non-blank value is only logged.
		if (StringUtils.isNotBlank(channel)) {
			if (HNAHelper.isLogOpen()) {
				L.i("-----------------------------");
				L.i("渠道号：" + channel);
				L.i("-----------------------------");
			}
		} else {
			channel = getChannelFromApk(context);
			if (StringUtils.isEmpty(channel)) {
				channel = "30000";
			}
			// Commits the chosen value through the base class, so later starts can skip the APK
			// scan.
			commit();
		}
	}

	public String getChannel() {
		return channel;
	}

	private static String getChannelFromApk(final Context context) {

		final long start = System.currentTimeMillis();
		// 从apk包中获取
		ApplicationInfo appinfo = context.getApplicationInfo();
		String sourceDir = appinfo.sourceDir;
		// 渠道文件放在META-INF/里，文件名形如 hnachannelname_渠道号
		String key = "META-INF/hnachannelname";
		String ret = "";

		ZipFile zipfile = null;
		try {
			// Opens the installed APK itself as a zip and takes the first entry whose name starts
			// with the key.
			zipfile = new ZipFile(sourceDir);
			Enumeration<?> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String entryName = entry.getName();
				if (entryName.startsWith(key)) {
					ret = entryName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		String hnachannelname = "";
		if (StringUtils.isNotBlank(ret)) {
			// The channel is the text after the first underscore: an entry named
			// META-INF/hnachannelname_123 yields 123.
			hnachannelname = ret.split("_")[1];
			if (HNAHelper.isLogOpen()) {
				System.out.println("-----------------------------");
				System.out.println("渠道号：" + hnachannelname + "，解压获取渠道号耗时:" + (System.currentTimeMillis() - start) + "ms");
				System.out.println("-----------------------------");
			}
		} else {
			if (HNAHelper.isLogOpen()) {
				System.out.println("未解析到相应的渠道号，使用默认内部渠道号");
			}
			// No matching entry, or an IOException while reading, ends here with the default
			// channel.
			hnachannelname = "30000";
		}
		return hnachannelname;
	}
}
