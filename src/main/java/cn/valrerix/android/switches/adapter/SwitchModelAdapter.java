/*
 * Lists saved switch models from the public list field. Each row shows the model's name and its
 * date string as stored, with the same icon for every row. Row views are reused through a Holder
 * kept as the view's tag. The list is read on every call, so changes to it show only after the
 * adapter is notified.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrerix.android.mode.SwitchModel;
import cn.valrerix.android.switches.R;

import java.util.List;

/**
 * 保存的开关模式列表
 */
public class SwitchModelAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<SwitchModel> list;

	public SwitchModelAdapter(Context context, List<SwitchModel> list) {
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
		// Ids are positions, not tied to a model, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.switch_button_model_listview_item, null);
			holder = new Holder();
			holder.model_name = (TextView) convertView.findViewById(R.id.switch_button_model_name);
			holder.model_date = (TextView) convertView.findViewById(R.id.switch_button_model_date);
			holder.model_image = (ImageView) convertView.findViewById(R.id.switch_button_model_image);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.model_name.setText(list.get(position).getName());
		holder.model_date.setText(list.get(position).getDate());
		// The icon does not depend on the model.
		holder.model_image.setImageResource(R.drawable.ic_menu_manage);
		return convertView;
	}

	private class Holder {
		TextView model_name;
		TextView model_date;
		ImageView model_image;
	}
}
