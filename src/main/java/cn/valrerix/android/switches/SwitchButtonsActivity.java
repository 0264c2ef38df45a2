/*
 * Shows the catalogue of widget switches in a ListView. When the user taps one, it appends that
 * switch to the static switchButtons list of SwitchConfigActivity and closes. Any code reading
 * that shared list then sees the addition, and taps are refused once it holds eight entries.
 * getList rebuilds the catalogue from resources on every resume and every tap. A row's position in
 * the view therefore equals its index in the list, because both come from the same builder in the
 * same order. getSwitchButtonList turns stored numeric ids back into SwitchButton objects by
 * matching them against that catalogue.
 */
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
 * Acts as its own item click listener, so a tap on any row arrives in onItemClick with that row's
 * position.
 */
public class SwitchButtonsActivity extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	/**
	 * Looked up once in onCreate and given a new adapter in onResume, which the framework always
	 * calls after onCreate.
	 */
	private ListView switch_buttons_listview;
	/**
	 * Replaced on every resume; no adapter state carries over from one resume to the next.
	 */
	private SwitchButtonsAdapter switchButtonsAdapter;

	/**
	 * The layout must be inflated before findViewById, since the list view only exists after
	 * setContentView. The click listener is attached once here and stays in place when onResume
	 * swaps adapters.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switch_buttons_list);
		switch_buttons_listview = (ListView) findViewById(R.id.switch_buttons_listview);
		switch_buttons_listview.setOnItemClickListener(this);
	}

	/**
	 * Rebuilds the catalogue and a new adapter on each resume, so every bitmap is decoded again
	 * whenever the screen returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// This activity serves as the Context, so names and introductions come from its resources
		// in the current locale.
		List<SwitchButton> list = getList(this);
		switchButtonsAdapter = new SwitchButtonsAdapter(this, list);
		switch_buttons_listview.setAdapter(switchButtonsAdapter);
	}

	/**
	 * Both branches close the activity, so a single visit adds at most one switch to the shared
	 * list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Checks the count before adding. With 7 entries the tap adds an 8th; with 8 or more a
		// short toast is shown and nothing is added.
		if (SwitchConfigActivity.switchButtons.size() >= 8) {
			Toast.makeText(SwitchButtonsActivity.this,
					R.string.switchwidget_button_full, Toast.LENGTH_SHORT)
					.show();
			this.finish();
		} else {

			// Finds the tapped switch by position in a freshly built catalogue. This works because
			// the adapter got a list from the same getList in the same order: position 0 is wifi
			// (id 1) and position 19 is stay awake (id 20). The added object is a new instance,
			// not the one bound to the row.
			SwitchConfigActivity.switchButtons.add(getList(SwitchButtonsActivity.this)
					.get(position));
			this.finish();
		}
	}

	/**
	 * Maps stored ids to switch objects. The result follows the order of int_list, not catalogue
	 * order. Ids with no match are left out, and an id listed twice yields two separate objects.
	 */
	public static List<SwitchButton> getSwitchButtonList(
			List<Integer> int_list, Context context) {

		List<SwitchButton> retrunList = new ArrayList();
		Iterator iterator = int_list.iterator();
		while (iterator.hasNext()) {
			// Unboxes each element; a null entry in int_list would throw NullPointerException
			// here.
			int i = ((Integer) iterator.next()).intValue();
			// Builds a complete new catalogue for every id, so each returned SwitchButton is a
			// distinct object with its own decoded bitmaps. The decoding work grows with the
			// length of int_list.
			List<SwitchButton> list = SwitchButtonsActivity.getList(context);
			Iterator iterator1 = list.iterator();
			while (iterator1.hasNext()) {
				SwitchButton sb = (SwitchButton) iterator1.next();
				// Scans all 20 entries without stopping at the first match, so every entry
				// carrying the id is added.
				if (i == sb.getButtonId()) {

					retrunList.add(sb);
				}
			}

		}
		// Example: int_list [3, 1, 99] returns [gps, wifi], because 99 matches no entry. An empty
		// int_list returns an empty list.
		return retrunList;

	}

	/**
	 * Builds the fixed catalogue of 20 switches with ids 1 through 20, in ascending order.
	 * Matching uses the ids, not list positions, so changing an id changes which button a stored
	 * id resolves to. Each entry gets a bitmap, a Drawable of the same resource, and a black bitmap.
	 */
	private static List<SwitchButton> getList(Context context) {
		// Entries are appended in id order, so each entry's index is its id minus one, and
		// onItemClick's position lookup relies on that.
		List<SwitchButton> list = new ArrayList();

		// Wifi, id 1 at index 0. Every block reads its strings and images from the given context's
		// resources, so a fresh set of objects comes back on each call.
		SwitchButton switchButton_wifi = new SwitchButton();
		switchButton_wifi.setButtonName(context.getResources().getString(
				R.string.switch_button_name_wifi));
		switchButton_wifi.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_wifi));
		// getBitmap and getDrawable load the same resource separately, so the Bitmap and the
		// Drawable are independent objects.
		switchButton_wifi.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_wifi_on));
		switchButton_wifi.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_wifi_on));
		switchButton_wifi.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_wifi_black_on));
		// Ids must stay unique: getSwitchButtonList would return both entries for a shared id.
		switchButton_wifi.setButtonId(1);
		list.add(switchButton_wifi);

		SwitchButton switchButton_bluetooth = new SwitchButton();
		switchButton_bluetooth.setButtonName(context.getResources().getString(
				R.string.switch_button_name_bluetooth));
		switchButton_bluetooth.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_bluetooth));
		switchButton_bluetooth.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_bluetooth_on));
		switchButton_bluetooth.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_bluetooth_on));
		switchButton_bluetooth.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_bluetooth_black_on));
		// Bluetooth, id 2 at index 1.
		switchButton_bluetooth.setButtonId(2);
		list.add(switchButton_bluetooth);

		SwitchButton switchButton_gps = new SwitchButton();
		switchButton_gps.setButtonName(context.getResources().getString(
				R.string.switch_button_name_gps));
		switchButton_gps.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_gps));
		switchButton_gps.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_gps_on));
		switchButton_gps.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_gps_on));
		switchButton_gps.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_gps_black_on));
		// GPS, id 3 at index 2.
		switchButton_gps.setButtonId(3);
		list.add(switchButton_gps);

		SwitchButton switchButton_sync = new SwitchButton();
		switchButton_sync.setButtonName(context.getResources().getString(
				R.string.switch_button_name_sync));
		switchButton_sync.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_sync));
		switchButton_sync.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_sync_on));
		switchButton_sync.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_sync_on));
		switchButton_sync.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_sync_black_on));
		// Sync, id 4 at index 3.
		switchButton_sync.setButtonId(4);
		list.add(switchButton_sync);

		SwitchButton switchButton_airplane = new SwitchButton();
		switchButton_airplane.setButtonName(context.getResources().getString(
				R.string.switch_button_name_airplane));
		switchButton_airplane.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_airplane));
		switchButton_airplane.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_airplane_on));
		switchButton_airplane.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_airplane_on));
		switchButton_airplane.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_airplane_black_on));
		// Airplane, id 5 at index 4.
		switchButton_airplane.setButtonId(5);
		list.add(switchButton_airplane);

		SwitchButton switchButton_autorotate = new SwitchButton();
		switchButton_autorotate.setButtonName(context.getResources().getString(
				R.string.switch_button_name_autorotate));
		switchButton_autorotate.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_autorotate));
		switchButton_autorotate.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_autorotate_on));
		switchButton_autorotate.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_autorotate_on));
		switchButton_autorotate.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_autorotate_black_on));
		// Auto-rotate, id 6 at index 5.
		switchButton_autorotate.setButtonId(6);
		list.add(switchButton_autorotate);

		SwitchButton switchButton_flashlight = new SwitchButton();
		switchButton_flashlight.setButtonName(context.getResources().getString(
				R.string.switch_button_name_flashlight));
		switchButton_flashlight.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_flashlight));
		switchButton_flashlight.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_flashlight_on));
		switchButton_flashlight.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_flashlight_on));
		switchButton_flashlight.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_flashlight_black_on));
		// Flashlight, id 7 at index 6.
		switchButton_flashlight.setButtonId(7);
		list.add(switchButton_flashlight);

		SwitchButton switchButton_brightness = new SwitchButton();
		switchButton_brightness.setButtonName(context.getResources().getString(
				R.string.switch_button_name_brightness));
		switchButton_brightness.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_brightness));
		// Brightness takes its images from the _light resources instead of an _on variant.
		switchButton_brightness.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_brightness_light));
		switchButton_brightness.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_brightness_light));
		switchButton_brightness.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_brightness_black_light));
		// Id 8 at index 7.
		switchButton_brightness.setButtonId(8);
		list.add(switchButton_brightness);

		SwitchButton switchButton_ring = new SwitchButton();
		switchButton_ring.setButtonName(context.getResources().getString(
				R.string.switch_button_name_ring));
		switchButton_ring.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_ring));
		// Ring uses the _normal image, and its black image puts _black after _normal rather than
		// before the state suffix.
		switchButton_ring.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_ring_normal));
		switchButton_ring.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_ring_normal));
		switchButton_ring.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_ring_normal_black));
		switchButton_ring.setButtonId(9);
		list.add(switchButton_ring);

		// This entry is placed after the ring entry on purpose to keep ids in sequence.
		SwitchButton switchButton_alwayson = new SwitchButton();
		switchButton_alwayson.setButtonName(context.getResources().getString(
				R.string.switch_button_name_alwayson));
		switchButton_alwayson.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_alwayson));
		switchButton_alwayson.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_alwayson_on));
		switchButton_alwayson.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_alwayson_on));
		switchButton_alwayson.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_alwayson_black_on));
		switchButton_alwayson.setButtonId(10);
		list.add(switchButton_alwayson);

		SwitchButton switchButton_battery = new SwitchButton();
		switchButton_battery.setButtonName(context.getResources().getString(
				R.string.switch_button_name_battery));
		switchButton_battery.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_battery));
		switchButton_battery.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_battery_blank));
		switchButton_battery.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_battery_blank));
		switchButton_battery.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_battery_black_blank));
		// Battery, id 11 at index 10, uses the _blank images.
		switchButton_battery.setButtonId(11);
		list.add(switchButton_battery);

		SwitchButton switchButton_apn = new SwitchButton();
		switchButton_apn.setButtonName(context.getResources().getString(
				R.string.switch_button_name_apn));
		switchButton_apn.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_apn));
		switchButton_apn.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_apn_on));
		switchButton_apn.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_apn_on));
		switchButton_apn.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_apn_black_on));
		// APN, id 12 at index 11.
		switchButton_apn.setButtonId(12);
		list.add(switchButton_apn);

		SwitchButton switchButton_2gChange3g = new SwitchButton();
		switchButton_2gChange3g.setButtonName(context.getResources().getString(
				R.string.switch_button_name_2gChange3g));
		switchButton_2gChange3g.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_2gChange3g));
		switchButton_2gChange3g.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_2g3g_on));
		switchButton_2gChange3g.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_2g3g_on));
		switchButton_2gChange3g.setButtonImageBlack(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_2g3g_black_on));
		// The 2G/3G entry, id 13 at index 12.
		switchButton_2gChange3g.setButtonId(13);
		list.add(switchButton_2gChange3g);

		SwitchButton switchButton_freememory = new SwitchButton();
		switchButton_freememory.setButtonName(context.getResources().getString(
				R.string.switch_button_name_freememory));
		switchButton_freememory.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_freememory));
		switchButton_freememory.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_freememory_on));
		switchButton_freememory.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_freememory_on));
		switchButton_freememory.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_freememory_black_on));
		// Free memory, id 14 at index 13.
		switchButton_freememory.setButtonId(14);
		list.add(switchButton_freememory);
		
		//音量
		SwitchButton switchButton_volume = new SwitchButton();
		switchButton_volume.setButtonName(context.getResources().getString(
				R.string.switch_button_name_volume));
		switchButton_volume.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_volume));
		// Volume uses the volumemanager resources, which carry no state suffix.
		switchButton_volume.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_volumemanager));
		switchButton_volume.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_volumemanager));
		switchButton_volume.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_volumemanager_black));
		// Id 15 at index 14.
		switchButton_volume.setButtonId(15);
		list.add(switchButton_volume);
		//静音
		SwitchButton switchButton_sound = new SwitchButton();
		switchButton_sound.setButtonName(context.getResources().getString(
				R.string.switch_button_name_sound));
		switchButton_sound.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_sound));
		switchButton_sound.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_mute_on));
		switchButton_sound.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_mute_on));
		switchButton_sound.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_mute_black_on));
		// Id 16 at index 15; its images are the mute resources.
		switchButton_sound.setButtonId(16);
		list.add(switchButton_sound);
		//锁屏状态
		SwitchButton switchButton_lockscreen = new SwitchButton();
		switchButton_lockscreen.setButtonName(context.getResources().getString(
				R.string.switch_button_name_lockscreen));
		switchButton_lockscreen.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_lockscreen));
		switchButton_lockscreen.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_lockscreen_on));
		switchButton_lockscreen.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_lockscreen_on));
		switchButton_lockscreen.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_lockscreen_black_on));
		// Id 17 at index 16.
		switchButton_lockscreen.setButtonId(17);
		list.add(switchButton_lockscreen);
		//usb挂载状态
		SwitchButton switchButton_usb_storage = new SwitchButton();
		switchButton_usb_storage.setButtonName(context.getResources().getString(
				R.string.switch_button_name_usb_storage));
		switchButton_usb_storage.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_usb_storage));
		// The USB storage entry draws its images from the mount resources.
		switchButton_usb_storage.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_mount_on));
		switchButton_usb_storage.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_mount_on));
		switchButton_usb_storage.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_mount_black_on));
		// Id 18 at index 17.
		switchButton_usb_storage.setButtonId(18);
		list.add(switchButton_usb_storage);
		//息屏时间
		SwitchButton switchButton_screen_time_out = new SwitchButton();
		switchButton_screen_time_out.setButtonName(context.getResources().getString(
				R.string.switch_button_name_screen_time_out));
		switchButton_screen_time_out.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_screen_time_out));
		switchButton_screen_time_out.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_screen_timeout_on));
		switchButton_screen_time_out.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_screen_timeout_on));
		switchButton_screen_time_out.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_screen_timeout_black_on));
		// Id 19 at index 18.
		switchButton_screen_time_out.setButtonId(19);
		list.add(switchButton_screen_time_out);
		//Stay awake
		SwitchButton switchButton_stayAwake = new SwitchButton();
		switchButton_stayAwake.setButtonName(context.getResources().getString(
				R.string.switch_button_name_stayAwake));
		switchButton_stayAwake.setButtonIntroduce(context.getResources().getString(
				R.string.switch_button_introduce_stayAwake));
		switchButton_stayAwake.setButtonImage(SwitchButtonsActivity.getBitmap(context,
				R.drawable.switch_button_stayawake_on));
		switchButton_stayAwake.setBut_drawable(context.getResources().getDrawable(
				R.drawable.switch_button_stayawake_on));
		switchButton_stayAwake.setButtonImageBlack(SwitchButtonsActivity.getBitmap(
				context, R.drawable.switch_button_stayawake_black_on));
		// Id 20 at index 19, the last entry, so tap positions run from 0 to 19.
		switchButton_stayAwake.setButtonId(20);
		list.add(switchButton_stayAwake);
		
		// Always returns exactly 20 entries in the order above; reordering the blocks changes
		// which switch a tap position adds.
		return list;
	}

	/**
	 * Decodes a new Bitmap from the resource with default options on every call, with no caching.
	 * BitmapFactory returns null if the resource cannot be decoded.
	 */
	public static Bitmap getBitmap(Context context, int r) {

		return BitmapFactory.decodeResource(context.getResources(), r);

	}
}
