/*
 * Reads and toggles mobile data. The state is taken from TelephonyManager and cached in default
 * SharedPreferences, and the toggle calls hidden ITelephony methods by reflection. switchApn()
 * reads the current state through getIsApnEnable and then requests the opposite. Reflection is
 * only attempted at or below the FROYO SDK level; newer systems and any reflection failure just
 * show an error toast.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.valrerix.android.switches.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * class GPRS_Utils 这里是GPRS的开关设置
 */
public class GPRS_Utils {
    /**
     * Used both for system services and for preferences and toasts.
     */
    private Context context;

    public GPRS_Utils(Context context) {
        this.context = context;
    }

    /**
     * 通过反射调用 ITelephony 的方法
     * 
     * @param object
     * @param methodName
     * @param paramClass
     * @param param
     * @throws ClassNotFoundException
     * @throws SecurityException
     * @throws NoSuchMethodException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private void call(Object object, String methodName, Class paramClass,
            Object param) throws ClassNotFoundException, SecurityException,
            NoSuchMethodException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException {

	// Methods are looked up on the ITelephony interface class and invoked on the object that
	// getTelephony returns.
	Class<?> mClass = Class.forName("com.android.internal.telephony.ITelephony");
	Method method;
	if (paramClass != null) {
	    // getDeclaredMethod needs the exact parameter type, so a one-argument call must pass the
	    // parameter's declared class, here String.class.
	    method = mClass.getDeclaredMethod(methodName, paramClass);
	    method.invoke(object, param);
	} else {
	    method = mClass.getDeclaredMethod(methodName);
	    method.invoke(object);
	}
    }

    /**
     * 非公开类,可用于反射的类
     * 
     * @return ITelephony 对象
     * @throws ClassNotFoundException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws SecurityException
     * @throws NoSuchMethodException
     */
    private Object getTelephony() throws ClassNotFoundException,
            IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, SecurityException, NoSuchMethodException {
	TelephonyManager telephonyManager = (TelephonyManager) context
	        .getSystemService(Context.TELEPHONY_SERVICE);
	// Same as telephonyManager.getClass(); getDeclaredMethod only sees methods declared on that
	// runtime class, not inherited ones.
	Class<?> mClass = Class.forName(telephonyManager.getClass().getName());
	Method method = mClass.getDeclaredMethod("getITelephony");
	// getITelephony is not public API, so access must be forced before invoking it.
	method.setAccessible(true);
	return method.invoke(telephonyManager);
    }

    /**
     * 获取用户流量开关设置
     * 
     * @return boolean
     * @category 获取用户流量开关设置
     */
    public boolean getIsApnEnable() {
	Boolean apnEnable = null;
	// getLastApnStatus returns a primitive, so the boxed value is never null and the refresh below
	// always runs.
	apnEnable = getLastApnStatus(context);
	if (apnEnable != null) {
	    // The live data state replaces the cached one and is written back, so the return value
	    // reflects TelephonyManager rather than the last stored preference.
	    apnEnable = getCurrentApnStatus(context);
	    storeLastApnStatus(context, apnEnable.booleanValue());
	}
	return apnEnable.booleanValue();
    }

    /**
     * 开启和关闭APN的接口
     * 
     * @category 开启和关闭APN的接口
     */
    public void switchApn() {
	// Requests the opposite of the current state, making each call a toggle.
	if (getIsApnEnable()) {
	    switchApn(false);
	} else {
	    switchApn(true);
	}
    }

    /**
     * 开启和关闭GPRS按钮的动作
     * 
     * @param isEnable
     * @category 开启和关闭GPRS按钮的动作
     */
    private void switchApn(boolean isEnable) {
	try {
	    Object telephony = getTelephony();
	    // Only SDK levels up to FROYO take the reflection path; later versions go straight to the
	    // error toast without changing anything.
	    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
		if (isEnable) {
		    // Enabling turns on the "default" APN type before data connectivity; disabling mirrors
		    // that order.
		    call(telephony, "enableApnType", String.class, "default");
		    call(telephony, "enableDataConnectivity", null, null);
		} else {
		    call(telephony, "disableApnType", String.class, "default");
		    call(telephony, "disableDataConnectivity", null, null);
		}
	    } else {
		Toast.makeText(
		        context,
		        R.string.switchwidget_settings_apn_error,
		        Toast.LENGTH_LONG).show();
	    }
	} catch (Exception e) {
	    // Any reflection or security failure shows the same toast as the unsupported-version path
	    // and prints the stack trace.
	    Toast.makeText(
		    context,
		    R.string.switchwidget_settings_apn_error,
		    Toast.LENGTH_LONG).show();
	    e.printStackTrace();
	}
    }

    /**
     * SharePerference内部存储关于GPRS的状态是开　和关
     * 
     * @return
     */
    public boolean getLastApnStatus(Context context) {
	// Defaults to true when nothing has been stored yet.
	return getSharedPreferences(context).getBoolean("GPRS_APN_STATE",
	        true);
    }

    /**
     * 
     * @category boolean int内部储存一个状态值
     * @param context
     * @param isEnable
     */
    public void storeLastApnStatus(Context context, boolean isEnable) {
	SharedPreferences mySharedPreferences = getSharedPreferences(context);
	SharedPreferences.Editor editor = mySharedPreferences.edit();
	editor.putBoolean("GPRS_APN_STATE", isEnable);
	// commit writes synchronously before returning, so an immediate read sees the new value.
	editor.commit();
    }

    /**
     * 获取当前APN状态
     * 
     * @param context
     * @return boolean
     */
    public boolean getCurrentApnStatus(Context context) {
	TelephonyManager telManager = (TelephonyManager) context
	        .getSystemService(Context.TELEPHONY_SERVICE);
	// Only DATA_CONNECTED or DATA_CONNECTING count as enabled; every other data state reports
	// false.
	int state = telManager.getDataState();
	if (TelephonyManager.DATA_CONNECTED == state
	        || TelephonyManager.DATA_CONNECTING == state) {
	    return true;
	}
	return false;
    }

    /**
     * 
     * @category 获取默认的 SharedPreferences
     * @param context
     * @return
     */
    public static SharedPreferences getSharedPreferences(Context context) {
	return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
