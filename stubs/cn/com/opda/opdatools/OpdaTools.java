package cn.com.opda.opdatools;

import android.content.Context;

import cn.com.opda.opdatools.main.ADNotifier;

/**
 * Stand-in for the maker's update and ad SDK: it checks for no update and shows no ad.
 */
public class OpdaTools {

	public static void onUpdate(Context context, String url, String packageName, ADNotifier notifier, int type) {
	}
}
