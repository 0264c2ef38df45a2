/*
 * Offers four fixed colour swatches (blue, yellow, red, green, in that order) to an adapter-backed
 * view; the constructor builds the ColorModel list once, and getView paints each recycled row's
 * text view background with the colour at that position.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valrerix.android.mode.ColorModel;
import cn.valrerix.android.switches.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<ColorModel> list;
	ColorModel color;

	public ColorPickAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// This local list shadows the field and is published to this.list only after all four
		// entries are added.
		List<ColorModel> list = new ArrayList<ColorModel>();

		color = new ColorModel();
		color.setColor(Color.BLUE);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.YELLOW);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.RED);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.GREEN);
		list.add(color);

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
		// New rows get a Holder stored as the view tag and recycled rows reuse it, so the layout
		// must contain switch_ind_color_textview.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.switch_ind_color, null);
			holder = new Holder();
			holder.textview = (TextView) convertView.findViewById(R.id.switch_ind_color_textview);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		color = list.get(position);
		holder.textview.setBackgroundColor(color.getColor());

		return convertView;
	}

	private class Holder {

		TextView textview;
	}

}
