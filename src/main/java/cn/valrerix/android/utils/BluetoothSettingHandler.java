/*
 * Wraps Bluetooth on/off control behind one interface, picking a reflection-based implementation
 * over the "bluetooth" system service and falling back to BluetoothAdapter when that setup throws.
 * The chosen implementation's constructor also fills the shared static state constants and intent
 * names, so they are only meaningful after a handler has been constructed. Callers use
 * getBluetoothState and setEnable, which simply delegate to the chosen control.
 */
package cn.valrerix.android.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class BluetoothSettingHandler {
    /**
     * These static fields are written by whichever inner control's constructor runs, and are
     * shared by every handler instance; before that they hold the Java defaults.
     */
    static public int BLUETOOTH_STATE_UNKNOWN;
    static public int BLUETOOTH_STATE_OFF;
    static public int BLUETOOTH_STATE_TURNING_ON;
    static public int BLUETOOTH_STATE_ON;
    static public int BLUETOOTH_STATE_TURNING_OFF;

    static public String BLUETOOTH_ACTION_STATE_CHANGED;
    static public String BLUETOOTH_EXTRA_STATE;

    /**
     * Common contract for the two strategies so the outer class can delegate without knowing which
     * one was built.
     */
    interface BluetoothControl {
        public int getBluetoothState();
        public void setEnabled(boolean enable);
    }

    /**
     * Reflection strategy: caches the enable, disable and getBluetoothState methods of the service
     * object in mMethods at indexes 0, 1 and 2.
     */
    class BluetoothControl16 implements BluetoothControl {

        private Object mService;
        private Method[] mMethods;

        public BluetoothControl16() throws Exception {

            // Reads the outer instance's context field, so the outer constructor must assign
            // context before creating this object.
            mService = context.getSystemService("bluetooth");
            mMethods = new Method[3];
            Method m;

            if (mService != null) {
                /*
                 * determine the enable method
                 */
                m = mService.getClass().getMethod("enable");

                if (m != null) {
                    // make the method accessible
                    m.setAccessible(true);
                }
                mMethods[0] = m;

                /*
                 * determine the disable method
                 */
                m = mService.getClass().getMethod("disable");

                if (m != null) {
                    // make the method accessible
                    m.setAccessible(true);
                }
                mMethods[1] = m;

                /*
                 * determine the getBluetoothState method
                 */
                m = mService.getClass().getMethod("getBluetoothState");

                if (m != null) {
                    // make the method accessible
                    m.setAccessible(true);
                }
                mMethods[2] = m;
            } else {
                // A missing service also throws, sending construction to the BluetoothAdapter
                // fallback.
                throw new IllegalStateException("bluetooth service not found");
            }

            // Hard-coded state numbers and intent strings used by this strategy, since it has no
            // BluetoothAdapter constants to copy.
            BLUETOOTH_STATE_UNKNOWN = -1;
            BLUETOOTH_STATE_OFF = 0;
            BLUETOOTH_STATE_TURNING_ON = 1;
            BLUETOOTH_STATE_ON = 2;
            BLUETOOTH_STATE_TURNING_OFF = 3;

            BLUETOOTH_ACTION_STATE_CHANGED = "android.bluetooth.intent.action.BLUETOOTH_STATE_CHANGED";
            BLUETOOTH_EXTRA_STATE = "android.bluetooth.intent.BLUETOOTH_STATE";
        }

        @Override
        public void setEnabled(boolean enable) {
            try {
                Method m = null;

                if (enable) {
                    m = mMethods[0];
                } else {
                    m = mMethods[1];
                }
                // Invokes with no arguments; a null method or a reflection failure is caught and
                // only logged, so the caller gets no indication.
                m.invoke(mService);
            } catch (Exception e) {
                // The log tag is the package resource path string.
                Log.e(String.valueOf(context.getPackageResourcePath()),
                        "cannot enable/disable bluetooth", e);
            }
        }

        @Override
        public int getBluetoothState() {

            int ret = BLUETOOTH_STATE_UNKNOWN;
            try {
                Method m = mMethods[2];
                // The result is cast to Integer; a wrong type, a null result or an invocation
                // failure all end in the catch and return BLUETOOTH_STATE_UNKNOWN.
                Integer i = (Integer) m.invoke(mService);

                ret = i.intValue();
            } catch (Exception e) {
                Log.e(String.valueOf(context.getPackageResourcePath()),
                        "cannot getBluetoothState", e);
                ret = BLUETOOTH_STATE_UNKNOWN;
            }

            return ret;
        }
    }

    /**
     * Public-API strategy built on the default BluetoothAdapter.
     */
    class BluetoothControl20 implements BluetoothControl {
        private BluetoothAdapter mAdapter;

        public BluetoothControl20() {

            mAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on devices without Bluetooth; in that case the static
            // constants are left untouched.
            if (mAdapter != null) {

                BLUETOOTH_STATE_UNKNOWN = -1;
                BLUETOOTH_STATE_OFF = BluetoothAdapter.STATE_OFF;
                BLUETOOTH_STATE_TURNING_ON = BluetoothAdapter.STATE_TURNING_ON;
                BLUETOOTH_STATE_ON = BluetoothAdapter.STATE_ON;
                BLUETOOTH_STATE_TURNING_OFF = BluetoothAdapter.STATE_TURNING_OFF;

                BLUETOOTH_ACTION_STATE_CHANGED = BluetoothAdapter.ACTION_STATE_CHANGED;
                BLUETOOTH_EXTRA_STATE = BluetoothAdapter.EXTRA_STATE;
            }
        }

        @Override
        public int getBluetoothState() {
            // force update adapter
            try {
                // Re-fetches the adapter on each query so a previously null adapter can become
                // available later.
                mAdapter = BluetoothAdapter.getDefaultAdapter();
            } catch (Exception e) {
            }

            int ret = -1;
            try {
                // A null adapter throws here, is swallowed, and the method returns -1.
                ret = mAdapter.getState();
            } catch (Exception e) {
            }

            return ret;
        }

        @Override
        public void setEnabled(boolean enable) {
            // Exceptions from enable or disable, including a null adapter, are silently discarded.
            if (enable) {
                try {
                    mAdapter.enable();
                } catch (Exception e) {
                }
            } else {
                try {
                    mAdapter.disable();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Strategy chosen once in the constructor and used by both public methods.
     */
    private BluetoothControl mBluetoothControl;
    

    private Context context;

    public BluetoothSettingHandler(Context ctx) {
        // Must come before the strategy is built, because BluetoothControl16 reads context in its
        // constructor.
        context = ctx;
        try {
            // Any exception from the reflection setup selects the BluetoothAdapter strategy
            // instead.
            mBluetoothControl = new BluetoothControl16();
        } catch (Exception e) {
            mBluetoothControl = new BluetoothControl20();
        }
    }

    public int getBluetoothState() {
        return mBluetoothControl.getBluetoothState();
    }

    public void setEnable(boolean enable) {
        mBluetoothControl.setEnabled(enable);
    }
}
