/*
 * Backs a two-row chooser whose labels are loaded once from string resources in the constructor.
 * getItem returns only the label text, so the position is what tells the two choices apart.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valrerix.android.switches.R;

/**
 * 阴影颜色adapter: position 0 is the default colour, position 1 the custom colour.
 */
public class ThemeShadowColorAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] names;

	public ThemeShadowColorAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		names = new String[] {
				context.getResources().getString(R.string.switchwidget_default_color),
				context.getResources().getString(R.string.switchwidget_custom_color) };
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no holder here: the single TextView is looked up on every bind, and a reused
		// row simply has its text replaced.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.switch_shadowcolor, null);
		}
		((TextView) convertView.findViewById(R.id.switch_shadowcolor_text)).setText(names[position]);
		return convertView;
	}
}
