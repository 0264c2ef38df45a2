/*
 * Supplies seven indicator colour choices to an adapter-backed view: the constructor pairs each
 * colour with a localized name, and getView paints a recycled row's text view background with that
 * colour without showing the name. The list is static, so each new instance replaces the entries
 * other code reads through ThemeIndicatorColorAdapter.list. A selected position maps to this
 * order: green, cyan, red, yellow, gray, magenta, then a literal colour value under the purple
 * label.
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

/**
 * 界面二指示灯adapter
 * 
 * @category ThemeIndicatorColorAdapter
 */
public class ThemeIndicatorColorAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	/**
	 * Static and replaced on each construction, so readers of this field see the most recently
	 * built adapter's entries.
	 */
	public static List<ColorModel> list;
	ColorModel color;

	public ThemeIndicatorColorAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		list = new ArrayList<ColorModel>();

		color = new ColorModel();
		color.setColor(Color.GREEN);
		color.setColorName(context.getResources().getString(R.string.switchwidget_indcolor_green));
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.CYAN);
		color.setColorName(context.getResources().getString(R.string.switchwidget_indcolor_blue));
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.RED);
		color.setColorName(context.getResources().getString(R.string.switchwidget_indcolor_red));
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.YELLOW);
		color.setColorName(context.getResources().getString(R.string.switchwidget_indcolor_yellow));
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.GRAY);
		color.setColorName(context.getResources().getString(R.string.switchwidget_indcolor_gery));
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.MAGENTA);
		color.setColorName(context.getResources().getString(R.string.switchwidget_indcolor_pink));
		list.add(color);

		color = new ColorModel();
		// Color has no constant for this entry, so it is given as a packed ARGB int.
		color.setColor(0xFF6B00FF);
		color.setColorName(context.getResources().getString(R.string.switchwidget_indcolor_purple));
		list.add(color);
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
			convertView = inflater.inflate(R.layout.switch_ind_color, null);
			holder = new Holder();
			holder.textview = (TextView) convertView.findViewById(R.id.switch_ind_color_textview);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Only the colour is applied; the row's text is never set here.
		color = list.get(position);
		holder.textview.setBackgroundColor(color.getColor());

		return convertView;
	}

	private class Holder {
		TextView textview;
	}

}
