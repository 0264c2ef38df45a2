/*
 * Runs a home-screen widget of toggle buttons and redraws it whenever a setting it shows may have
 * changed. onReceive sorts each broadcast by its action string. A click action
 * ("SwitchWidget.*.change") toggles a setting through SwitchUtils, ConnectDao or GPRS_Utils, or
 * opens a helper activity, and a system state broadcast leads to a redraw. updateWidget rebuilds
 * the views of each widget id that SaveButtonsUtils has stored: createRemoteViews reads that
 * widget's theme from the "switch_theme" preferences and fills one slot per configured button with
 * an icon, label, indicator and click intent. Button numbers 1 to 20 are the key that
 * getLabelForNumber, getImageFromResource, getIndFromResource and getAction share. The static
 * field icon_shadow_color is set at the start of each createRemoteViews call and read by every
 * icon drawn after it, so a widget's theme must be loaded before its icons are drawn.
 */
package cn.valrerix.android.switches;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.valrerix.android.switches.theme.SwitchThemeUtils;
import cn.valrerix.android.utils.ConnectDao;
import cn.valrerix.android.utils.GPRS_Utils;
import cn.valrerix.android.utils.SaveButtonsUtils;
import cn.valrerix.android.utils.ScreenTimeOutActivity;
import cn.valrerix.android.utils.StartLockScreenActivity;
import cn.valrerix.android.utils.SwitchUtils;
import cn.valrerix.android.utils.ThemePacksUtils;
import cn.valrerix.android.utils.VolumeManagerActivity;

import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * this is for widget receiver
 */
