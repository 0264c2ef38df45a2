package cn.valrerix.android.switches;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.valrerix.android.mode.SwitchButton;
import cn.valrerix.android.switches.adapter.SwitchButtonsAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists every available switch. Tapping one adds it to SwitchConfigActivity.switchButtons, which
 * holds at most 8 entries.
 */
public class SwitchButtonsActivity extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	private ListView switch_buttons_listview;
	private SwitchButtonsAdapter switchButtonsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switch_buttons_list);
		switch_buttons_listview = (ListView) findViewById(R.id.switch_buttons_listview);
		switch_buttons_listview.setOnItemClickListener(this);
	}

	/**
	 * The list and adapter are rebuilt on every resume, so all bitmaps are decoded again each time
	 * the screen comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		List<SwitchButton> list = getList(this);
		switchButtonsAdapter = new SwitchButtonsAdapter(this, list);
		switch_buttons_listview.setAdapter(switchButtonsAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Limit of 8 buttons. When the limit is already reached, the tap adds nothing, shows a
		// toast, and the screen still closes.
		if (SwitchConfigActivity.switchButtons.size() >= 8) {
			Toast.makeText(SwitchButtonsActivity.this,
					R.string.switchwidget_button_full, Toast.LENGTH_SHORT)
					.show();
			this.finish();
		} else {

			// getList is rebuilt here, so the added object is a new instance, not the one the
			// adapter shows. The position still matches because getList always builds entries in
			// the same order.
			SwitchConfigActivity.switchButtons.add(getList(SwitchButtonsActivity.this)
					.get(position));
			this.finish();
		}
	}

	/**
	 * Turns a list of button ids into SwitchButton objects, in the order given by int_list. Ids
	 * with no match are dropped, a repeated id gives a repeated entry, and an empty list gives an
	 * empty result. Example: [3, 1, 99] gives the id-3 button, then the id-1 button, and nothing
	 * for 99.
	 */
	public static List<SwitchButton> getSwitchButtonList(
			List<Integer> int_list, Context context) {

		List<SwitchButton> retrunList = new ArrayList();
		Iterator iterator = int_list.iterator();
		while (iterator.hasNext()) {
			int i = ((Integer) iterator.next()).intValue();
			// The full catalogue, including every bitmap, is rebuilt once per requested id. The
			// work therefore grows with the length of int_list times the 20 entries.
			List<SwitchButton> list = SwitchButtonsActivity.getList(context);
			Iterator iterator1 = list.iterator();
			while (iterator1.hasNext()) {
				SwitchButton sb = (SwitchButton) iterator1.next();
				// Ids in getList are unique, so at most one entry matches each i.
				if (i == sb.getButtonId()) {

					retrunList.add(sb);
				}
			}

		}
		return retrunList;

	}

	/**
	 * Builds the fixed catalogue of 20 switches with ids 1 through 20, in ascending order.
	 * Matching uses the ids, not list positions, so changing an id changes which button a stored
	 * id resolves to. The numeric suffixes on the local variables do not follow the ids. Each
	 * entry gets a bitmap, a Drawable of the same resource, and a black bitmap.
	 */
	private static List<SwitchButton> getList(Context context) {
		List<SwitchButton> list = new ArrayList();

		SwitchButton switchButton = new SwitchButton();
		switchButton.setButtonName(context.getResources().getString(
				R.string.switch_button_name_wifi));
		switchButton.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_wifi));
		// The bitmap and the Drawable come from the same resource but are decoded separately, so
		// each entry holds two copies of the image.
		switchButton.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_wifi_on));
		switchButton.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_wifi_on));
		switchButton.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_wifi_black_on));
		// The id is set last, but only the returned object is used, so the order of the setters
		// does not matter.
		switchButton.setButtonId(1);
		list.add(switchButton);

		SwitchButton switchButton_1 = new SwitchButton();
		switchButton_1.setButtonName(context.getResources().getString(
				R.string.switch_button_name_bluetooth));
		switchButton_1.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_bluetooth));
		switchButton_1.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_bluetooth_on));
		switchButton_1.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_bluetooth_on));
		switchButton_1.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_bluetooth_black_on));
		switchButton_1.setButtonId(2);
		list.add(switchButton_1);

		SwitchButton switchButton_2 = new SwitchButton();
		switchButton_2.setButtonName(context.getResources().getString(
				R.string.switch_button_name_gps));
		switchButton_2.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_gps));
		switchButton_2.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_gps_on));
		switchButton_2.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_gps_on));
		switchButton_2.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_gps_black_on));
		switchButton_2.setButtonId(3);
		list.add(switchButton_2);

		SwitchButton switchButton_3 = new SwitchButton();
		switchButton_3.setButtonName(context.getResources().getString(
				R.string.switch_button_name_sync));
		switchButton_3.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_sync));
		switchButton_3.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_sync_on));
		switchButton_3.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_sync_on));
		switchButton_3.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_sync_black_on));
		switchButton_3.setButtonId(4);
		list.add(switchButton_3);

		SwitchButton switchButton_4 = new SwitchButton();
		switchButton_4.setButtonName(context.getResources().getString(
				R.string.switch_button_name_airplane));
		switchButton_4.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_airplane));
		switchButton_4.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_airplane_on));
		switchButton_4.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_airplane_on));
		switchButton_4.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_airplane_black_on));
		switchButton_4.setButtonId(5);
		list.add(switchButton_4);

		SwitchButton switchButton_5 = new SwitchButton();
		switchButton_5.setButtonName(context.getResources().getString(
				R.string.switch_button_name_autorotate));
		switchButton_5.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_autorotate));
		switchButton_5.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_autorotate_on));
		switchButton_5.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_autorotate_on));
		switchButton_5.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_autorotate_black_on));
		switchButton_5.setButtonId(6);
		list.add(switchButton_5);

		SwitchButton switchButton_6 = new SwitchButton();
		switchButton_6.setButtonName(context.getResources().getString(
				R.string.switch_button_name_flashlight));
		switchButton_6.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_flashlight));
		switchButton_6.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_flashlight_on));
		switchButton_6.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_flashlight_on));
		switchButton_6.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_flashlight_black_on));
		switchButton_6.setButtonId(7);
		list.add(switchButton_6);

		// The variable suffix is 9, but this button's id is 8. Ids follow list order, not variable
		// names.
		SwitchButton switchButton_9 = new SwitchButton();
		switchButton_9.setButtonName(context.getResources().getString(
				R.string.switch_button_name_brightness));
		switchButton_9.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_brightness));
		// This entry uses the _light images instead of the _on images used by most of the others.
		switchButton_9.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_brightness_light));
		switchButton_9.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_brightness_light));
		switchButton_9.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_brightness_black_light));
		switchButton_9.setButtonId(8);
		list.add(switchButton_9);

		SwitchButton switchButton_10 = new SwitchButton();
		switchButton_10.setButtonName(context.getResources().getString(
				R.string.switch_button_name_ring));
		switchButton_10.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_ring));
		// The ring entry uses the _normal images, and its black image puts "black" at the end of
		// the name.
		switchButton_10.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_ring_normal));
		switchButton_10.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_ring_normal));
		switchButton_10.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_ring_normal_black));
		switchButton_10.setButtonId(9);
		list.add(switchButton_10);

		// The variable suffix is 7, but the id is 10; this entry is placed after the ring entry on
		// purpose to keep ids in sequence.
		SwitchButton switchButton_7 = new SwitchButton();
		switchButton_7.setButtonName(context.getResources().getString(
				R.string.switch_button_name_alwayson));
		switchButton_7.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_alwayson));
		switchButton_7.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_alwayson_on));
		switchButton_7.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_alwayson_on));
		switchButton_7.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_alwayson_black_on));
		switchButton_7.setButtonId(10);
		list.add(switchButton_7);

		SwitchButton switchButton_11 = new SwitchButton();
		switchButton_11.setButtonName(context.getResources().getString(
				R.string.switch_button_name_battery));
		switchButton_11.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_battery));
		// The battery entry starts from the blank images, not an _on image.
		switchButton_11.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_battery_blank));
		switchButton_11.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_battery_blank));
		switchButton_11.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_battery_black_blank));
		switchButton_11.setButtonId(11);
		list.add(switchButton_11);

		SwitchButton switchButton_12 = new SwitchButton();
		switchButton_12.setButtonName(context.getResources().getString(
				R.string.switch_button_name_apn));
		switchButton_12.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_apn));
		switchButton_12.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_apn_on));
		switchButton_12.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_apn_on));
		switchButton_12.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_apn_black_on));
		switchButton_12.setButtonId(12);
		list.add(switchButton_12);

		// The variable suffix is 8, but the id is 13.
		SwitchButton switchButton_8 = new SwitchButton();
		switchButton_8.setButtonName(context.getResources().getString(
				R.string.switch_button_name_2gChange3g));
		switchButton_8.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_2gChange3g));
		switchButton_8.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_2g3g_on));
		switchButton_8.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_2g3g_on));
		switchButton_8.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_2g3g_black_on));
		switchButton_8.setButtonId(13);
		list.add(switchButton_8);

		SwitchButton switchButton_13 = new SwitchButton();
		switchButton_13.setButtonName(context.getResources().getString(
				R.string.switch_button_name_freememory));
		switchButton_13.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_freememory));
		switchButton_13.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_freememory_on));
		switchButton_13.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_freememory_on));
		switchButton_13.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_freememory_black_on));
		switchButton_13.setButtonId(14);
		list.add(switchButton_13);
		
		//音量
		SwitchButton switchButton_15 = new SwitchButton();
		switchButton_15.setButtonName(context.getResources().getString(
				R.string.switch_button_name_volume));
		switchButton_15.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_volume));
		// Volume entry; its image names have no _on suffix.
		switchButton_15.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_volumemanager));
		switchButton_15.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_volumemanager));
		switchButton_15.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_volumemanager_black));
		switchButton_15.setButtonId(15);
		list.add(switchButton_15);
		//静音
		SwitchButton switchButton_16 = new SwitchButton();
		switchButton_16.setButtonName(context.getResources().getString(
				R.string.switch_button_name_sound));
		switchButton_16.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_sound));
		switchButton_16.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_mute_on));
		switchButton_16.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_mute_on));
		switchButton_16.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_mute_black_on));
		switchButton_16.setButtonId(16);
		list.add(switchButton_16);
		//锁屏状态
		SwitchButton switchButton_17 = new SwitchButton();
		switchButton_17.setButtonName(context.getResources().getString(
				R.string.switch_button_name_lockscreen));
		switchButton_17.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_lockscreen));
		switchButton_17.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_lockscreen_on));
		switchButton_17.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_lockscreen_on));
		switchButton_17.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_lockscreen_black_on));
		switchButton_17.setButtonId(17);
		list.add(switchButton_17);
		//usb挂载状态
		SwitchButton switchButton_18 = new SwitchButton();
		switchButton_18.setButtonName(context.getResources().getString(
				R.string.switch_button_name_usb_storage));
		switchButton_18.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_usb_storage));
		switchButton_18.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_mount_on));
		switchButton_18.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_mount_on));
		switchButton_18.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_mount_black_on));
		switchButton_18.setButtonId(18);
		list.add(switchButton_18);
		//息屏时间
		SwitchButton switchButton_19 = new SwitchButton();
		switchButton_19.setButtonName(context.getResources().getString(
				R.string.switch_button_name_screen_time_out));
		switchButton_19.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_screen_time_out));
		switchButton_19.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_screen_timeout_on));
		switchButton_19.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_screen_timeout_on));
		switchButton_19.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_screen_timeout_black_on));
		switchButton_19.setButtonId(19);
		list.add(switchButton_19);
		//Stay awake
		SwitchButton switchButton_20 = new SwitchButton();
		switchButton_20.setButtonName(context.getResources().getString(
				R.string.switch_button_name_stayAwake));
		switchButton_20.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_stayAwake));
		switchButton_20.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_stayawake_on));
		switchButton_20.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_stayawake_on));
		switchButton_20.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_stayawake_black_on));
		switchButton_20.setButtonId(20);
		list.add(switchButton_20);
		
		// A new list and new bitmaps are returned on every call; nothing is cached between calls.
		return list;
	}

	/**
	 * Decodes a new Bitmap on every call, with no caching. BitmapFactory returns null if the
	 * resource cannot be decoded as an image.
	 */
	public static Bitmap getBitmap(Context context, int r) {

		return BitmapFactory.decodeResource(context.getResources(), r);

	}
}
