/*
 * Static helpers behind on/off switches, each feature pairing a getter that returns a small int
 * code (mostly 0 for on and 1 for off) with a toggle that reads that getter and then flips a
 * system setting or service, or starts an activity or broadcast to do it. The flashlight and
 * keep-awake codes persist in the private SharedPreferences file "switch_widget_pre". The wake
 * lock and device-policy objects sit in static fields that outlive a single call. Some toggles
 * hand the work to the settings app's widget provider or to hidden mount-service methods reached
 * by reflection, and report no result.
 */
package cn.valrerix.android.utils;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import cn.valrerix.android.switches.SwitchWidget;

import java.lang.reflect.Method;
import java.util.List;

public class SwitchUtils {
	//SCREENLIGHT//
	public static int getScreemLight(Context mContext) {
		// Returns a fixed 1 without reading any setting; the actual adjustment happens in the
		// activity that ToggleScreemLight starts.
		return 1;
	}

	public static void ToggleScreemLight(Context mContext) {
		Intent i = new Intent();
		i.setClass(mContext, ScreemLightActivity.class);
		// The context here need not be an Activity, and starting an activity from a non-activity
		// context requires FLAG_ACTIVITY_NEW_TASK.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}

	//FLASHLIGHT//
	public static int getFlashlight(Context mContext) {

		SharedPreferences mPref = mContext.getSharedPreferences("switch_widget_pre", Context.MODE_PRIVATE);
		// A stored 3 means nothing has been recorded yet: the first call forces the light off and
		// stores 1, so later reads give 1 (off) or 0 (on).
		int flashlight = mPref.getInt("flashlight", 3);
		if (flashlight == 3) {
			FlashlightManager.setFlashlight(false);
			mPref.edit().putInt("flashlight", 1).commit();
		}
		return mPref.getInt("flashlight", 3);
	}

	public static void ToggleFlashLightState(Context mContext) {
		SharedPreferences mPref = mContext.getSharedPreferences("switch_widget_pre", Context.MODE_PRIVATE);
		int state = mPref.getInt("flashlight", 3);
		// Only 1 and 0 are handled; while the stored value is still 3 (getFlashlight never
		// called), a tap does nothing.
		if (state == 1) {
			FlashlightManager.setFlashlight(true);
			mPref.edit().putInt("flashlight", 0).commit();
		}
		if (state == 0) {
			FlashlightManager.setFlashlight(false);
			mPref.edit().putInt("flashlight", 1).commit();
		}
	}

	//ALWAYSON//
	static PowerManager.WakeLock mWakeLock;

	public static int getAlwaySon(Context mContext) {
		SharedPreferences mPref = mContext.getSharedPreferences("switch_widget_pre", Context.MODE_PRIVATE);
		// Defaults to 1 (off) when never toggled; 0 means the wake lock was acquired.
		return mPref.getInt("AlwaysSonState", 1);
	}

	public static void ToggleAlwaySon(Context mContext) {
		SharedPreferences mPref = mContext.getSharedPreferences("switch_widget_pre", Context.MODE_PRIVATE);
		int AlwaysSonState = mPref.getInt("AlwaysSonState", 1);
		PowerManager pManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		// One lock, kept between taps, so that turning off releases the lock that turning on took.
		if (mWakeLock == null) {
			mWakeLock = pManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "SwitchUtils");
			// With reference counting off, one release frees the lock however many acquires came
			// before.
			mWakeLock.setReferenceCounted(false);
		}
		if (AlwaysSonState == 1) {
			mWakeLock.acquire();
			mPref.edit().putInt("AlwaysSonState", 0).commit();
		} else if (AlwaysSonState == 0) {
			if (mWakeLock != null) {
				mWakeLock.acquire();
				mWakeLock.release();
				mPref.edit().putInt("AlwaysSonState", 1).commit();
			}
		}
	}

