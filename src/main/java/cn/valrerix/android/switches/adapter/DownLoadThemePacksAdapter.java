/*
 * Lists installed theme packs. getInstalledThemePacks matches the package names saved by
 * SavaThemePackagenameUtils against the installed applications and, for each match, reads the
 * pack's name, preview bitmap and ind value from that package's own resources through the three
 * static getters. The resulting ThemePacks list is handed to the constructor, and getView shows
 * each entry's preview and name in a recycled row. The adapter keeps the caller's list reference,
 * so changes made through the public field show up on the next redraw.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrerix.android.mode.ThemePacks;
import cn.valrerix.android.switches.R;
import cn.valrerix.android.utils.SavaThemePackagenameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题管理(已下载)
 */
public class DownLoadThemePacksAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<ThemePacks> list;

	/**
	 * Keeps the given list rather than copying it; getCount and getView read it on every call, so
	 * it must not be null.
	 */
	public DownLoadThemePacksAdapter(Context context, List<ThemePacks> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.themepacks_item, null);
			holder = new Holder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.swtiches_themepacks_preview);
			holder.textView = (TextView) convertView.findViewById(R.id.swtiches_themepacks_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.imageView.setImageBitmap(list.get(position).getBitmap());
		holder.textView.setText(list.get(position).getSkin_name());

		return convertView;

	}

	class Holder {

		ImageView imageView;
		TextView textView;
	}

	public static List<ThemePacks> getInstalledThemePacks(Context context) {
		List<ThemePacks> list = new ArrayList<ThemePacks>();
		List<String> packageNames = SavaThemePackagenameUtils.getPackageNames(context);
		// Installed packages only: one that was removed but kept its data has no package context
		// for the getters below.
		List<ApplicationInfo> appinfo_list = context.getApplicationContext().getPackageManager()
				.getInstalledApplications(0);
		// The outer loop follows the saved order, so results come out in that order. A name saved
		// twice yields two entries, and a saved name with no installed match is dropped. Example:
		// saved [a, b] and installed [b, c] give one entry, for b.
		for (String packageName : packageNames) {

			for (int i = 0; i < appinfo_list.size(); i++) {
				ApplicationInfo appinfo = appinfo_list.get(i);
				if (packageName.equals(appinfo.packageName)) {
					ThemePacks themePacks = new ThemePacks();
					themePacks.setSkin_packagename(packageName);
					themePacks.setSkin_name(getSkin_name(context, packageName));
					themePacks.setBitmap(getPreview_image(context, packageName));
					themePacks.setIsShowInd(getIsShowInd(context, packageName));
					list.add(themePacks);
				}
			}

		}

		return list;
	}

	public static String getSkin_name(Context cont, String pack_name) {
		Context skinContext = null;

		try {
			// A package context opens the theme pack's own resources, which are found by name
			// through getIdentifier rather than by R constants.
			skinContext = cont.createPackageContext(pack_name, Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int id = skinContext.getResources().getIdentifier("app_name", "string", pack_name);
		return skinContext.getResources().getString(id);
	}

	public static Bitmap getPreview_image(Context cont, String pack_name) {
		Context skinContext = null;

		try {
			skinContext = cont.createPackageContext(pack_name, Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int id = skinContext.getResources().getIdentifier("preview", "drawable", pack_name);
		Drawable drawable = skinContext.getResources().getDrawable(id);
		// The pack's preview drawable must be a bitmap drawable; any other drawable type makes
		// this cast throw ClassCastException.
		BitmapDrawable bd = (BitmapDrawable) drawable;
		Bitmap bitmap = bd.getBitmap();
		return bitmap;
	}

	public static int getIsShowInd(Context cont, String pack_name) {
		Context skinContext = null;

		try {
			skinContext = cont.createPackageContext(pack_name, Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int id = skinContext.getResources().getIdentifier("ind", "string", pack_name);
		String ind = skinContext.getResources().getString(id);

		// The pack's ind string must hold a decimal integer: text such as "1" gives 1, and
		// anything else throws NumberFormatException.
		return Integer.parseInt(ind);
	}
}
