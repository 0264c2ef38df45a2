/*
 * Supplies three widget background choices to an adapter-backed view: the constructor pairs each
 * drawable with a localized name, and getView shows only the drawable in a recycled row. The
 * entries sit in a static list, so each new instance replaces what other code reads through
 * BackgroundPickAdapter.list, and a selected position maps to that order: 0 is
 * appwidget_bg_black0, 1 appwidget_bg_blackneg0, 2 appwidget_bg_white0.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.valrerix.android.mode.BackgroundModel;
import cn.valrerix.android.switches.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 换肤背景选择器
 * 
 * @category BackgroundPickAdapter
 */
public class BackgroundPickAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	/**
	 * Static and reassigned by each constructor call, so the most recently built adapter's entries
	 * are the ones shared through this field.
	 */
	public static List<BackgroundModel> list;
	/**
	 * Scratch reference reused while filling the list and again in getView; it carries no state
	 * from one call to the next.
	 */
	BackgroundModel background;

	public BackgroundPickAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		list = new ArrayList<BackgroundModel>();

		background = new BackgroundModel();
		background.setBackImage(context.getResources().getDrawable(R.drawable.appwidget_bg_black0));
		background.setBackName(context.getResources().getString(R.string.switchwidget_background_slate));
		list.add(background);

		background = new BackgroundModel();
		background.setBackImage(context.getResources().getDrawable(R.drawable.appwidget_bg_blackneg0));
		background.setBackName(context.getResources().getString(R.string.switchwidget_background_grey));
		list.add(background);

		background = new BackgroundModel();
		background.setBackImage(context.getResources().getDrawable(R.drawable.appwidget_bg_white0));
		background.setBackName(context.getResources().getString(R.string.switchwidget_background_masaki));
		list.add(background);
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
			// Inflated without a parent, so layout parameters on the row's root are not applied;
			// the Holder tag lets recycled rows skip findViewById.
			convertView = inflater.inflate(R.layout.switch_backgroundpick, null);
			holder = new Holder();
			holder.imageview = (ImageView) convertView.findViewById(R.id.switch_background_imageview);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		background = list.get(position);
		holder.imageview.setImageDrawable(background.getBackImage());
		return convertView;
	}

	public class Holder {

		ImageView imageview;
	}
}