	//GPS//
	public static int GetGPSState(Context mContext) {
		boolean state = Settings.Secure.isLocationProviderEnabled(mContext.getContentResolver(), LocationManager.GPS_PROVIDER);
		// 0 when the GPS provider is enabled, 1 when it is not.
		return state?0:1;
	}

	public static void ToggleGpsState(Context mContext) {
		Intent intent = new Intent();
		// GPS is not changed directly: a broadcast aimed at the settings app's widget provider
		// component does the flip, and any failure of send is only printed.
		intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
		intent.addCategory("android.intent.category.ALTERNATIVE");
		intent.setData(Uri.parse("custom:3"));
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
		try {
			pendingIntent.send();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Ring//
	public static void ToggleRingState(Context mContext) {
		AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// The codes from getRingState drive a cycle: normal (0) goes to vibrate, vibrate (2) to
		// silent, and silent (1) back to normal.
		int state = getRingState(mContext);

		switch (state) {
		case 0:
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			break;

		case 1:
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			break;
		case 2:
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			break;
		default:
			break;
		}

	}

	public static int getRingState(Context mContext) {
		AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		int silentMode = mAudioManager.getRingerMode();
		// Normal maps to 0, silent to 1, vibrate to 2; any other mode also falls through to 0.
		if (silentMode == AudioManager.RINGER_MODE_NORMAL) {
			return 0;
		} else if (silentMode == AudioManager.RINGER_MODE_SILENT) {
			return 1;
		} else if (silentMode == AudioManager.RINGER_MODE_VIBRATE) {
			return 2;
		}

		return 0;

	}

	//AirPlane//
	public static int getAirPlaneState(Context mContext) {
		// Unlike most getters here, this returns the raw setting: 1 for on and 0 for off, with 0
		// when the setting is absent.
		return Settings.System.getInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
	}

	public static void ToggleAirPlaneState(Context mContext) {
		int state = getAirPlaneState(mContext);
		if (state == 1) {
			Settings.System.putInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
		} else {
			Settings.System.putInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		}
		// The broadcast follows the write so receivers see the already-stored value.
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		mContext.sendBroadcast(intent);
	}

	//WIFI//
	public static int getWifiState(Context mContext) {
		WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		// 0 when Wi-Fi is enabled, so state 0 at the toggle turns it off.
		return wm.isWifiEnabled()?0:1;
	}

	public static void ToggleWifiState(Context mContext) {

		WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		int state = getWifiState(mContext);
		if (state == 0) {
			wm.setWifiEnabled(false);
		} else {
			wm.setWifiEnabled(true);

		}

	}

	//BlueTooth//
	public static int getBluetoothState(Context mContext) {
		BluetoothSettingHandler handle = new BluetoothSettingHandler(mContext);
		// A new handler is built on every call; 0 means Bluetooth reports on.
		return (handle.getBluetoothState() == BluetoothSettingHandler.BLUETOOTH_STATE_ON)?0:1;
	}

	public static void ToggleBluetoothState(Context mContext) {
		int state = getBluetoothState(mContext);
		Log.i("utils", "bluetoothstate = " + state);
		if (state == 0)
			new BluetoothSettingHandler(mContext).setEnable(false);

		else
			new BluetoothSettingHandler(mContext).setEnable(true);

	}

	//Rotation//
	public static int getRotaState(Context mContext) {
		SystemPropertySettingHandler sHandler = new SystemPropertySettingHandler(mContext, Settings.System.ACCELEROMETER_ROTATION);
		boolean b = false;
		try {
			// If the rotation setting is missing, b stays false and the code is 1 (off).
			b = sHandler.isEnable(mContext);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		
		return b?0:1;

	}

	public static void ToggleRotaState(Context mContext) {

		int state = getRotaState(mContext);
		if (state == 0) {
			new SystemPropertySettingHandler(mContext, Settings.System.ACCELEROMETER_ROTATION).setEnable(mContext, false);
		} else {
			new SystemPropertySettingHandler(mContext, Settings.System.ACCELEROMETER_ROTATION).setEnable(mContext, true);
		}

	}

	//LIGHT//
	public static int getBrightness(Context mContext) {
		// Automatic mode short-circuits to 3 before the manual level is read.
		if (SwitchUtils.getIsAuto(mContext)) {
			return 3;
		}

		int brightness = 0;
		try {
			brightness = android.provider.Settings.System.getInt(mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {

		}

		// Bands on the stored level: 60 gives 1, 120 gives 2, 200 gives 0; a failed read leaves 0
		// and so gives 1.
		if (brightness < 81) {
			return 1;
		} else if (brightness > 150) {
			return 0;
		} else if (brightness >= 80 && brightness <= 150) {
			return 2;
		}
		return 0;
	}

	public static void ToggleBrightness(Context mContext, int[] appWidgetID) {

		Intent i = new Intent();
		i.setClass(mContext, BrightnessSettingsActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The widget ids are handed on to the activity under the "widget_ids" key.
		i.putExtra("widget_ids", appWidgetID);
		mContext.startActivity(i);
	}

	public static boolean getIsAuto(Context mContext) {
		int brightness_mode = 0;
		try {
			// A missing setting leaves 0, the manual mode value, so the result is false.
			brightness_mode = android.provider.Settings.System.getInt(mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return brightness_mode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
	}

	//BackgroundData//
	public static boolean getBackgroundDataState(Context mContext) {
		ConnectivityManager cm;
		try {
			cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e) {
			// If fetching the service throws, background data is treated as off.
			return false;
		}
		return cm.getBackgroundDataSetting();

	}

	//SYNC//
	public static int getSynchornizedState(Context mContext) {
		boolean backgroundDataEnabled = getBackgroundDataState(mContext);
		boolean masterSyncEnabled = ContentResolver.getMasterSyncAutomatically();

		// Reports 0 only when background data and master auto-sync are both on.
		return (backgroundDataEnabled && masterSyncEnabled)?0:1;
	}

	public static void ToggleSyncState(Context mContext) {
		boolean backgroundData = getBackgroundDataState(mContext);
		// Master sync is flipped only while background data is on; with it on, the combined code
		// reflects master sync alone. Otherwise nothing changes and a toast is shown.
		if (backgroundData) {
			int syncState = getSynchornizedState(mContext);
			if (syncState == 0) {
				ContentResolver.setMasterSyncAutomatically(false);
			} else {
				ContentResolver.setMasterSyncAutomatically(true);
			}
		}
		if (!backgroundData) {
			Toast.makeText(mContext, "请先开启背景数据开关", Toast.LENGTH_SHORT).show();
		}
	}

	// Background Data
	public static int getBackgroundDataState4(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 0 when the background-data setting is on; getSyncState4 reuses this same code.
		return (cm.getBackgroundDataSetting()) ? 0 : 1;
	}

	public static int getSyncState4(Context mContext) {
		return getBackgroundDataState4(mContext);
	}

	public static void toggleSync4(Context mContext) {
		Intent intent = new Intent();
		intent.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		intent.addCategory("android.intent.category.ALTERNATIVE");
		intent.setData(Uri.parse("custom:2"));
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
		try {
			pendingIntent.send();

			// After the settings broadcast, an APPWIDGET_UPDATE is sent to SwitchWidget;
			// exceptions from either send are swallowed.
			Intent updateIntent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
			updateIntent.setClass(mContext, SwitchWidget.class);
			PendingIntent updatePendingIntent = PendingIntent.getBroadcast(mContext, 0, updateIntent,
					0);
			updatePendingIntent.send();
		} catch (Exception e) {
		}
	}

	//SILENT//
	public static int getStreamVolume(Context mContext) {

		return ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public static int getStreamMaxVolume(Context mContext) {
		return ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public static void setStreamVolume(Context mContext, int value) {
		((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(
				AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_SHOW_UI);

	}

	public static int getIsSilent(Context mContext) {
		// 0 when the ringer is silent, 1 otherwise.
		return getRingState(mContext) == 1?0:1;
	}

	public static void ToggleSilent(Context mContext) {
		int state = getIsSilent(mContext);
		AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// Going silent also sets music volume to 0; leaving silent restores music to its maximum
		// before setting the ringer to normal.
		if (state == 1) {
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

			setStreamVolume(mContext, 0);
		} else {

			setStreamVolume(mContext, getStreamMaxVolume(mContext));
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}
	}

	/**
	 * Static and reassigned on each Lock call.
	 */
	static DevicePolicyManager mDevicepolicymanager;

	static ComponentName mComponentname;

	static ComponentName mAdminName;

	public static void Lock(Context mContext) {
		// Device-admin locking needs API level 8 (FROYO); on older versions this method does
		// nothing.
		if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO) {
			mDevicepolicymanager = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
			mComponentname = new ComponentName(mContext, LockScreenAdmin.class);
			boolean admin = mDevicepolicymanager.isAdminActive(mComponentname);
			if (admin) {
				mDevicepolicymanager.lockNow();  //锁屏
			} else {
				Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);  //使应用程序获得使用许可
				intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mComponentname);
				intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "One key lock screen need to active");
				mContext.startActivity(intent);
			}
		}
	}

	//2G/3G Switcher
	public static int get2G3GState(Context mContext) {
		int state = 0;
		ConnectDao connectDao = new ConnectDao(mContext);
		String apnname = connectDao.getGprsState().apnName;
		// Prefix match on the current APN name; a name matching none of the prefixes gives 0.
		if (apnname.startsWith("3gnet"))
			state = 0;
		else if (apnname.startsWith("uniwap"))
			state = 1;
		else if (apnname.startsWith("uninet"))
			state = 1;
		else if (apnname.startsWith("cmwap"))
			state = 1;
		else if (apnname.startsWith("cmnet"))
			state = 0;
		else
			state = 0;
		return state;
	}

	public static int getCarrier(Context mContext) {
		// The initial value is overwritten by every branch below.
		int carrier = ConnectDao.CarrierDao.CHINAMOBILE;
		ConnectDao connectDao = new ConnectDao(mContext);
		String apnname = connectDao.getGprsState().apnName;
		if (apnname.startsWith("3gnet"))
			carrier = ConnectDao.CarrierDao.CHINAUNICOM;
		else if (apnname.startsWith("uniwap"))
			carrier = ConnectDao.CarrierDao.CHINAUNICOM;
		else if (apnname.startsWith("uninet"))
			carrier = ConnectDao.CarrierDao.CHINAUNICOM;
		else if (apnname.startsWith("cmwap"))
			carrier = ConnectDao.CarrierDao.CHINAMOBILE;
		else if (apnname.startsWith("cmnet"))
			carrier = ConnectDao.CarrierDao.CHINAMOBILE;
		else
			carrier = ConnectDao.CarrierDao.OTHERCARRIER;
		return carrier;
	}

	public static void Toggle2G3G(Context mContext) {
		ConnectDao connectDao = new ConnectDao(mContext);
		// Names starting "3gnet" or "cmnet" give state 0, and "uniwap", "uninet" and "cmwap" give
		// 1. Carrier is CHINAMOBILE for the "cm" names, CHINAUNICOM for the "uni" and "3gnet"
		// names, and OTHERCARRIER for anything else, which opens phone settings instead.
		int state = get2G3GState(mContext);
		int carr = getCarrier(mContext);
		if (carr == ConnectDao.CarrierDao.CHINAMOBILE) {
			if (state == 0) {
				// Each carrier flips between its two access points. CHINAMOBILE swaps cmnet and
				// cmwap. CHINAUNICOM moves 3gnet to uninet, and either "uni" name back to 3gnet.
				connectDao.changeToTheAccess(ConnectDao.CarrierDao.CHINAMOBILE, "cmwap");
			} else if (state == 1) {
				connectDao.changeToTheAccess(ConnectDao.CarrierDao.CHINAMOBILE, "cmnet");
			}
		} else if (carr == ConnectDao.CarrierDao.CHINAUNICOM) {
			if (state == 0) {
				connectDao.changeToTheAccess(ConnectDao.CarrierDao.CHINAUNICOM, "uninet");
			} else if (state == 1) {
				connectDao.changeToTheAccess(ConnectDao.CarrierDao.CHINAUNICOM, "3gnet");
			}
		} else {
			// Unknown carriers get the phone settings screen instead; a failure to start it is
			// ignored.
			Intent intent = new Intent();
			ComponentName componentName = new ComponentName("com.android.phone", "com.android.phone.Settings");
			intent.setComponent(componentName);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				mContext.startActivity(intent);
			} catch (Exception e) {
			}
		}

	}

	//StopProcess
	public static void StopProcess(Context mContext) {
		int killedCount = 0;

		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		long memory = getUsebleMemory(mContext, am);
		PackageManager pm = mContext.getApplicationContext().getPackageManager();
		List<ActivityManager.RunningAppProcessInfo> runProcessList = am.getRunningAppProcesses();
		// System, phone, this app and two vendor processes are never stopped.
		for (ActivityManager.RunningAppProcessInfo amProcess : runProcessList) {
			if (amProcess.processName.equals("system")
					|| amProcess.processName.equals("com.android.phone")
					|| amProcess.processName.equals(mContext.getPackageName())
					|| amProcess.processName.equals("com.htc.launcher") // HTC Launcher
					|| amProcess.processName.equals("com.htc.cs")) // HTC Sync
				continue;
			// The installed-package list is fetched again for every running process, and a package
			// is stopped only when its name equals the process name and its APK path does not
			// contain "/system/".
			List<PackageInfo> packs = pm.getInstalledPackages(0);
			for (int index = 0; index < packs.size(); index++) {
				PackageInfo pinfo = packs.get(index);
				String sourceDir = pinfo.applicationInfo.sourceDir;
				if (pinfo.packageName.equals(amProcess.processName)
						&& sourceDir.indexOf("/system/") < 0) {
					am.restartPackage(pinfo.packageName);
					// killBackgroundProcesses is used only above API level 7, after
					// restartPackage.
					if (Build.VERSION.SDK_INT > 7) {
						am.killBackgroundProcesses(pinfo.packageName);
					}
					// Counts matched packages, so the toast total is the number of stopped
					// packages.
					killedCount++;
				}
			}
		}
		long newmemory = getUsebleMemory(mContext, am);
		// The freed figure is the change in available MB, e.g. 120 before and 150 after reports
		// 30; it can be 0 or negative.
		Toast.makeText(mContext, "压缩内存成功,结束掉 " + killedCount + " 个后台程序," + "释放内存: " + (newmemory - memory) + "MB", Toast.LENGTH_SHORT).show();

	}

	public static long getUsebleMemory(Context mContext, ActivityManager am) {
		ActivityManager.MemoryInfo minfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(minfo);
		// Bytes to whole megabytes by integer division, e.g. 157286400 / 1048576 = 150.
		return minfo.availMem / (1024 * 1024);
	}

	//USB mode
	public static int getMountState() {
		int mountState = 0;
		final String status = Environment.getExternalStorageState();

		// Shared over USB gives 0, mounted gives 1, and every other state, such as removed, also
		// gives 0.
		if (Environment.MEDIA_SHARED.equals(status)) {
			mountState = 0;// usb storage mode
		} else if (Environment.MEDIA_MOUNTED.equals(status)) {
			mountState = 1;// Common mode
		}else {
			mountState = 0;
		}

		return mountState;
	}
	
	public static void toggleMountState(Context mContext) {
		// From FROYO on, the mount interface lives in android.os.storage; earlier it is in
		// android.os, with a different setter name.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
			// Code 0 disables USB mass storage and 1 enables it.
			if(getMountState() == 0){
				setUsbStorageStateV8(mContext, false);
			}else{
				setUsbStorageStateV8(mContext, true);
			}
		}else{
			if(getMountState() == 0){
				setUsbStorageState(mContext, false);
			}else{
				setUsbStorageState(mContext, true);
			}
		}
	}
	
	/**
	 * 设置USB大容量存储状态
	 * 
	 * @param mContext
	 */
	public static void setUsbStorageStateV8(Context mContext, boolean enabled) {
		try {
			// Gets the "mount" binder from ServiceManager, wraps it with Stub.asInterface, then
			// calls the setter on that proxy; any failure is only printed, so the caller gets no
			// result.
			Class<?> c = Class.forName("android.os.ServiceManager");
			Method m = c.getMethod("getService", new Class[] { String.class });
			Object o = m.invoke(null, new Object[] { "mount" });

			Class<?> c2 = Class
					.forName("android.os.storage.IMountService$Stub");
			Method m2 = c2.getMethod("asInterface",
					new Class[] { IBinder.class });
			Object mountService = m2.invoke(null, new Object[] { o });

			Method setMassStorageEnabledMethod = mountService.getClass()
					.getMethod("setUsbMassStorageEnabled",
							new Class[] { boolean.class });
			setMassStorageEnabledMethod.invoke(mountService,
					new Object[] { enabled });

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置USB大容量存储状态
	 * 
	 * @param mContext
	 */
	public static void setUsbStorageState(Context mContext, boolean enabled) {
		try {
			// Same reflection path as setUsbStorageStateV8, but with the pre-FROYO class and
			// method names.
			Class<?> c = Class.forName("android.os.ServiceManager");
			Method m = c.getMethod("getService", new Class[] { String.class });
			Object o = m.invoke(null, new Object[] { "mount" });

			Class<?> c2 = Class.forName("android.os.IMountService$Stub");
			Method m2 = c2.getMethod("asInterface", new Class[] { IBinder.class });
			Object mountService = m2.invoke(null, new Object[] { o });

			Method setMassStorageEnabledMethod = mountService.getClass().getMethod("setMassStorageEnabled", new Class[] { boolean.class });

			setMassStorageEnabledMethod.invoke(mountService, new Object[] { enabled });

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**Screen time out state
	 * 
	 * @param mContext
	 * @return 1 if the timeout is at most half of the default, otherwise 0
	 */
	public static int getScreenTimeOutState(Context mContext) {
		int def = 1000 * 30;
		// The default is 30000 ms when the setting is absent; a timeout of 15000 ms or less gives
		// 1, e.g. 60000 gives 0.
		int nowScreenTimeOut = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, def);
		if (nowScreenTimeOut <= (def / 2))
			return 1;
		else
			return 0;
	}
	
	/**
	 * Stay Awake
	 * @param mContext
	 * @return 1 if staying awake while plugged in is off, otherwise 0
	 */
	public static int getStayAwake(Context mContext) {
		int mode = 0;
		try {
			// A missing setting leaves mode at 0, which reads as 1; any nonzero value reads as 0.
			mode = Settings.System.getInt(mContext.getContentResolver(),
					Settings.System.STAY_ON_WHILE_PLUGGED_IN);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		if(mode == 0) return 1;
		else if(mode == 3) return 0;
		else return 0;
	}
	
	public static void ToggleStayAwake(Context mContext) {
		// The state is read again for the second test; 0 writes 0 and 1 writes 3.
		if(getStayAwake(mContext) == 0){
			Settings.System.putInt(mContext.getContentResolver(), Settings.System.STAY_ON_WHILE_PLUGGED_IN, 0);
		}else if(getStayAwake(mContext) == 1){			
			Settings.System.putInt(mContext.getContentResolver(), Settings.System.STAY_ON_WHILE_PLUGGED_IN, 3);
		}
	}
}
