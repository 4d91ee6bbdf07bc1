/*
 * Formats timestamps and durations as Chinese or numeric text. It provides pattern constants for
 * SimpleDateFormat, a relative "updated ago" label computed with Joda-Time, and minute-second text
 * for a length in seconds. The SimpleDateFormat methods use the device's default locale and time
 * zone.
 */
package com.drabera.yoyu.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class TimeUtils {

	/**
	 * Index 0 is Sunday, which matches Calendar.DAY_OF_WEEK minus 1; the other array starts on
	 * Monday.
	 */
	public static String[] WEEKDAYS_SUNDAY_FIRST = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
	public static String[] WEEKDAYS_MONDAY_FIRST = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };
	public static String DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * E prints the weekday name in the default locale.
	 */
	public static String DATE_WEEK_TIME_FORMAT = "yyyy年MM月dd日 E HH:mm";
	public static String DATE_WEEK_FORMAT = "yyyy年MM月dd日 E";
	public static String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static String DATETIME_DOT_FORMAT = "yyyy.MM.dd HH:mm";
	public static String DATETIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.S";

	public static String DATE_CN_FORMAT = "yyyy年MM月dd";
	public static String YEAR_FORMAT = "yyyy年";
	public static String DATETIME_CN_FORMAT = "yyyy年MM月dd日  HH时mm分ss秒";
	public static String DATETIME_CN_MILLIS_FORMAT = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
	public static String TIME_FORMAT = "HH:mm";
	public static String TIME_SECONDS_FORMAT = "HH:mm:ss";

	public static String MONTH_DAY_TIME_FORMAT = "MM月dd日 HH:mm";

	public static String UPDATED_SUFFIX = "前 更新";

	/**
	 * Buckets the time since modifiedMillis: up to 60 minutes (0 is shown as 1), up to 24 hours,
	 * up to 30 days, then months up to 179 days, and a fixed 6 months beyond that, each followed
	 * by UPDATED_SUFFIX. A future time makes the duration negative, which lands in the minutes
	 * branch.
	 */
	public static String getRelativeTime(long modifiedMillis) {
		StringBuilder sb = new StringBuilder();

		DateTime modifiedTime = new DateTime(modifiedMillis);
		DateTime now = DateTime.now();

		Duration duration = new Duration(modifiedTime, now);

		if (duration.getStandardMinutes() <= 60) {
			sb.append(duration.getStandardMinutes() == 0 ? 1 : duration.getStandardMinutes())
					.append("分钟")
					.append(UPDATED_SUFFIX);
		} else if (duration.getStandardHours() <= 24) {
			sb.append(duration.getStandardHours())
					.append("小时")
					.append(UPDATED_SUFFIX);

		} else if (duration.getStandardDays() <= 30) {
			sb.append(duration.getStandardDays())
					.append("天")
					.append(UPDATED_SUFFIX);

		} else if (duration.getStandardDays() > 30 && duration.getStandardDays() < 180) {
			int months = (int) (duration.getStandardDays() / 30);
			// Partial months round up: 45 days is 1 month with remainder 15, giving 2月; 60 days
			// gives exactly 2, and 31 days already gives 2.
			months = (duration.getStandardDays() % 30 != 0) ? months + 1 : months;
			sb.append(months)
					.append("月")
					.append(UPDATED_SUFFIX);
		} else {
			int months = 6;
			sb.append(months)
					.append("月")
					.append(UPDATED_SUFFIX);
		}

		return sb.toString();
	}

	public static String formatDateCn(long dateMillis) {
		Date date = new Date(dateMillis);
		// Unlike DATE_CN_FORMAT, this pattern ends with 日.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(date);
	}
	
	public static String formatDateWithPattern(long millis, String pattern){
		Date date = new Date(millis);
		// A new SimpleDateFormat is created on each call because the class is not thread-safe and
		// cannot be shared across threads; an invalid pattern throws IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	public static String formatDateTime(long millis) {
		Date date = new Date(millis);
		SimpleDateFormat sdf = new SimpleDateFormat(DATETIME_DOT_FORMAT);
		return sdf.format(date);
	}

	public static String formatDate(long millis) {
		return formatDateWithPattern(millis, DATE_FORMAT);
	}

	/**
	 * A length in seconds as "mm:ss", e.g. 245 gives "04:05".
	 */
	public static String formatMinuteSecond(long seconds) {
		// Locale.US keeps the digits ASCII whatever the device locale.
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * A length in seconds in Chinese, e.g. 245 gives "4分05秒" and 45 gives "45秒".
	 */
	public static String formatMinuteSecondCn(long seconds) {
		if (seconds < 60) {
			return seconds + "秒";
		}
		return String.format(Locale.US, "%d分%02d秒", seconds / 60, seconds % 60);
	}

}
