/*
 * Offers two icon sets for the switch buttons to an adapter-backed view, one row per set. The
 * constructor loads ten bitmaps per set through SwitchButtonsActivity.getBitmap in a fixed button
 * order (wifi, apn, bluetooth, gps, brightness, battery, 2g3g, sync, flashlight, volumemanager).
 * getView copies bitmap i of the row's set into the ImageView numbered i + 1. getItem returns the
 * whole inner List<Bitmap>, so a caller picking a row receives all ten icons of that set.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.valrerix.android.switches.R;
import cn.valrerix.android.switches.SwitchButtonsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面二皮肤设置adapter
 * 
 */
public class ThemeIconThemeAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	/**
	 * The outer index is the set (0 the plain drawables, 1 the _black_ drawables); the inner index
	 * is the button slot, which both sets share.
	 */
	public List<List<Bitmap>> list;

	public ThemeIconThemeAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// Built in a local list that shadows the field and is assigned to this.list only once both
		// sets are filled.
		List<List<Bitmap>> list = new ArrayList<List<Bitmap>>();

		// All bitmaps of both sets are obtained here, twenty in total, before any row is shown.
		List<Bitmap> icons1 = new ArrayList<Bitmap>();
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_wifi_on));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_apn_on));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_bluetooth_on));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_gps_on));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_brightness_auto));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_battery_blank));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_2g3g_on));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_sync_on));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_flashlight_on));
		icons1.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_volumemanager));

		list.add(icons1);

		// Must keep the same length and button order as icons1, since getView reads both sets by
		// the same indices.
		List<Bitmap> icons2 = new ArrayList<Bitmap>();
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_wifi_black_on));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_apn_black_on));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_bluetooth_black_on));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_gps_black_on));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_brightness_black_auto));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_battery_black_blank));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_2g3g_black_on));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_sync_black_on));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_flashlight_black_on));
		icons2.add(SwitchButtonsActivity.getBitmap(context, R.drawable.switch_button_volumemanager_black));

		list.add(icons2);

		this.list = list;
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
			// Inflated once per new row; the ten ImageView lookups are cached in the Holder so
			// recycled rows skip findViewById.
			convertView = inflater.inflate(R.layout.switch_theme_icon, null);
			holder = new Holder();
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.icon_image1);
			holder.imageView2 = (ImageView) convertView.findViewById(R.id.icon_image2);
			holder.imageView3 = (ImageView) convertView.findViewById(R.id.icon_image3);
			holder.imageView4 = (ImageView) convertView.findViewById(R.id.icon_image4);
			holder.imageView5 = (ImageView) convertView.findViewById(R.id.icon_image5);

			holder.imageView6 = (ImageView) convertView.findViewById(R.id.icon_image6);
			holder.imageView7 = (ImageView) convertView.findViewById(R.id.icon_image7);
			holder.imageView8 = (ImageView) convertView.findViewById(R.id.icon_image8);
			holder.imageView9 = (ImageView) convertView.findViewById(R.id.icon_image9);
			holder.imageView10 = (ImageView) convertView.findViewById(R.id.icon_image10);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Reads indices 0 through 9 of the set, so every inner list must hold at least ten bitmaps
		// or get throws IndexOutOfBoundsException; bitmaps beyond the tenth are never shown.
		holder.imageView1.setImageBitmap(list.get(position).get(0));
		holder.imageView2.setImageBitmap(list.get(position).get(1));
		holder.imageView3.setImageBitmap(list.get(position).get(2));
		holder.imageView4.setImageBitmap(list.get(position).get(3));
		holder.imageView5.setImageBitmap(list.get(position).get(4));

		holder.imageView6.setImageBitmap(list.get(position).get(5));
		holder.imageView7.setImageBitmap(list.get(position).get(6));
		holder.imageView8.setImageBitmap(list.get(position).get(7));
		holder.imageView9.setImageBitmap(list.get(position).get(8));
		holder.imageView10.setImageBitmap(list.get(position).get(9));

		return convertView;
	}

	/**
	 * Holds one ImageView per icon slot, numbered 1 to 10 to match bitmap indices 0 to 9.
	 */
	private class Holder {

		ImageView imageView1;
		ImageView imageView2;
		ImageView imageView3;
		ImageView imageView4;
		ImageView imageView5;

		ImageView imageView6;
		ImageView imageView7;
		ImageView imageView8;
		ImageView imageView9;
		ImageView imageView10;
	}

}
