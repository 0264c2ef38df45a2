package cn.valrerix.android.switches.adapter;

import android.content.Context;

import cn.valrerix.android.mode.ThemePacks;

import java.util.List;

/**
 * 主题管理(在线): the online list shows its packs as the installed list does, name and preview.
 */
public class ThemePacksAdapter extends DownLoadThemePacksAdapter {

	public ThemePacksAdapter(Context context, List<ThemePacks> list) {
		super(context, list);
	}
}
