/*
 * Binds SwitchButton entries to rows built from a caller-supplied layout, showing each button's
 * name, introduction text and bitmap; ArrayAdapter handles count and item lookup over the same
 * list the constructor receives.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrerix.android.mode.SwitchButton;
import cn.valrerix.android.switches.R;

import java.util.List;

/**
 * 自定义开关按钮列表
 * 
 */
public class SwitchAddButtonAdapter extends ArrayAdapter<SwitchButton> {
	public Context context;
	public int resource;
	private List<SwitchButton> list;

	/**
	 * The layout resource must contain switch_add_button_name, switch_add_button_introduce and
	 * switch_add_button_image, because getView looks up all three.
	 */
	public SwitchAddButtonAdapter(Context _context, int _resource, List<SwitchButton> _list) {
		super(_context, _resource, _list);
		context = _context;
		list = _list;
		this.resource = _resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			// Inflating against parent without attaching lets the parent's layout parameters apply
			// to the row, while the list view stays in charge of adding it.
			convertView = layoutInflater.inflate(resource, parent, false);
			holder = new Holder();
			holder.button_name = (TextView) convertView.findViewById(R.id.switch_add_button_name);
			holder.button_introduce = (TextView) convertView.findViewById(R.id.switch_add_button_introduce);
			holder.button_image = (ImageView) convertView.findViewById(R.id.switch_add_button_image);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		SwitchButton switchButton = list.get(position);
		// Logs the entry on every bind, recycled rows included.
		Log.i("debug", "listsize" + list.get(position).toString());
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
