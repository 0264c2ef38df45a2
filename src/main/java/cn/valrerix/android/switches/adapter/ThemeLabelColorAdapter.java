/*
 * Supplies label text colour choices to an adapter-backed view: eight preset colours, then a ninth
 * entry that carries only a localized custom-colour caption. getView paints preset rows with their
 * colour and renders the last row as black caption text on white, so the position alone tells the
 * custom entry apart.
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
 * 界面二文字颜色adapter
 * 
 * @category ThemeLabelColorAdapter
 */
public class ThemeLabelColorAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<ColorModel> list;
	ColorModel color;

	public ThemeLabelColorAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		list = new ArrayList<ColorModel>();

		color = new ColorModel();
		color.setColor(Color.WHITE);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.GRAY);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.RED);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.YELLOW);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.GREEN);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.BLACK);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.BLUE);
		list.add(color);

		color = new ColorModel();
		color.setColor(Color.CYAN);
		list.add(color);

		// This entry sets a name but no colour, and getView finds it by position 8; adding or
		// removing a preset above moves it off that index.
		color = new ColorModel();
		color.setColorName(context.getResources().getString(R.string.switchwidget_custom_color));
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
		// This local variable shadows the field, so binding leaves the shared color reference
		// untouched.
		ColorModel color = list.get(position);
		if (position == 8) {
			holder.textview.setText(color.getColorName());
			holder.textview.setTextColor(Color.BLACK);
			holder.textview.setBackgroundColor(Color.WHITE);
		} else {
			// The text is cleared because a recycled row may have shown the custom caption before.
			holder.textview.setText("");
			holder.textview.setTextColor(Color.BLACK);
			holder.textview.setBackgroundColor(color.getColor());
		}

		return convertView;
	}

	private class Holder {

		TextView textview;
	}
}