public class SwitchWidget extends AppWidgetProvider {
	/**
	 * Holds the bitmap of the drawable most recently passed to getBitmapCustomColor; each call
	 * overwrites it, and being static it is shared by every widget and every thread that draws
	 * icons.
	 */
	public static Bitmap oldBitmap;
	/**
	 * Holds the tinted copy that getBitmapCustomColor returned last; it is the same object that
	 * call hands back, so later changes to it show in the icon.
	 */
	public static Bitmap newBitmap;
	/**
	 * 要操作的widget
	 */
	private ComponentName componentName;
	/**
	 * Chooses in onReceive which of the SwitchWidget1 to SwitchWidget4 providers to ask for ids;
	 * nothing in this class assigns it, and any value outside 1 to 4 leaves componentName as it
	 * was.
	 */
	protected int widget_size;
	/**
	 * Receives each RemoteViews that updateWidget builds; it is reassigned once per widget id in
	 * that loop, so after a pass it holds only the views of the last id.
	 */
	private static RemoteViews switches_remoteViews;
	// the icon shadow colour of the widget that createRemoteViews draws
	private static int icon_shadow_color;
	/**
	 * onReceive runs one branch per action: each action string is tested once, and no string
	 * belongs to two groups. Click actions for wifi, bluetooth, sync, airplane and ring only start
	 * the toggle and leave the redraw to the matching system broadcast. Actions that have no such
	 * broadcast (rotate, flashlight, brightness and others) redraw at once, or after a one-second
	 * timer for GPS and stay-awake. Redraws go through updateWidget, which draws every saved
	 * widget and not just the one clicked.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(final Context context, Intent intent) {
		// The superclass call comes first so AppWidgetProvider can pass its standard broadcasts,
		// such as update or deleted, to onUpdate and onDeleted before the custom actions below are
		// checked.
		super.onReceive(context, intent);
		// Maps widget_size to the provider class whose ids are fetched below: 1 gives
		// SwitchWidget1 and 4 gives SwitchWidget4, and the default branch keeps the previous
		// componentName.
		switch (widget_size) {
		case 1:
			componentName = new ComponentName(context, SwitchWidget1.class);
			break;
		case 2:
			componentName = new ComponentName(context, SwitchWidget2.class);
			break;
		case 3:
			componentName = new ComponentName(context, SwitchWidget3.class);
			break;
		case 4:
			componentName = new ComponentName(context, SwitchWidget4.class);
			break;
		default:
			break;
		}
		// Logs every incoming action under the tag "debug", which makes it easy to see which
		// broadcasts reach this receiver.
		Log.i("debug",intent.getAction());
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// These ids come from the provider chosen above and go to onUpdate, the brightness toggle
		// and BatteryService; updateWidget ignores them and redraws the ids saved by
		// SaveButtonsUtils.
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
//		this method for update value newly
		if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
			// For an update broadcast that carries widget ids, super.onReceive has already run
			// onUpdate, so this call makes a further pass with the ids of the provider chosen by
			// widget_size.
			onUpdate(context, appWidgetManager,appWidgetIds);
		}
//		this method for boot
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			// After boot, BootStartService is started before the widgets are drawn, and onUpdate
			// then starts it again along with BatteryService.
			Intent serviceIntent = new Intent(context, BootStartService.class);
			context.startService(serviceIntent);
			onUpdate(context, appWidgetManager,appWidgetIds);
		}
//		wifi
		if (intent.getAction().equals("SwitchWidget.wifi.change")) {
			// The click only starts the wifi toggle; the icon changes when the WIFI_STATE_CHANGED
			// broadcast, handled in the next branch, reaches this receiver and calls updateWidget.
			SwitchUtils.ToggleWifiState(context);
		}else if (intent.getAction().equals("android.net.wifi.WIFI_STATE_CHANGED")) {
			// Each wifi state broadcast redraws every saved widget, so the intermediate states of
			// the radio show up as well.
			updateWidget(context, appWidgetManager);
		}
//		blueTooth
		if (intent.getAction().equals("SwitchWidget.bluetooth.change")) {
			// As with wifi, the click itself does not redraw; one of the two bluetooth state
			// broadcasts below does.
			SwitchUtils.ToggleBluetoothState(context);
		}else if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
			updateWidget(context, appWidgetManager);
		}else if (intent.getAction().equals("android.bluetooth.intent.action.BLUETOOTH_STATE_CHANGED")) {
			// A second action name for bluetooth state changes, also accepted; both lead to the
			// same redraw.
			updateWidget(context, appWidgetManager);
		}
//		GPS
		if (intent.getAction().equals("SwitchWidget.gps.change")) {
			// The GPS toggle sits in a try block: if the toggle throws, the catch opens the system
			// settings screen so the user can change location by hand, and no delayed redraw is
			// scheduled.
			try {
				SwitchUtils.ToggleGpsState(context);
				// A one-shot Timer redraws 1000 ms after the toggle, which gives the setting time
				// to change before the icon reads it back; two GPS broadcasts below can also
				// trigger a redraw.
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// Runs on the Timer's own background thread, not on the thread that
						// delivered the broadcast; context and appWidgetManager are final so the
						// anonymous task can capture them.
						updateWidget(context, appWidgetManager);
						// Cancelling from inside run ends the Timer thread after its single task,
						// so each GPS click leaves no thread running behind it.
						timer.cancel();
					}
				}, 1000);
			} catch (Exception e) {
				Intent autoGPSIntent = new Intent();
				// This local componentName hides the field of the same name; it only names the
				// settings activity and does not change which provider's ids were read above.
				ComponentName componentName = new ComponentName(
						"com.android.settings", "com.android.settings.SecuritySettings");
				autoGPSIntent.setComponent(componentName);
				// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
				// receiver's Context, not from an Activity.
				autoGPSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(autoGPSIntent);
			}
		}else if (intent.getAction().equals("com.android.settings.GPS_STATUS_CHANGED")) {
			updateWidget(context, appWidgetManager);
		}else if (intent.getAction().equals("android.location.PROVIDERS_CHANGED")) {
			// PROVIDERS_CHANGED is the framework broadcast for a change in enabled location
			// providers, so this redraw also covers GPS changes made outside the widget.
			updateWidget(context, appWidgetManager);
		}
//		SYNC
		if (intent.getAction().equals("SwitchWidget.sync.change")) {
			// Build.VERSION.SDK is the API level as a string; the string "4" sends the sync toggle
			// to toggleSync4, and any other level goes to ToggleSyncState.
			if (Build.VERSION.SDK.equals("4")) {
				SwitchUtils.toggleSync4(context);
			}else {
				SwitchUtils.ToggleSyncState(context);
			}
		}else if (intent.getAction().equals("android.net.conn.BACKGROUND_DATA_SETTING_CHANGED")) {
			// Either of the two broadcasts tied to background data or sync status redraws the sync
			// icon; the click branch above does not redraw by itself.
			updateWidget(context, appWidgetManager);
		}else if (intent.getAction().equals("com.android.sync.SYNC_CONN_STATUS_CHANGED")) {
			updateWidget(context, appWidgetManager);
		}
//		AIRPLANE
		if (intent.getAction().equals("SwitchWidget.airplane.change")) {
			// Airplane mode is redrawn when the AIRPLANE_MODE broadcast in the next branch
			// arrives, not directly after the click.
			SwitchUtils.ToggleAirPlaneState(context);
		}else if (intent.getAction().equals("android.intent.action.AIRPLANE_MODE")) {
			updateWidget(context, appWidgetManager);
		}
//		POR
		if (intent.getAction().equals("SwitchWidget.autorotate.change")) {
			// Rotation is redrawn straight after the toggle because no rotation broadcast is
			// handled here.
			SwitchUtils.ToggleRotaState(context);
			updateWidget(context, appWidgetManager);
		}
// 		FLASHLIGHT
		if (intent.getAction().equals("SwitchWidget.flashlight.change")) {
			// The flashlight mode comes from the config screen: 0 toggles ToggleFlashLightState, 1
			// toggles ToggleScreemLight, and any other value toggles nothing but still redraws.
			int flash_mode = SwitchConfigActivity.getFlashlightMode(context);
			if (flash_mode==0) {
				SwitchUtils.ToggleFlashLightState(context);
			}else if (flash_mode==1) {
				SwitchUtils.ToggleScreemLight(context);
			}
			updateWidget(context, appWidgetManager);
		}
// 		BRIGHTNESS
		if (intent.getAction().equals("SwitchWidget.brightness.change")) {
			// The brightness toggle also receives the ids of the chosen provider, then the widget
			// is redrawn at once to show the next brightness icon.
			SwitchUtils.ToggleBrightness(context,appWidgetIds);
			updateWidget(context, appWidgetManager);
		}
//		RING
		if (intent.getAction().equals("SwitchWidget.ring.change")) {
			// Ringer changes are shown once RINGER_MODE_CHANGED or VIBRATE_SETTING_CHANGED
			// arrives; the click branch only calls the toggle.
			SwitchUtils.ToggleRingState(context);
		}else if (intent.getAction().equals("android.media.RINGER_MODE_CHANGED")) {
			updateWidget(context, appWidgetManager);
		}else if (intent.getAction().equals("android.media.VIBRATE_SETTING_CHANGED")) {
			updateWidget(context, appWidgetManager);
		}
//		ALWAYSON
		if (intent.getAction().equals("SwitchWidget.alwayson.change")) {
			// Always-on is toggled and redrawn at once; no broadcast for it is handled.
			SwitchUtils.ToggleAlwaySon(context);
			updateWidget(context, appWidgetManager);
		}
//		BATTERY
		if (intent.getAction().equals("SwitchWidget.battery.change")) {
			// The battery click starts BatteryService with the provider's ids in the "widget_ids"
			// extra, then opens the settings app's power usage summary; it does not redraw here.
			Intent batteryIntent = new Intent(context,BatteryService.class);
			batteryIntent.putExtra("widget_ids", appWidgetIds);
			context.startService(batteryIntent);
//			启动电池界面
			Intent PowerIntent =  new Intent();
			ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.fuelgauge.PowerUsageSummary");
			PowerIntent.setComponent(componentName);
			PowerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(PowerIntent);
		}
		// The APN mode from the config screen picks the method: mode 0 reads gprsOn through
		// ConnectDao and calls closeAPN when it is on or openAPN when it is off, mode 1 calls
		// GPRS_Utils.switchApn, and any other mode only redraws.
		if (intent.getAction().equals("SwitchWidget.apn.change")) {
			int apn_mode = SwitchConfigActivity.getAPNSwitchMode(context);
			if (apn_mode==0) {
				ConnectDao connectDao = new ConnectDao(context);
				if (connectDao.getGprsState().gprsOn) {
					connectDao.closeAPN();
				}else {
					connectDao.openAPN();
				}
			}else if (apn_mode==1) {
				GPRS_Utils gprsUtils = new GPRS_Utils(context);
				gprsUtils.switchApn();
			}
			updateWidget(context, appWidgetManager);
		}else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			// A general connectivity change also redraws, so an APN change made outside the widget
			// updates the icon.
			updateWidget(context, appWidgetManager);
		}
		// The 2G/3G toggle is redrawn at once, since no network type broadcast is handled for it.
		if (intent.getAction().equals("SwitchWidget.2g3g.change")) {
			SwitchUtils.Toggle2G3G(context);
			updateWidget(context, appWidgetManager);
		} 
		if (intent.getAction().equals("SwitchWidget.freememory.change")) {
			// The free-memory button calls StopProcess and then redraws, though the icon for
			// button 14 does not depend on any state.
			SwitchUtils.StopProcess(context);
			updateWidget(context, appWidgetManager);
		}
		if (intent.getAction().equals("SwitchWidget.volumemanager.change")) {
			// Opens VolumeManagerActivity in a new task; the redraw that follows does not wait for
			// the activity to finish.
			Intent intent_volumemanager = new Intent(context, VolumeManagerActivity.class);
			intent_volumemanager.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent_volumemanager);
			updateWidget(context, appWidgetManager);
		}
		if (intent.getAction().equals("SwitchWidget.mute.change")) {
			// Mute is toggled through ToggleSilent and redrawn straight away rather than waiting
			// for RINGER_MODE_CHANGED.
			SwitchUtils.ToggleSilent(context);
			updateWidget(context, appWidgetManager);
		}
		// From FROYO (API 8) on, the lock screen activity is started and the widget redrawn; on
		// older versions only a short toast from R.string.switchwidget_lock_2_2 is shown.
		if (intent.getAction().equals("SwitchWidget.lockscreen.change")) {
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.FROYO) {
				Intent lockScreenIntent = new Intent(context,StartLockScreenActivity.class);
				lockScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(lockScreenIntent);
				updateWidget(context, appWidgetManager);
			}else {
				Toast.makeText(context, R.string.switchwidget_lock_2_2, Toast.LENGTH_SHORT).show();
			}
		}
		if (intent.getAction().equals("SwitchWidget.usbMount.change")) {
			// USB storage is toggled and redrawn at once; TETHER_STATE_CHANGED in the next branch
			// also redraws.
			SwitchUtils.toggleMountState(context);
			updateWidget(context, appWidgetManager);
		}else if (intent.getAction().equals("android.net.conn.TETHER_STATE_CHANGED")) {
			updateWidget(context, appWidgetManager);
		}
		if (intent.getAction().equals("SwitchWidget.screenTimeOut.change")) {
			// The screen timeout button only opens ScreenTimeOutActivity; this branch does not
			// redraw, so the icon changes on a later redraw.
			Intent screenTimeOutIntent = new Intent(context, ScreenTimeOutActivity.class);
			screenTimeOutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(screenTimeOutIntent);
		}
		if (intent.getAction().equals("SwitchWidget.stayAwake.change")) {
			// Stay-awake uses the same one-shot one-second Timer as GPS: redraw after the setting
			// has changed, then cancel so the thread ends.
			SwitchUtils.ToggleStayAwake(context);
			Timer timer_stayawake = new Timer();
			timer_stayawake.schedule(new TimerTask(){
				@Override
				public void run() {
					updateWidget(context, appWidgetManager);
					timer_stayawake.cancel();
				}
				
			}, 1000);
		}
		if (intent.getAction().equals(
				"com.android.internal.telephony.MOBILE_DATA_CHANGED")) {
			// A mobile data change broadcast redraws all saved widgets so the APN and 2G/3G icons
			// follow.
			updateWidget(context, appWidgetManager);
		}
	}
	/**
	 * onUpdate starts BatteryService without the "widget_ids" extra that the battery click adds,
	 * starts BootStartService, then redraws every saved widget; the appWidgetIds argument is
	 * passed only to the superclass.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		Log.i("switch_config", "onUpdate");
		Intent batteryIntent = new Intent(context,BatteryService.class);
		context.startService(batteryIntent);
		Intent serviceIntent = new Intent(context, BootStartService.class);
		context.startService(serviceIntent);
		updateWidget(context, appWidgetManager);
	}
	/**
	 * 更新widget
	 */
	public static void updateWidget(final Context context, final AppWidgetManager appWidgetManager) {
//		获得所有保存的widget的id
//		循环这些id
		List<Integer> appwidgetIdS = SaveButtonsUtils.getWidgetIds(context);
		// Only ids stored through SaveButtonsUtils are drawn; an empty list means no update call
		// is made at all.
		for(int appwidgetid : appwidgetIdS) {
//			获得所有按钮
			List<Integer> buttons = SaveButtonsUtils.getButtons(context,appwidgetid+"");
			// Each id gets a freshly built RemoteViews, and updateAppWidget below replaces that
			// widget's whole view with it.
			switches_remoteViews = createRemoteViews(context,appwidgetid,buttons);

//			刷新某个id
			appWidgetManager.updateAppWidget(appwidgetid, switches_remoteViews);
		}
	}
	/**
	 * Builds the full view tree for one widget id. Preference keys are the id followed by a name,
	 * e.g. id 17 reads "17switch_theme_background". Defaults: indicators and dividers shown,
	 * labels hidden, size 4. buttons.size() from 1 to 8 fills that many slots, and any other size
	 * leaves slot visibility as the layout defines it.
	 */
	public static RemoteViews createRemoteViews(Context context,int appwidgetid,List<Integer> buttons) {
		RemoteViews remoteViews;
//		得到widget display style
		SharedPreferences sp = context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
		// ind_color is passed to getIndFromResource; theme_label_color and theme_icon_theme go to
		// the label and icon helpers below.
		int ind_color = sp.getInt(appwidgetid+"switch_theme_ind_color", 0);
		int theme_background = sp.getInt(appwidgetid+"switch_theme_background", 0);
		int theme_transparent = sp.getInt(appwidgetid+"switch_theme_transparent", 0);
		int theme_label_color = sp.getInt(appwidgetid+"switch_theme_label_color", 0);
		int theme_icon_theme = sp.getInt(appwidgetid+"switch_theme_icon_theme", 0);
		boolean theme_indicato = sp.getBoolean(appwidgetid+"switch_theme_indicator", true);
		boolean theme_disline = sp.getBoolean(appwidgetid+"switch_theme_disline", true);
		boolean theme_label = sp.getBoolean(appwidgetid+"switch_theme_label", false);
		// The stored size picks the skin background image width: 4 gives "bg_480x150", 1 gives
		// "bg_120x150".
		int widget_size = sp.getInt(appwidgetid+"widgetid", 4);
		// The skin package name is passed on to ThemePacksUtils for both the background and any
		// skin icons; an empty default means no skin was stored for this widget.
		String skin_packageName = sp.getString(appwidgetid+"skin_packageName", "");
		// This must run before any icon is drawn, since getImageFromResource reads the static
		// icon_shadow_color rather than taking it as an argument.
		icon_shadow_color = SwitchConfigActivity.getIconCustomShadowColor(context, appwidgetid);
		int sdk = Build.VERSION.SDK_INT;
		// With the skin background, the skin layout's image view shows a bitmap taken from the
		// skin package; a stored size outside 1 to 4 leaves that view without a bitmap.
		if (theme_background==ThemePacksUtils.BACKGROUN_THEME) {
			remoteViews = new RemoteViews(context.getPackageName(), R.layout.switch_widget_skin);
			remoteViews.setViewVisibility(R.id.switch_widget_image, View.VISIBLE);
			if (widget_size==4) {
				remoteViews.setImageViewBitmap(R.id.switch_widget_image, ThemePacksUtils.getBackgroundBitmap(context, skin_packageName,"bg_480x150"));
			}else if (widget_size==3) {
				remoteViews.setImageViewBitmap(R.id.switch_widget_image, ThemePacksUtils.getBackgroundBitmap(context, skin_packageName,"bg_360x150"));
			}else if (widget_size==2) {
				remoteViews.setImageViewBitmap(R.id.switch_widget_image, ThemePacksUtils.getBackgroundBitmap(context, skin_packageName,"bg_240x150"));
			}else if (widget_size==1) {
				remoteViews.setImageViewBitmap(R.id.switch_widget_image, ThemePacksUtils.getBackgroundBitmap(context, skin_packageName,"bg_120x150"));
			}
		}else {
			// Any other background value uses the built-in layout, which gets its background from
			// SwitchThemeUtils using the theme and transparency values.
			remoteViews = new RemoteViews(
					context.getPackageName(),
					R.layout.switch_widget);
			// From FROYO on, the background resource is set on the root view by calling
			// setBackgroundResource through setInt; older versions build the views from a whole
			// layout picked for that background instead.
			if (sdk>=Build.VERSION_CODES.FROYO) {
				remoteViews.setViewVisibility(R.id.switch_widget_image, View.GONE);
				remoteViews.setInt(R.id.switch_widget,
						"setBackgroundResource",
						SwitchThemeUtils.getBackground(theme_background, theme_transparent));
			}else {
				remoteViews.setViewVisibility(R.id.switch_widget_image, View.GONE);
				// getBackgroundLayout returns a layout resource for the background and
				// transparency pair, and the RemoteViews is rebuilt from it.
				int backgroundLayout = SwitchThemeUtils.getBackgroundLayout(theme_background, theme_transparent);
				remoteViews = new RemoteViews(context.getPackageName(),backgroundLayout);
			}
		}
//		advance按钮显示方法--开始
		switch (buttons.size()) {
		// Slot n of the layout shows button buttons.get(n-1); a button count of k shows slots 1 to
		// k and hides the rest. With dividers on, k-1 dividers are shown, e.g. 3 buttons show
		// dividers 1 and 2. The indicator index is 1 for the first slot, 3 for the last and 2 for
		// any slot between, e.g. 4 buttons give 1, 2, 2, 3.
		case 1:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.GONE);
			// A single button has no neighbour, so every divider is hidden whatever theme_disline
			// says.
			remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			// The icon is drawn for the button's current state and the widget's icon theme, with
			// this widget's shadow applied.
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				// The label is either the text stored for this widget and button, or the button's
				// default name from resources.
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				// A lone button uses indicator index 0, unlike the first, middle and last indexes
				// of longer rows.
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 0, ind_color));
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
			}
			// Each slot's click sends the broadcast named by getAction for its button, which
			// onReceive then handles.
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			break;
		// Two buttons: slots 1 and 2 shown, and with dividers on only divider 1 sits between them.
		case 2:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.GONE);
			if (theme_disline) {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}else {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_2, getImageFromResource(buttons.get(1),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.VISIBLE);
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextViewText(R.id.switch_text_2, getLabelForNumber(context, appwidgetid, buttons.get(1)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_2, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.VISIBLE);
				// With two buttons there is no middle slot, so the indexes are 1 for the first and
				// 3 for the last.
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 1, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_2, getIndFromResource(buttons.get(1), context, 3, ind_color));
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.GONE);
			}
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_2, getPendingIntent(context,getAction(buttons.get(1))));
			break;
		// Three buttons: dividers 1 and 2 when dividers are on, and the indicators use all three
		// positions 1, 2 and 3.
		case 3:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.GONE);
			if (theme_disline) {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}else {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_2, getImageFromResource(buttons.get(1),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_3, getImageFromResource(buttons.get(2),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.VISIBLE);
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextViewText(R.id.switch_text_2, getLabelForNumber(context, appwidgetid, buttons.get(1)));
				remoteViews.setTextViewText(R.id.switch_text_3, getLabelForNumber(context, appwidgetid, buttons.get(2)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_2, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_3, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.VISIBLE);
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 1, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_2, getIndFromResource(buttons.get(1), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_3, getIndFromResource(buttons.get(2), context, 3, ind_color));
				
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.GONE);
			}
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_2, getPendingIntent(context,getAction(buttons.get(1))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_3, getPendingIntent(context,getAction(buttons.get(2))));
			break;
		// Four buttons: slots 1 to 4 shown, slots 5 to 8 hidden, dividers 1 to 3 shown when
		// dividers are on.
		case 4:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.GONE);
			if (theme_disline) {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}else {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_2, getImageFromResource(buttons.get(1),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_3, getImageFromResource(buttons.get(2),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_4, getImageFromResource(buttons.get(3),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.VISIBLE);
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextViewText(R.id.switch_text_2, getLabelForNumber(context, appwidgetid, buttons.get(1)));
				remoteViews.setTextViewText(R.id.switch_text_3, getLabelForNumber(context, appwidgetid, buttons.get(2)));
				remoteViews.setTextViewText(R.id.switch_text_4, getLabelForNumber(context, appwidgetid, buttons.get(3)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_2, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_3, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_4, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.VISIBLE);
				// Two middle slots both take index 2, so slots 2 and 3 share the middle indicator
				// style.
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 1, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_2, getIndFromResource(buttons.get(1), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_3, getIndFromResource(buttons.get(2), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_4, getIndFromResource(buttons.get(3), context, 3, ind_color));
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.GONE);
			}
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_2, getPendingIntent(context,getAction(buttons.get(1))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_3, getPendingIntent(context,getAction(buttons.get(2))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_4, getPendingIntent(context,getAction(buttons.get(3))));
			break;
		// Five buttons: dividers 1 to 4 when enabled, and indicator indexes 1, 2, 2, 2, 3.
		case 5:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.GONE);
			if (theme_disline) {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}else {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_2, getImageFromResource(buttons.get(1),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_3, getImageFromResource(buttons.get(2),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_4, getImageFromResource(buttons.get(3),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_5, getImageFromResource(buttons.get(4),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.VISIBLE);
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextViewText(R.id.switch_text_2, getLabelForNumber(context, appwidgetid, buttons.get(1)));
				remoteViews.setTextViewText(R.id.switch_text_3, getLabelForNumber(context, appwidgetid, buttons.get(2)));
				remoteViews.setTextViewText(R.id.switch_text_4, getLabelForNumber(context, appwidgetid, buttons.get(3)));
				remoteViews.setTextViewText(R.id.switch_text_5, getLabelForNumber(context, appwidgetid, buttons.get(4)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_2, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_3, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_4, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_5, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.VISIBLE);
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 1, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_2, getIndFromResource(buttons.get(1), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_3, getIndFromResource(buttons.get(2), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_4, getIndFromResource(buttons.get(3), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_5, getIndFromResource(buttons.get(4), context, 3, ind_color));
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.GONE);
			}
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_2, getPendingIntent(context,getAction(buttons.get(1))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_3, getPendingIntent(context,getAction(buttons.get(2))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_4, getPendingIntent(context,getAction(buttons.get(3))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_5, getPendingIntent(context,getAction(buttons.get(4))));
			break;
		// Six buttons: slots 7 and 8 hidden, dividers 1 to 5 when enabled, indicator indexes 1,
		// then 2 four times, then 3.
		case 6:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.GONE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.GONE);
			if (theme_disline) {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}else {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_2, getImageFromResource(buttons.get(1),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_3, getImageFromResource(buttons.get(2),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_4, getImageFromResource(buttons.get(3),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_5, getImageFromResource(buttons.get(4),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_6, getImageFromResource(buttons.get(5),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_6, View.VISIBLE);
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextViewText(R.id.switch_text_2, getLabelForNumber(context, appwidgetid, buttons.get(1)));
				remoteViews.setTextViewText(R.id.switch_text_3, getLabelForNumber(context, appwidgetid, buttons.get(2)));
				remoteViews.setTextViewText(R.id.switch_text_4, getLabelForNumber(context, appwidgetid, buttons.get(3)));
				remoteViews.setTextViewText(R.id.switch_text_5, getLabelForNumber(context, appwidgetid, buttons.get(4)));
				remoteViews.setTextViewText(R.id.switch_text_6, getLabelForNumber(context, appwidgetid, buttons.get(5)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_2, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_3, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_4, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_5, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_6, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_6, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_6, View.VISIBLE);
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 1, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_2, getIndFromResource(buttons.get(1), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_3, getIndFromResource(buttons.get(2), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_4, getIndFromResource(buttons.get(3), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_5, getIndFromResource(buttons.get(4), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_6, getIndFromResource(buttons.get(5), context, 3, ind_color));
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_6, View.GONE);
			}
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_2, getPendingIntent(context,getAction(buttons.get(1))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_3, getPendingIntent(context,getAction(buttons.get(2))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_4, getPendingIntent(context,getAction(buttons.get(3))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_5, getPendingIntent(context,getAction(buttons.get(4))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_6, getPendingIntent(context,getAction(buttons.get(5))));
			break;
		// Seven buttons: only slot 8 hidden, dividers 1 to 6 when enabled, last indicator index 3
		// on slot 7.
		case 7:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.GONE);
			if (theme_disline) {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}else {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_2, getImageFromResource(buttons.get(1),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_3, getImageFromResource(buttons.get(2),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_4, getImageFromResource(buttons.get(3),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_5, getImageFromResource(buttons.get(4),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_6, getImageFromResource(buttons.get(5),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_7, getImageFromResource(buttons.get(6),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_6, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_7, View.VISIBLE);
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextViewText(R.id.switch_text_2, getLabelForNumber(context, appwidgetid, buttons.get(1)));
				remoteViews.setTextViewText(R.id.switch_text_3, getLabelForNumber(context, appwidgetid, buttons.get(2)));
				remoteViews.setTextViewText(R.id.switch_text_4, getLabelForNumber(context, appwidgetid, buttons.get(3)));
				remoteViews.setTextViewText(R.id.switch_text_5, getLabelForNumber(context, appwidgetid, buttons.get(4)));
				remoteViews.setTextViewText(R.id.switch_text_6, getLabelForNumber(context, appwidgetid, buttons.get(5)));
				remoteViews.setTextViewText(R.id.switch_text_7, getLabelForNumber(context, appwidgetid, buttons.get(6)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_2, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_3, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_4, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_5, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_6, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_7, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_7, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_6, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_7, View.VISIBLE);
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 1, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_2, getIndFromResource(buttons.get(1), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_3, getIndFromResource(buttons.get(2), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_4, getIndFromResource(buttons.get(3), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_5, getIndFromResource(buttons.get(4), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_6, getIndFromResource(buttons.get(5), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_7, getIndFromResource(buttons.get(6), context, 3, ind_color));
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_7, View.GONE);
			}
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_2, getPendingIntent(context,getAction(buttons.get(1))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_3, getPendingIntent(context,getAction(buttons.get(2))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_4, getPendingIntent(context,getAction(buttons.get(3))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_5, getPendingIntent(context,getAction(buttons.get(4))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_6, getPendingIntent(context,getAction(buttons.get(5))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_7, getPendingIntent(context,getAction(buttons.get(6))));
			break;
		// Eight buttons fill every slot, so all seven dividers show when dividers are enabled and
		// slot 8 carries index 3.
		case 8:
			remoteViews.setViewVisibility(R.id.switch_btn_1, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_3, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_4, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_5, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_6, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_7, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.switch_btn_8, View.VISIBLE);
			if (theme_disline) {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.VISIBLE);
			}else {
				remoteViews.setViewVisibility(R.id.switch_divider_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_divider_7, View.GONE);
			}
			remoteViews.setImageViewBitmap(R.id.switch_img_1, getImageFromResource(buttons.get(0),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_2, getImageFromResource(buttons.get(1),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_3, getImageFromResource(buttons.get(2),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_4, getImageFromResource(buttons.get(3),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_5, getImageFromResource(buttons.get(4),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_6, getImageFromResource(buttons.get(5),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_7, getImageFromResource(buttons.get(6),theme_icon_theme,context,skin_packageName));
			remoteViews.setImageViewBitmap(R.id.switch_img_8, getImageFromResource(buttons.get(7),theme_icon_theme,context,skin_packageName));
			if (theme_label) {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_6, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_7, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_text_8, View.VISIBLE);
				remoteViews.setTextViewText(R.id.switch_text_1, getLabelForNumber(context, appwidgetid, buttons.get(0)));
				remoteViews.setTextViewText(R.id.switch_text_2, getLabelForNumber(context, appwidgetid, buttons.get(1)));
				remoteViews.setTextViewText(R.id.switch_text_3, getLabelForNumber(context, appwidgetid, buttons.get(2)));
				remoteViews.setTextViewText(R.id.switch_text_4, getLabelForNumber(context, appwidgetid, buttons.get(3)));
				remoteViews.setTextViewText(R.id.switch_text_5, getLabelForNumber(context, appwidgetid, buttons.get(4)));
				remoteViews.setTextViewText(R.id.switch_text_6, getLabelForNumber(context, appwidgetid, buttons.get(5)));
				remoteViews.setTextViewText(R.id.switch_text_7, getLabelForNumber(context, appwidgetid, buttons.get(6)));
				remoteViews.setTextViewText(R.id.switch_text_8, getLabelForNumber(context, appwidgetid, buttons.get(7)));
				remoteViews.setTextColor(R.id.switch_text_1, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_2, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_3, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_4, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_5, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_6, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_7, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
				remoteViews.setTextColor(R.id.switch_text_8, SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appwidgetid));
			}else {
				remoteViews.setViewVisibility(R.id.switch_text_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_7, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_text_8, View.GONE);
			}
			if (theme_indicato) {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_6, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_7, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.switch_ind_8, View.VISIBLE);
				remoteViews.setImageViewResource(R.id.switch_ind_1, getIndFromResource(buttons.get(0), context, 1, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_2, getIndFromResource(buttons.get(1), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_3, getIndFromResource(buttons.get(2), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_4, getIndFromResource(buttons.get(3), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_5, getIndFromResource(buttons.get(4), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_6, getIndFromResource(buttons.get(5), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_7, getIndFromResource(buttons.get(6), context, 2, ind_color));
				remoteViews.setImageViewResource(R.id.switch_ind_8, getIndFromResource(buttons.get(7), context, 3, ind_color));
			}else {
				remoteViews.setViewVisibility(R.id.switch_ind_1, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_2, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_3, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_4, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_5, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_6, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_7, View.GONE);
				remoteViews.setViewVisibility(R.id.switch_ind_8, View.GONE);
			}
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_1, getPendingIntent(context,getAction(buttons.get(0))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_2, getPendingIntent(context,getAction(buttons.get(1))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_3, getPendingIntent(context,getAction(buttons.get(2))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_4, getPendingIntent(context,getAction(buttons.get(3))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_5, getPendingIntent(context,getAction(buttons.get(4))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_6, getPendingIntent(context,getAction(buttons.get(5))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_7, getPendingIntent(context,getAction(buttons.get(6))));
			remoteViews.setOnClickPendingIntent(R.id.switch_btn_8, getPendingIntent(context,getAction(buttons.get(7))));
			break;

		// A count of 0 or more than 8 sets no slots, so the views keep whatever the layout's
		// defaults are and no click intents are attached.
		default:
			break;
		}
//		advance按钮显示方法--结束
		return remoteViews;
	}
	/**
	 * 得到按钮对应的名称
	 * @param context
	 * @param appwidgetid
	 * @param button
	 * @return
	 */
	private static CharSequence getLabelForNumber(Context context,
			int appwidgetid, Integer button) {
		// Labels share the "switch_theme" preferences with the theme values; the key is the widget
		// id, an underscore and the button number, e.g. widget 17 button 3 reads "17_3".
		SharedPreferences sp = context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
		String label;
		// switch on an Integer unboxes it, so a null entry in the button list would throw
		// NullPointerException here before any label is chosen.
		switch (button) {
		case 1:
			// The resource string is only the fallback, used when no custom label has been stored
			// under the key.
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_wifi));
			break;
		case 2:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_bluetooth));
			break;
		case 3:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_gps));
			break;
		case 4:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_sync));
			break;
		case 5:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_airplane));
			break;
		case 6:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_autorotate));
			break;
		case 7:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_flashlight));
			break;
		case 8:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_brightness));
			break;
		case 9:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_ring));
			break;
		case 10:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_alwayson));
			break;
		case 11:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_battery));
			break;
		case 12:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_apn));
			break;
		case 13:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_2gChange3g));
			break;
		case 14:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_freememory));
			break;
		case 15:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_volume));
			break;
		case 16:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_sound));
			break;
		case 17:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_lockscreen));
			break;
		case 18:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_usb_storage));
			break;
		case 19:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_screen_time_out));
			break;
		case 20:
			label = sp.getString(appwidgetid+"_"+button,
					context.getResources().getString(R.string.switch_button_name_stayAwake));
			break;
		default:
			// Button numbers outside 1 to 20 get no label, and null is returned to the caller.
			label = null;
		}
		return label;

	}
	/**
	 * Picks one icon per button and state. icon_theme 0 uses the built-in icons, 1 the black
	 * variants, ThemePacksUtils.ICON_THEME asks the skin package for (button, state), and any
	 * other value is taken as a colour that tints the built-in icon. For most buttons state 0
	 * gives the "on" image, e.g. wifi state 0 with theme 1 gives switch_button_wifi_black_on. The
	 * result then goes through getBitmapShadow.
	 */
	private static Bitmap getImageFromResource(Integer button,int icon_theme,Context context,String skin_packageName) {
		Bitmap image;
		switch (button) {
		case 1:
			// data is declared here in the switch block's scope and reused by later cases, which
			// only assign it.
			int data = SwitchUtils.getWifiState(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_wifi_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_wifi_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					// The skin receives the raw state value, so skin icons follow the same state
					// numbers as SwitchUtils.
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					// A tinted icon starts from the "on" drawable for state 0 and from the "off"
					// drawable otherwise, multiplied by the icon_theme colour.
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_wifi_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_wifi_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_wifi_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_wifi_off), icon_theme);
				}
			}
			break;
		case 2:
			data = SwitchUtils.getBluetoothState(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_bluetooth_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_bluetooth_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_bluetooth_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_bluetooth_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_bluetooth_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_bluetooth_off), icon_theme);
				}
			}
			break;
		case 3:
			data = SwitchUtils.GetGPSState(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_gps_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_gps_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_gps_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_gps_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_gps_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_gps_off), icon_theme);
				}
			}
			break;
		case 4:
			// Sync state is read the same way the toggle in onReceive chooses: API "4" uses
			// getSyncState4, any other level getSynchornizedState.
			if (Build.VERSION.SDK.equals("4")) {
				data = SwitchUtils.getSyncState4(context);
				if (data == 0) {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_sync_on,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_sync_black_on,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_sync_on), icon_theme);
					}
				} else {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_sync_off,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_sync_black_off,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_sync_off), icon_theme);
					}
				}
			}else {
				data = SwitchUtils.getSynchornizedState(context);
				if (data == 0) {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_sync_on,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_sync_black_on,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_sync_on), icon_theme);
					}
				} else {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_sync_off,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_sync_black_off,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_sync_off), icon_theme);
					}
				}
			}
			break;
		case 5:
			data = SwitchUtils.getAirPlaneState(context);
			// Airplane mode turns the convention around: state 1 shows the "on" image and every
			// other value the "off" image.
			if (data == 1) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_airplane_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_airplane_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_airplane_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_airplane_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_airplane_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_airplane_off), icon_theme);
				}
			}
			break;
		case 6:
			data = SwitchUtils.getRotaState(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_autorotate_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_autorotate_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_autorotate_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_autorotate_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_autorotate_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_autorotate_off), icon_theme);
				}
			}
			break;
		case 7:
			data = SwitchUtils.getFlashlight(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_flashlight_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_flashlight_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_flashlight_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_flashlight_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_flashlight_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_flashlight_off), icon_theme);
				}
			}
			break;
		case 8:
			// Brightness has four images: 0 light, 1 dim, 2 fairly, 3 auto; each branch ends with
			// its own break.
			data = SwitchUtils.getBrightness(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_brightness_light,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_brightness_black_light,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_brightness_light), icon_theme);
				}
				break;
			}else if (data == 1) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_brightness_dim,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_brightness_black_dim,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_brightness_dim), icon_theme);
				}
				break;
			}else if (data == 2) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_brightness_fairly,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_brightness_black_fairly,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_brightness_fairly), icon_theme);
				}
				break;
			}else if (data == 3) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_brightness_auto,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_brightness_black_auto,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_brightness_auto), icon_theme);
				}
				break;
			}
			// an unmatched state falls through to the next case
		case 9:
			// The ringer has three images: 0 normal, 1 silen, 2 vibrate.
			data = SwitchUtils.getRingState(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_ring_normal,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_ring_normal_black,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_ring_normal), icon_theme);
				}
				break;
			}else if (data == 1) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_ring_silen,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_ring_silen_black,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_ring_silen), icon_theme);
				}
				break;
			}else if (data == 2) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_ring_vibrate,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_ring_vibrate_black,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_ring_vibrate), icon_theme);
				}
				break;
			}
			// an unmatched state falls through to the next case
		case 10:
			// Always-on maps 0 to the "on" image and 1 to the "off" image.
			data = SwitchUtils.getAlwaySon(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_alwayson_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_alwayson_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_alwayson_on), icon_theme);
				}
				break;
			}else if (data == 1) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_alwayson_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_alwayson_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_alwayson_off), icon_theme);
				}
				break;
			}
			// an unmatched state falls through to the next case
		case 11:
			// The battery icon is built by getPewerImage from the stored level and is not tied to
			// a state value here.
			image = getPewerImage(context,icon_theme,skin_packageName);
			break;
		case 12:
			// Here data is the APN switch mode, not a state; the live state comes from
			// ConnectDao's gprsOn in mode 0 or GPRS_Utils.getIsApnEnable in mode 1.
			data = SwitchConfigActivity.getAPNSwitchMode(context);
			if (data == 0) {
				ConnectDao connectDao = new ConnectDao(context);
				if (connectDao.getGprsState().gprsOn) {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_apn_on,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_apn_black_on,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						// The skin receives state 0 for on and 1 for off, matching the convention
						// the other buttons use.
						image = ThemePacksUtils.getIconBitmap(context,button, 0, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_apn_on), icon_theme);
					}
				}else {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_apn_off,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_apn_black_off,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						image = ThemePacksUtils.getIconBitmap(context,button, 1, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_apn_off), icon_theme);
					}
				}
				break;
			}else if (data == 1) {
				GPRS_Utils gprsUtils = new GPRS_Utils(context);
				if (gprsUtils.getIsApnEnable()) {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_apn_on,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_apn_black_on,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						image = ThemePacksUtils.getIconBitmap(context,button, 0, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_apn_on), icon_theme);
					}
				}else {
					if (icon_theme==0) {
						image = getBitMapForR(R.drawable.switch_button_apn_off,context);
					}else if (icon_theme==1) {
						image = getBitMapForR(R.drawable.switch_button_apn_black_off,context);
					}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
						image = ThemePacksUtils.getIconBitmap(context,button, 1, skin_packageName);
					}else {
						image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_apn_off), icon_theme);
					}
				}
				break;
			}
			// an unmatched mode falls through to the next case
		case 13:
			// 2G/3G state 0 shows the "on" image and any other value the "off" image.
			data = SwitchUtils.get2G3GState(context);
			if (data == 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_2g3g_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_2g3g_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_2g3g_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_2g3g_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_2g3g_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_2g3g_off), icon_theme);
				}
			}
			break;
		case 14:
			// Free memory has no state, so it always shows its single "on" image in the chosen
			// theme.
			if (icon_theme==0) {
				image = getBitMapForR(R.drawable.switch_button_freememory_on,context);
			}else if (icon_theme==1) {
				image = getBitMapForR(R.drawable.switch_button_freememory_black_on,context);
			}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
				image = ThemePacksUtils.getIconBitmap(context,button, 0, skin_packageName);
			}else {
				image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_freememory_on), icon_theme);
			}
			break;
		case 15:
			// The volume manager button is stateless as well, with state 0 asked of the skin.
			if (icon_theme==0) {
				image = getBitMapForR(R.drawable.switch_button_volumemanager,context);
			}else if (icon_theme==1) {
				image = getBitMapForR(R.drawable.switch_button_volumemanager_black,context);
			}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
				image = ThemePacksUtils.getIconBitmap(context,button, 0, skin_packageName);
			}else {
				image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_volumemanager), icon_theme);
			}
			break;
		case 16:
			// Mute state comes from getIsSilent: 0 shows the "mute on" image, anything else the
			// "off" image.
			data = SwitchUtils.getIsSilent(context);
			if (data==0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_mute_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_mute_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_mute_on), icon_theme);
				}
			}else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_mute_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_mute_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_mute_off), icon_theme);
				}
			}
			break;
		case 17:
			// The lock screen button is stateless and uses its "on" image in every theme.
			if (icon_theme==0) {
				image = getBitMapForR(R.drawable.switch_button_lockscreen_on,context);
			}else if (icon_theme==1) {
				image = getBitMapForR(R.drawable.switch_button_lockscreen_black_on,context);
			}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
				image = ThemePacksUtils.getIconBitmap(context,button, 0, skin_packageName);
			}else {
				image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_lockscreen_on), icon_theme);
			}
			break;
		case 18:
			// Mount state is read without a Context; 0 shows the "mount on" image.
			data = SwitchUtils.getMountState();
			if (data== 0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_mount_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_mount_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_mount_on), icon_theme);
				}
			} else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_mount_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_mount_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_mount_off), icon_theme);
				}
			}
			break;
		case 19:
			// Screen timeout state 0 picks the "on" image, any other value the "off" image.
			data = SwitchUtils.getScreenTimeOutState(context);
			if (data==0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_screen_timeout_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_screen_timeout_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_screen_timeout_on), icon_theme);
				}
			}else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_screen_timeout_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_screen_timeout_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_screen_timeout_off), icon_theme);
				}
			}
			break;
		case 20:
			// Stay-awake follows the usual convention: 0 gives the "on" image.
			data = SwitchUtils.getStayAwake(context);
			if (data==0) {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_stayawake_on,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_stayawake_black_on,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_stayawake_on), icon_theme);
				}
			}else {
				if (icon_theme==0) {
					image = getBitMapForR(R.drawable.switch_button_stayawake_off,context);
				}else if (icon_theme==1) {
					image = getBitMapForR(R.drawable.switch_button_stayawake_black_off,context);
				}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
					image = ThemePacksUtils.getIconBitmap(context,button, data, skin_packageName);
				}else {
					image = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_stayawake_off), icon_theme);
				}
			}
			break;
		default:
			// Unknown button numbers give no image, and getBitmapShadow hands the null back
			// unchanged.
			image = null;
		}
		// The shadow step runs for every button and uses the colour loaded for the widget being
		// drawn.
		return getBitmapShadow(image, icon_shadow_color);
	}
	/**
	 * Returns a drawable resource id from SwitchThemeUtils.getThemeIndColor(state, position index,
	 * colour), where state 0 is the "on" look. Stateless buttons (ring, battery, free memory,
	 * volume, lock screen) pass 0. States that use other numbers are folded into 0 or 1 first;
	 * unknown buttons return 0.
	 */
	private static int getIndFromResource(Integer button,Context context,int index,int ind_color) {
		int drawable;
		switch (button) {
		case 1:
			int data = SwitchUtils.getWifiState(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 2:
			data = SwitchUtils.getBluetoothState(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 3:
			data = SwitchUtils.GetGPSState(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 4:
			if (Build.VERSION.SDK.equals("4")) {
				data = SwitchUtils.getSyncState4(context);
				drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			}else {
				data = SwitchUtils.getSynchornizedState(context);
				drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			}
			break;
		case 5:
			data = SwitchUtils.getAirPlaneState(context);
			// Airplane state 1 means on, so it is turned into 0 to fit the indicator convention,
			// and any other value into 1.
			if (data == 1) {
				drawable = SwitchThemeUtils.getThemeIndColor(0, index, ind_color);
			}else {
				drawable = SwitchThemeUtils.getThemeIndColor(1, index, ind_color);
			}
			break;
		case 6:
			data = SwitchUtils.getRotaState(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 7:
			// The flashlight indicator reads the state that matches the toggle onReceive would
			// use: the camera flash in mode 0, the screen light in mode 1, and 0 otherwise.
			int flash_mode = SwitchConfigActivity.getFlashlightMode(context);
			if (flash_mode==0) {
				data = SwitchUtils.getFlashlight(context);
			}else if (flash_mode==1) {
				data = SwitchUtils.getScreemLight(context);
			}else {
				data = 0;
			}
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 8:
			data = SwitchUtils.getBrightness(context);
			// Brightness states 2 and 3 (fairly, auto) count as on, so the indicator only shows
			// off for state 1 (dim).
			if (data == 2 || data == 3) {
				data = 0;
			}
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 9:
			// The ringer indicator is fixed at 0, even though its icon shows three different
			// states.
			data = 0;
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 10:
			data = SwitchUtils.getAlwaySon(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 11:
			data = 0;
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 12:
			// As with the icon, data here first holds the APN mode, and the indicator follows
			// gprsOn or getIsApnEnable: on gives 0, off gives 1.
			data = SwitchConfigActivity.getAPNSwitchMode(context);
			if (data==0) {
				ConnectDao connectDao = new ConnectDao(context);
				if (connectDao.getGprsState().gprsOn) {
					drawable = SwitchThemeUtils.getThemeIndColor(0, index, ind_color);
				}else {
					drawable = SwitchThemeUtils.getThemeIndColor(1, index, ind_color);
				}
				break;
			}else if (data==1) {
				GPRS_Utils gprsUtils = new GPRS_Utils(context);
				if (gprsUtils.getIsApnEnable()) {
					drawable = SwitchThemeUtils.getThemeIndColor(0, index, ind_color);
				}else {
					drawable = SwitchThemeUtils.getThemeIndColor(1, index, ind_color);
				}
				break;
			}
			// an unmatched mode falls through to the next case
		case 13:
			data = SwitchUtils.get2G3GState(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 14:
			data = 0;
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 15:
			data = 0;
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 16:
			data = SwitchUtils.getIsSilent(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 17:
			data = 0;
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 18:
			data = SwitchUtils.getMountState();
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 19:
			data = SwitchUtils.getScreenTimeOutState(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		case 20:
			data = SwitchUtils.getStayAwake(context);
			drawable = SwitchThemeUtils.getThemeIndColor(data, index, ind_color);
			break;
		default:
			// A button number outside 1 to 20 returns resource id 0.
			drawable = 0;
		}
		return drawable;
	}
	/**
	 * 获得动作
	 * @param context
	 * @param action
	 * @return
	 */
	public static PendingIntent getPendingIntent(Context context,String action) {
		// The intent names only an action and no component, so delivery relies on a receiver that
		// handles these action strings.
		Intent intent = new Intent(action);
		// Every button uses request code 0 and no flags; PendingIntents are matched by their
		// intent, so different actions get separate PendingIntents while two slots with the same
		// button share one.
		return PendingIntent.getBroadcast(context, 0,
				intent, 0);
	}
	/**
	 * Maps a button number to the click action that onReceive tests for, e.g. 3 gives
	 * "SwitchWidget.gps.change"; these strings must match the ones in onReceive exactly.
	 */
	private static String getAction(Integer button) {
		String action;
		switch (button) {
		case 1:
			action = "SwitchWidget.wifi.change";
			break;
		case 2:
			action = "SwitchWidget.bluetooth.change";
			break;
		case 3:
			action = "SwitchWidget.gps.change";
			break;
		case 4:
			action = "SwitchWidget.sync.change";
			break;
		case 5:
			action = "SwitchWidget.airplane.change";
			break;
		case 6:
			action = "SwitchWidget.autorotate.change";
			break;
		case 7:
			action = "SwitchWidget.flashlight.change";
			break;
		case 8:
			action = "SwitchWidget.brightness.change";
			break;
		case 9:
			action = "SwitchWidget.ring.change";
			break;
		case 10:
			action = "SwitchWidget.alwayson.change";
			break;
		case 11:
			action = "SwitchWidget.battery.change";
			break;
		case 12:
			action = "SwitchWidget.apn.change";
			break;
		case 13:
			action = "SwitchWidget.2g3g.change";
			break;
		case 14:
			action = "SwitchWidget.freememory.change";
			break;
		case 15:
			action = "SwitchWidget.volumemanager.change";
			break;
		case 16:
			action = "SwitchWidget.mute.change";
			break;
		case 17:
			action = "SwitchWidget.lockscreen.change";
			break;
		case 18:
			action = "SwitchWidget.usbMount.change";
			break;
		case 19:
			action = "SwitchWidget.screenTimeOut.change";
			break;
		case 20:
			action = "SwitchWidget.stayAwake.change";
			break;
		default:
			// Numbers outside 1 to 20 yield a null action.
			action = null;
		}
		return action;
	}

	/**
	 * onDeleted drops the saved button list of each removed id, so later updateWidget passes no
	 * longer find and redraw that id.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
//		此处是widget删除是调用的代码
//		删除记住的所有按钮
		for (int j = 0, count=appWidgetIds.length; j < count; j++) {
			int appWidgetId = appWidgetIds[j];
			// Deleting by id touches only the removed widgets; the others keep their saved
			// buttons.
			SaveButtonsUtils.delete(context, appWidgetId);
			Log.i("switch_config","this is ["+appWidgetId+"] onDelete!");
		}
	}
	/**
	 * 获得电池图标
	 * @param context
	 * @return
	 */
	public static Bitmap getPewerImage(Context context,int icon_theme,String skin_packageName) {
		// The level is read from the "switch_widget_pre" preferences under "battery", with 50 when
		// nothing is stored, and is written as text onto a blank battery icon. Example: level 57
		// with theme 0 draws "57" in grey 20 px serif bold at x 13, baseline 32. From 100 up a
		// full-battery image replaces the drawing, and a level below 0 leaves the icon blank.
		SharedPreferences sp = context.getSharedPreferences("switch_widget_pre", Context.MODE_PRIVATE);
		int battery = sp.getInt("battery", 50);
		Bitmap bitmap;
		if (icon_theme==0) {
			bitmap = getBitMapForR(R.drawable.switch_button_battery_blank,context);
		}else if (icon_theme==1) {
			bitmap = getBitMapForR(R.drawable.switch_button_battery_black_blank,context);
		}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
			// Skin battery icons use state 1 for the blank image and, further down, state 0 for
			// the full one.
			bitmap = ThemePacksUtils.getIconBitmap(context,11, 1, skin_packageName);
		}else {
			bitmap = getBitmapCustomColor(context,context.getResources().getDrawable(R.drawable.switch_button_battery_blank), icon_theme);
		}
		if (bitmap == null) {
			// the skin package is gone
			return null;
		}
		// Drawing needs a mutable bitmap, since a Canvas cannot wrap an immutable one; the
		// ARGB_8888 copy provides it and leaves the source bitmap unchanged.
		Bitmap myimg = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(myimg);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// Theme 0 draws the number in grey; the skin and every other theme draw it in black.
		if (icon_theme==0) {
			paint.setColor(0xff545454);
		}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
			paint.setColor(Color.BLACK);
		}else {
			paint.setColor(Color.BLACK);
		}
		// Text size follows the icon theme: 20 for the default icons, 15 for skin icons and 19 for
		// the black or tinted icons.
		if (icon_theme==0) {
			paint.setTextSize(20);
		}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
			paint.setTextSize(15);
		}else {
			paint.setTextSize(19);
		}
		Typeface font = Typeface.create(Typeface.SERIF, Typeface.BOLD);

		paint.setTypeface(font);
		// Two-digit levels start further left than one-digit ones so the number stays roughly
		// centred, e.g. 9 is drawn at x 18 and 57 at x 13 for non-skin themes.
		if (battery <100 && battery >= 10) {
			if (icon_theme==ThemePacksUtils.ICON_THEME) {
				canvas.drawText(battery + "", 15, 21, paint);
			}else {
				canvas.drawText(battery + "", 13, 32, paint);
			}
		} else if (battery >= 100) {
			// At 100 or more the copied bitmap is swapped for a full-battery image, so the text
			// paint is not used; themes other than 0 and the skin use the black full image.
			if (icon_theme==0) {
				myimg = getBitMapForR(R.drawable.switch_button_battery_full,context);
			}else if (icon_theme==ThemePacksUtils.ICON_THEME) {
				myimg = ThemePacksUtils.getIconBitmap(context,11, 0, skin_packageName);
			}else {
				myimg = getBitMapForR(R.drawable.switch_button_battery_black_full,context);
			}
		} else if (battery >= 0 && battery<10) {
			if (icon_theme==ThemePacksUtils.ICON_THEME) {
				canvas.drawText(battery + "", 16, 21, paint);
			}else {
				canvas.drawText(battery + "", 18, 32, paint);
			}
		} 
		// The shadow is not applied here; getImageFromResource applies it to this result
		// afterwards.
		return myimg;
	}
	/**
	 * Decodes a drawable resource from its raw stream, so the bitmap is not scaled for screen
	 * density as getDrawable would scale it.
	 */
	public static Bitmap getBitMapForR(int resId,Context context) {
		InputStream is=context.getResources().openRawResource(resId);
		BitmapDrawable BmpDraw=new BitmapDrawable(is);
		Bitmap bitmap = BmpDraw.getBitmap();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
        // createScaledBitmap is called with the bitmap's own width and height, so the returned
        // bitmap keeps its size.
        return Bitmap.createScaledBitmap(bitmap,width, height, true);
	}
	/**
	 * 根据传进来的drawable和颜色改变图片颜色
	 * @param context
	 * @param oldDrawable
	 * @param color 颜色
	 * @return
	 */
	public static Bitmap getBitmapCustomColor(Context context,Drawable oldDrawable,int color) {
		// The drawable must be a BitmapDrawable, or the cast throws ClassCastException; its bitmap
		// is also stored in the static oldBitmap.
		oldBitmap = ((BitmapDrawable)oldDrawable).getBitmap();
		int width = oldBitmap.getWidth();
		int height = oldBitmap.getHeight();

		// The ARGB_8888 copy is mutable and starts with the untinted pixels, so the canvas below
		// can draw onto it.
		newBitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);

		Canvas canvas = new Canvas(newBitmap);
		canvas.translate(0,0);
		// Bounds equal to the bitmap size make the drawable fill the copy pixel for pixel when
		// drawn.
		oldDrawable.setBounds(0, 0, width,height);

		// MULTIPLY scales each channel by the colour's channel over 255, e.g. a channel of 200
		// with a colour channel of 128 comes out at about 100, so white parts take the colour and
		// black stays black.
		PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
		oldDrawable.setColorFilter(porterDuffColorFilter);
		// The tinted drawable is drawn over the untinted copy, so fully opaque pixels become
		// tinted and partly transparent ones blend with the original beneath; the filter stays set
		// on the drawable afterwards.
		oldDrawable.draw(canvas);

		return newBitmap;

	}
	/**
	 * 给图标加上阴影: the icon drawn over its shadow in this colour, 2 pixels down and right;
	 * the default colour 16777215 (transparent) leaves the icon as it is
	 */
	public static Bitmap getBitmapShadow(Bitmap icon, int color) {
		// A null icon or a colour with alpha 0 returns the icon itself with no new bitmap.
		if (icon == null || Color.alpha(color) == 0) {
			return icon;
		}
		// The result is 2 pixels wider and taller than the icon so the offset shadow fits, e.g. a
		// 48x48 icon gives a 50x50 bitmap.
		Bitmap shadowed = Bitmap.createBitmap(icon.getWidth() + 2, icon.getHeight() + 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shadowed);
		Paint paint = new Paint();
		paint.setColor(color);
		// extractAlpha gives an alpha-only mask of the icon, which the paint fills with the shadow
		// colour, drawn 2 pixels right and down.
		canvas.drawBitmap(icon.extractAlpha(), 2, 2, paint);
		// The icon is drawn last at the origin, so it covers its own shadow and only the offset
		// edge shows.
		canvas.drawBitmap(icon, 0, 0, null);
		return shadowed;
	}
}
