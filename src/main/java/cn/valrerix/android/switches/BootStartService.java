/*
 * One receiver is registered for a fixed list of action strings when the service is created, and
 * removed when it is destroyed. Broadcasts are therefore heard only while the service is running.
 * Every matching broadcast, whatever its action or extras, causes a full SwitchWidget.updateWidget
 * call.
 */
package cn.valrerix.android.switches;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps the widget current: it listens at run time for the state broadcasts that SwitchWidget
 * reacts to, and redraws the widget on each one.
 */
public class BootStartService extends Service {

	/**
	 * Adding an action here is enough to have the widget redrawn on it, since the receiver never
	 * checks which action arrived.
	 */
	private static final String[] STATE_ACTIONS = {
			"android.net.wifi.WIFI_STATE_CHANGED",
			"android.bluetooth.adapter.action.STATE_CHANGED",
			"android.bluetooth.intent.action.BLUETOOTH_STATE_CHANGED",
			"com.android.settings.GPS_STATUS_CHANGED",
			"android.location.PROVIDERS_CHANGED",
			"android.net.conn.BACKGROUND_DATA_SETTING_CHANGED",
			"com.android.sync.SYNC_CONN_STATUS_CHANGED",
			"android.intent.action.AIRPLANE_MODE",
			"android.media.RINGER_MODE_CHANGED",
			"android.media.VIBRATE_SETTING_CHANGED",
			"android.net.conn.CONNECTIVITY_CHANGE",
			"android.net.conn.TETHER_STATE_CHANGED",
			"com.android.internal.telephony.MOBILE_DATA_CHANGED" };

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter();
		for (String action : STATE_ACTIONS) {
			filter.addAction(action);
		}
		registerReceiver(mStateReceiver, filter);
	}

	private BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			SwitchWidget.updateWidget(context, AppWidgetManager.getInstance(context));
		}
	};

	@Override
	public void onDestroy() {
		unregisterReceiver(mStateReceiver);
		super.onDestroy();
	}
}
