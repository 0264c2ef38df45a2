package cn.valrerix.android.utils;

import android.content.Context;

public class DisplayMetricsUtil {

	/**
	 * Converts dip to pixels at the screen's density, rounded.
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
}
