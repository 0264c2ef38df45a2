/*
 * Keeps the saved battery level current while the service runs. It listens for battery-change
 * broadcasts and stores the reported level under "battery" in the private "switch_widget_pre"
 * preferences. After each save it calls SwitchWidget.updateWidget with the AppWidgetManager. The
 * receiver is registered on create and again on each start, and it is unregistered on destroy.
 * Binding returns a LocalBinder whose getService hands back this same instance.
 */
package cn.valrerix.android.switches;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class BatteryService extends Service {

	private static final String TAG = "BatteryService";
	private int battery;
	private SharedPreferences sp;

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	public class LocalBinder extends Binder {
		BatteryService getService() {
			return BatteryService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				// If the broadcast carries no "level" extra, the stored level becomes 0.
				battery = intent.getIntExtra("level", 0);
				Log.i(TAG, "" + battery);
				sp = context.getSharedPreferences("switch_widget_pre",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("battery", battery);
				// commit writes synchronously, so the new level is stored before updateWidget
				// runs.
				editor.commit();
				AppWidgetManager appWidgetManager = AppWidgetManager
						.getInstance(context);
				SwitchWidget.updateWidget(context, appWidgetManager);
			}
		}
	};

	@Override
	public void onDestroy() {
		unregisterReceiver(mBatInfoReceiver);
		super.onDestroy();
	}

	private final IBinder mBinder = new LocalBinder();

}
