package cn.valrerix.android.utils;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin that SwitchUtils.Lock activates to lock the screen.
 */
public class LockScreenAdmin extends DeviceAdminReceiver {
}
