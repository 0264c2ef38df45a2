package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrerix.android.mode.ThemePacks;
import cn.valrerix.android.switches.R;

import java.util.List;

/**
 * 主题管理(在线)
 */
public class ThemePacksAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<ThemePacks> list;

	public ThemePacksAdapter(Context context, List<ThemePacks> list) {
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
}
