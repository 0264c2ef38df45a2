/*
 * Formats the current local time as year/MM/dd, two spaces, then HH:mm:ss, zero-padding each field
 * below 10.
 */
package cn.valrerix.android.utils;

import java.util.Calendar;

public class GetNowDateUtil {

	public static String getNowDate() {
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so 1 is added; HOUR_OF_DAY gives the 24-hour clock.
		String nowDate = now.get(Calendar.YEAR) + "/"
				+ famatTime((now.get(Calendar.MONTH) + 1)) + "/"
				+ famatTime((now.get(Calendar.DATE))) + "  "
				+ famatTime((now.get(Calendar.HOUR_OF_DAY)))+":"
				+ famatTime((now.get(Calendar.MINUTE)))+":"
				+ famatTime((now.get(Calendar.SECOND)));
		return nowDate;
	}

	public static String famatTime(int time) {
		// Pads single digits only: 5 becomes "05", while 12 and the four-digit year pass through
		// unchanged.
		return time < 10 ? "0" + time : time + "";
	}
}
