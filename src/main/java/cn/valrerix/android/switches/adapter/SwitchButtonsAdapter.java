/*
 * Shows the SwitchButton list held in the public list field, one row per element with the button's
 * name, introduction and image. Row views are reused through a Holder stored as each row's tag.
 * The list is read on every call, so a caller that changes it must notify the adapter before the
 * view catches up.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrerix.android.mode.SwitchButton;
import cn.valrerix.android.switches.R;

import java.util.List;

/**
 * 所有开关按钮列表
 */
public class SwitchButtonsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<SwitchButton> list;

	public SwitchButtonsAdapter(Context context, List<SwitchButton> list) {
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
		// Ids are positions, so they shift whenever items are reordered or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A recycled row already carries its Holder tag, so findViewById runs only once per row
		// view, not on every bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.switch_buttons_list_item, null);
			holder = new Holder();
			holder.button_name = (TextView) convertView.findViewById(R.id.switch_buttons_item_name);
			holder.button_introduce = (TextView) convertView.findViewById(R.id.switch_buttons_item_introduce);
			holder.button_image = (ImageView) convertView.findViewById(R.id.switch_buttons_item_image);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		SwitchButton switchButton = list.get(position);
		holder.button_name.setText(switchButton.getButtonName());
		holder.button_introduce.setText(switchButton.getButtonIntroduce());
		holder.button_image.setImageBitmap(switchButton.getButtonImage());
		return convertView;
	}

	private class Holder {
		TextView button_name;
		TextView button_introduce;
		ImageView button_image;
	}
}
