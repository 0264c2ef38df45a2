package cn.valrerix.android.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.valrerix.android.switches.R;

/**
 * Reads and rewrites the telephony provider's APN table for the current SIM. Disabling works by
 * appending SUFFIX to the apn and rewriting the type to its disabled form (getDisableAPNType).
 * Enabling maps the apn back to its canonical value through APNMatchTools, or takes SUFFIX out
 * where none matches, and takes SUFFIX out of the type.
 */
public class ConnectDao {

    private static final String MMS = "mms";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_APN = "apn";
    private static final String COLUMN_NUMERIC = "numeric";
    private static final String COLUMN_TYPE = "type";
    public static final String COLUMN_APN_ID = "apn_id";

    /**
     * Most methods read columns by position: 0 is _id, 1 apn, 2 type, 3 numeric. Reordering this
     * array changes what they read. checkAllAccessPoint is the exception, since it looks columns
     * up by name.
     */
    private static final String[] PROJECTION = { COLUMN_ID, COLUMN_APN, COLUMN_TYPE, COLUMN_NUMERIC };

    private static final Uri RESTORE_CARRIERS_URI = Uri.parse("content://telephony/carriers/restore");

    private Context context;
    private ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager;
    private ContentResolver contentResolver;
    private String numeric;
    /**
     * Marker that the disable methods append to the apn. Any row carrying it fails the
     * canonical-name test, so getGprsState and the access checks treat it as off.
     */
    private String SUFFIX = "_opda";
    /**
     * Set once this instance has added the carrier defaults, so a search that still finds no row
     * after them stops instead of adding them again.
     */
    private boolean defaultsAdded;

    public static final Uri CURRENT_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    public static final Uri APN_LIST_URI = Uri.parse("content://telephony/carriers");

    public ConnectDao(Context context) {
        super();
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        contentResolver = context.getContentResolver();
        // The operator code is cut to its first five characters, MCC plus MNC, so "460001" becomes
        // "46000". Shorter or empty codes become null. From here on, numeric is either null or
        // exactly five characters.
        numeric = telephonyManager.getSimOperator();
        if (null != numeric) {
            if (numeric.length() >= 5) {
                numeric = numeric.substring(0, 5);
            } else {
                numeric = null;
            }
        }
    }

    /**
     * Open apn, set the apn name to normal.
     */
    public void openAPN() {
        Cursor cursor = this.contentResolver.query(APN_LIST_URI, PROJECTION, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                int count = cursor.getCount();
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    String idTemp = cursor.getString(0);
                    String apnTemp = cursor.getString(1);
                    String typeTemp = cursor.getString(2);
                    if (null == apnTemp || null == typeTemp) {
                        continue;
                    }
                    // Rows the disable methods marked get back what they had: "cmnet_opda" becomes
                    // "cmnet", "myapn_opda" becomes "myapn" and "default_opda,supl" becomes
                    // "default,supl". Other rows are mapped to canonical form, and left unchanged
                    // when their name or type has no canonical match.
                    boolean disabled = apnTemp.contains(SUFFIX);
                    String nameTemp = APNMatchTools.getAPNName(apnTemp);
                    apnTemp = disabled && "".equals(nameTemp) ? apnTemp.replace(SUFFIX, "") : nameTemp;
                    typeTemp = disabled ? typeTemp.replace(SUFFIX, "") : APNMatchTools.getAPNType(typeTemp);

                    if (!"".equals(apnTemp) && (disabled || !"".equals(typeTemp))) {
                        ContentValues cv = new ContentValues();
                        cv.put(COLUMN_APN, apnTemp);
                        cv.put(COLUMN_TYPE, typeTemp);
                        this.contentResolver.update(APN_LIST_URI, cv, "_id=?", new String[] { idTemp, });
                    }
                }
            } else {
                // An empty list is rebuilt from the carrier defaults, which also deletes the list
                // first. Without a SIM it stays empty.
                addMyAPN();
            }

            if (null != cursor) {
                cursor.close();
            }
        } else {
            // When the query returns no cursor, the list is rebuilt from the carrier defaults as
            // well.
            addMyAPN();
        }

    }

    /**
     * add my APN.
     * <p>
     * Check the current carrier, add the corresponding apn
     */
    public void addMyAPN() {
        // Without a SIM there is no operator code to build the defaults from, so the list stays.
        if (null == numeric) {
            return;
        }
        int carrier = CarrierDao.getNowCarrier(context);
        defaultsAdded = true;
        // The whole APN list is deleted before the defaults are inserted, so every existing access
        // point is lost, including user-added ones.
        this.deleteAPNList();
        switch (carrier) {
        case CarrierDao.CHINAMOBILE:
            addChinaMobile_Access();
            break;
        case CarrierDao.CHINAUNICOM:
            addChinaUnion_Access();
            break;
        case CarrierDao.CHINATELECOMMUNICATIONS:
            addChinaTele_Access();
            break;
        // For an unrecognized carrier, all three sets are inserted. The first two sets take the
        // SIM's own numeric.
        case CarrierDao.OTHERCARRIER:
            addChinaMobile_Access();
            addChinaUnion_Access();
            addChinaTele_Access();
            break;
        }
    }

    /**
     * delete the list of APN.
     */
    public void deleteAPNList() {
        contentResolver.delete(APN_LIST_URI, null, null);
        System.out.println("-------------deleteAPNList");
    }

    /**
     * Disable all access points.
     */
    public void disableAllAPN() {
        System.out.println("------------disableAllAPN");
        Cursor c1 = this.contentResolver.query(APN_LIST_URI, PROJECTION, null, null, null);
        String apnID = null;
        String apnApn = null;
        String apnType = null;
        while (null != c1 && c1.moveToNext()) {
            apnID = c1.getString(0);
            apnApn = c1.getString(1);
            apnType = c1.getString(2);
            apnType = APNMatchTools.getDisableAPNType(apnType);
            ContentValues cv = new ContentValues();
            cv.put(COLUMN_TYPE, apnType);
            // Every call appends SUFFIX again, so disabling twice gives "cmnet_opda_opda".
            // getAPNName still finds "cmnet" by substring when reopening. A type not listed in
            // APN_TYPE keeps its parts, with "_opda" after its "default" or at its end.
            cv.put(COLUMN_APN, apnApn + SUFFIX);
            this.contentResolver.update(APN_LIST_URI, cv, "_id=?", new String[] { apnID, });
        }

        if (null != c1) {
            c1.close();
        }
    }

    /*************************************************
     * Disable all access points.
     * <p>
     * exclude access points whose type contains MMS
     */
    public void disableAllAPNExceptMMS() {
        System.out.println("------------disableAllAPN");
        // The LIKE filter excludes every row whose type contains "mms" anywhere, not only rows
        // typed exactly "mms". Rows with a null type are also left out, because NOT LIKE on NULL
        // is not true in SQL.
        Cursor c1 = this.contentResolver.query(APN_LIST_URI, PROJECTION, "type not like ?",
                new String[] { "%" + MMS + "%", }, null);
        String apnID = null;
        String apnApn = null;
        String apnType = null;
        while (null != c1 && c1.moveToNext()) {
            apnID = c1.getString(0);
            apnApn = c1.getString(1);
            apnType = c1.getString(2);
            apnType = APNMatchTools.getDisableAPNType(apnType);
            ContentValues cv = new ContentValues();
            cv.put(COLUMN_TYPE, apnType);
            cv.put(COLUMN_APN, apnApn + SUFFIX);
            this.contentResolver.update(APN_LIST_URI, cv, "_id=?", new String[] { apnID, });
        }

        if (null != c1) {
            c1.close();
        }
    }

    /**
     * Close all non-MMS access points of the current SIM.
     */
    public void closeAPN() {
        // Unlike the LIKE filter in disableAllAPNExceptMMS, type!=? excludes only rows typed
        // exactly "mms". A combined type such as "default,mms,supl" is still disabled. Without a
        // SIM code the rows of every carrier are closed, as getGprsState reads them all then.
        Cursor valueAPN = null == numeric
                ? this.contentResolver.query(APN_LIST_URI, PROJECTION, "type!=?", new String[] { MMS, }, null)
                : this.contentResolver.query(APN_LIST_URI, PROJECTION, "numeric=? and type!=?", new String[] {
                numeric, MMS, }, null);
        if (null != valueAPN) {
            if (valueAPN.getCount() > 0) {
                String apnID = null;
                String apnApn = null;
                String apnType = null;
                while (valueAPN.moveToNext()) {
                    apnID = valueAPN.getString(0);
                    apnApn = valueAPN.getString(1);
                    apnType = valueAPN.getString(2);
                    apnType = APNMatchTools.getDisableAPNType(apnType);
                    ContentValues cv = new ContentValues();
                    cv.put(COLUMN_TYPE, apnType);
                    cv.put(COLUMN_APN, apnApn + SUFFIX);
                    this.contentResolver.update(APN_LIST_URI, cv, "_id=?", new String[] { apnID, });
                }
            }
            valueAPN.close();
        } else {
            // The fallback to disabling every row runs only when the query returns no cursor. An
            // empty result disables nothing.
            disableAllAPN();
        }
        System.out.println("------------------close APN");
    }

    /**
     * Open MMS
     */
    public void openMMS() {

    }

    /**
     * Change to my net access.
     * <p>
     * if no net apn of the current sim is found, add the default APNs first
     */
    public void changeToMyNet() {
        if (!(null == numeric || numeric.equals(""))) {

            // All rows of this carrier share the apn "#777", so the row is picked by its user
            // column instead of its name.
            if (CarrierDao.CHINATELECOMMUNICATIONS == CarrierDao.getNowCarrier(context)) {
                Cursor allAPN = this.contentResolver.query(APN_LIST_URI, PROJECTION,
                        "numeric=? and user=?", new String[] {
                                numeric, "ctnet@mycdma.cn", }, null);
                if (null != allAPN) {
                    if (allAPN.getCount() > 0) {
                        allAPN.moveToFirst();
                        String _id = allAPN.getString(0);
                        ContentValues values = new ContentValues();
                        // COLUMN_APN_ID carries the chosen row's _id. Writing it to
                        // CURRENT_APN_URI makes that row the preferred APN.
                        values.put(COLUMN_APN_ID, _id);
                        this.contentResolver.update(CURRENT_APN_URI, values, null, null);
                        System.out.println("CHINATELECOMMUNICATIONS------------changeToMyNet");
                    } else if (!defaultsAdded) {
                        addChinaTele_Access();
                        // After inserting the defaults, the method calls itself once more. The
                        // defaults are added only once, so a SIM they hold no row for stops there.
                        this.changeToMyNet();
                    }
                    allAPN.close();
                } else if (!defaultsAdded) {
                    addChinaTele_Access();
                    this.changeToMyNet();
                }

            } else {

                // The first row whose lowercased apn contains "net" becomes preferred. Which of
                // several matches wins depends on the order the provider returns them in.
                Cursor allAPN = this.contentResolver.query(APN_LIST_URI, PROJECTION,
                        "numeric=? and lower(apn) like ?", new String[] {
                                numeric, "%net%", }, null);
                if (null != allAPN) {
                    if (allAPN.getCount() > 0) {
                        allAPN.moveToFirst();
                        String _id = allAPN.getString(0);
                        ContentValues values = new ContentValues();
                        values.put(COLUMN_APN_ID, _id);
                        this.contentResolver.update(CURRENT_APN_URI, values, null, null);
                        System.out.println("Not CHINATELECOMMUNICATIONS------------changeToMyNet");
                    } else if (!defaultsAdded) {
                        this.addMyAPN();
                        this.changeToMyNet();
                    }

                    allAPN.close();
                } else if (!defaultsAdded) {
                    this.addMyAPN();
                    this.changeToMyNet();
                }

            }
        } else {
            Toast.makeText(context, "没有Sim卡", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Change to the wap of the current access.
     */
    public void changeToMyWap() {
        if (!(null == numeric || numeric.equals(""))) {

            if (CarrierDao.CHINATELECOMMUNICATIONS == CarrierDao.getNowCarrier(context)) {
                Cursor allAPN = this.contentResolver.query(APN_LIST_URI, PROJECTION,
                        "numeric=? and user=?", new String[] {
                                numeric, "ctwap@mycdma.cn", }, null);
                if (null != allAPN) {
                    if (allAPN.getCount() > 0) {
                        allAPN.moveToFirst();
                        String _id = allAPN.getString(0);
                        ContentValues values = new ContentValues();
                        values.put(COLUMN_APN_ID, _id);
                        this.contentResolver.update(CURRENT_APN_URI, values, null, null);
                        System.out.println("CHINATELECOMMUNICATIONS------------changeToMyWap");
                    } else if (!defaultsAdded) {
                        addChinaTele_Access();
                        this.changeToMyWap();
                    }
                    allAPN.close();
                } else if (!defaultsAdded) {
                    addChinaTele_Access();
                    this.changeToMyWap();
                }

            } else {

                Cursor allAPN = this.contentResolver.query(APN_LIST_URI, PROJECTION,
                        "numeric=? and lower(apn) like ?", new String[] {
                                numeric, "%wap%", }, null);
                if (null != allAPN) {
                    if (allAPN.getCount() > 0) {
                        allAPN.moveToFirst();
                        String _id = allAPN.getString(0);
                        ContentValues values = new ContentValues();
                        values.put(COLUMN_APN_ID, _id);
                        this.contentResolver.update(CURRENT_APN_URI, values, null, null);
                        System.out.println("Not CHINATELECOMMUNICATIONS------------changeToMyWap");
                    } else if (!defaultsAdded) {
                        this.addMyAPN();
                        this.changeToMyWap();
                    }

                    allAPN.close();
                } else if (!defaultsAdded) {
                    this.addMyAPN();
                    this.changeToMyWap();
                }
            }
        } else {
            Toast.makeText(context, "没有SIM卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Change to the network of a current sim.
     */
    public void changeToTheAccess(int carrierID, String apnName) {
        if (!(null == numeric || numeric.equals(""))) {
            if (CarrierDao.CHINATELECOMMUNICATIONS == carrierID) {
                Cursor allAPN = this.contentResolver.query(APN_LIST_URI, PROJECTION,
                        "numeric=? and user=?", new String[] {
                                numeric, apnName, }, null);
                if (null != allAPN) {
                    if (allAPN.getCount() > 0) {
                        allAPN.moveToFirst();
                        String _id = allAPN.getString(0);
                        ContentValues values = new ContentValues();
                        values.put(COLUMN_APN_ID, _id);
                        this.contentResolver.update(CURRENT_APN_URI, values, null, null);
                    } else if (!defaultsAdded) {
                        addChinaTele_Access();
                        this.changeToTheAccess(carrierID, apnName);
                    }
                    allAPN.close();
                } else if (!defaultsAdded) {
                    addChinaTele_Access();
                    this.changeToTheAccess(carrierID, apnName);
                }

            } else {
                // apnName is used as a substring pattern. Rows whose type contains "mms", and rows
                // with no type, are excluded from the choice.
                Cursor allAPN = this.contentResolver
                        .query(APN_LIST_URI, PROJECTION, "numeric=? and lower(apn) like ?"
                                + " and type not like ? and type not null", new String[] {
                                numeric, "%" + apnName + "%", "%" + MMS + "%", }, null);
                if (null != allAPN) {
                    if (allAPN.getCount() > 0) {
                        allAPN.moveToFirst();
                        String _id = allAPN.getString(0);
                        ContentValues values = new ContentValues();
                        values.put(COLUMN_APN_ID, _id);
                        this.contentResolver.update(CURRENT_APN_URI, values, null, null);
                    } else if (!defaultsAdded) {
                        this.addMyAPN();
                        this.changeToTheAccess(carrierID, apnName);
                    }

                    allAPN.close();
                } else if (!defaultsAdded) {
                    this.addMyAPN();
                    this.changeToTheAccess(carrierID, apnName);
                }
            }
        } else {
            Toast.makeText(context, "没有sim卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Add ChinaMobile access point.
     */
    public void addChinaMobile_Access() {
        // Requires numeric to be a five-character code, which is split so that "46000" gives mcc
        // "460" and mnc "00". A null numeric fails here.
        String mcc = String.copyValueOf(numeric.toCharArray(), 0, 3);
        String mnc = String.copyValueOf(numeric.toCharArray(), 3, 2);

        ContentValues row = new ContentValues();
        ContentValues rowWap = new ContentValues();
        ContentValues rowMes = new ContentValues();

        row.put("name", "中国移动 CMNET");
        row.put(COLUMN_APN, "cmnet");
        row.put(COLUMN_NUMERIC, mcc + mnc);
        row.put("mcc", mcc);
        row.put("mnc", mnc);
        row.put(COLUMN_TYPE, "default");

        row.put(COLUMN_APN_ID, ContentUris.parseId(this.contentResolver.insert(APN_LIST_URI, row)));

        rowWap.put("name", "中国移动 CMWAP");
        rowWap.put(COLUMN_APN, "cmwap");
        rowWap.put("proxy", "10.0.0.172");
        rowWap.put("port", "80");
        rowWap.put("mcc", mcc);
        rowWap.put("mnc", mnc);
        rowWap.put(COLUMN_NUMERIC, mcc + mnc);
        rowWap.put(COLUMN_TYPE, "default");
        this.contentResolver.insert(APN_LIST_URI, rowWap);

        rowMes.put("name", "中国移动 彩信");
        rowMes.put(COLUMN_APN, "cmwap");
        rowMes.put("proxy", "10.0.0.172");
        rowMes.put("port", "80");
        rowMes.put("mmsc", "http://mmsc.monternet.com");
        rowMes.put("mmsproxy", "10.0.0.172");
        rowMes.put("mmsport", "80");
        rowMes.put("mcc", mcc);
        rowMes.put("mnc", mnc);
        rowMes.put(COLUMN_NUMERIC, mcc + mnc);
        rowMes.put(COLUMN_TYPE, MMS);
        this.contentResolver.insert(APN_LIST_URI, rowMes);

        this.contentResolver.update(CURRENT_APN_URI, row, null, null);
    }

    /**
     * Add China Union access point.
     */
    public void addChinaUnion_Access() {
        // Requires numeric to be a five-character code, split as in addChinaMobile_Access. A null
        // numeric fails here.
        String mcc = String.copyValueOf(numeric.toCharArray(), 0, 3);
        String mnc = String.copyValueOf(numeric.toCharArray(), 3, 2);

        ContentValues row_union_Net = new ContentValues();
        ContentValues row_union_Wap = new ContentValues();
        ContentValues row_union_Mes = new ContentValues();

        ContentValues row_3G_Net = new ContentValues();
        ContentValues row_3G_Wap = new ContentValues();
        ContentValues row_3G_Mes = new ContentValues();

        row_union_Net.put("name", "中国联\ufffd?uninet");
        row_union_Net.put(COLUMN_APN, "uninet");
        row_union_Net.put("mcc", mcc);
        row_union_Net.put("mnc", mnc);
        row_union_Net.put(COLUMN_NUMERIC, mcc + mnc);
        row_union_Net.put(COLUMN_TYPE, "default");

        row_union_Wap.put("name", "中国联\ufffd?uniwap");
        row_union_Wap.put(COLUMN_APN, "uniwap");
        row_union_Wap.put("proxy", "10.0.0.172");
        row_union_Wap.put("port", "9201");
        row_union_Wap.put("mcc", mcc);
        row_union_Wap.put("mnc", mnc);
        row_union_Wap.put(COLUMN_NUMERIC, mcc + mnc);
        row_union_Wap.put(COLUMN_TYPE, "default");

        row_union_Mes.put("name", "中国联\ufffd?彩信");
        row_union_Mes.put(COLUMN_APN, "uniwap");
        row_union_Mes.put("proxy", "10.0.0.172");
        row_union_Mes.put("port", "80");
        row_union_Mes.put("mmsc", "http://mmsc.myuni.com.cn");
        row_union_Mes.put("mmsproxy", "10.0.0.172");
        row_union_Mes.put("mmsport", "80");
        row_union_Mes.put("mcc", mcc);
        row_union_Mes.put("mnc", mnc);
        row_union_Mes.put(COLUMN_NUMERIC, mcc + mnc);
        row_union_Mes.put(COLUMN_TYPE, MMS);

        row_3G_Net.put("name", "中国联\ufffd?3G");
        row_3G_Net.put(COLUMN_APN, "3gnet");
        row_3G_Net.put("mcc", mcc);
        row_3G_Net.put("mnc", mnc);
        row_3G_Net.put(COLUMN_NUMERIC, mcc + mnc);
        row_3G_Net.put(COLUMN_TYPE, "default");

        row_3G_Wap.put("name", "中国联\ufffd?3Gwap");
        row_3G_Wap.put(COLUMN_APN, "3gwap");
        row_3G_Wap.put("proxy", "10.0.0.172");
        row_3G_Wap.put("port", "9201");
        row_3G_Wap.put("mcc", mcc);
        row_3G_Wap.put("mnc", mnc);
        row_3G_Wap.put(COLUMN_NUMERIC, mcc + mnc);
        row_3G_Wap.put(COLUMN_TYPE, "default");

        row_3G_Mes.put("name", "中国联\ufffd?3G彩信");
        row_3G_Mes.put(COLUMN_APN, "3gwap");
        row_3G_Mes.put("proxy", "10.0.0.172");
        row_3G_Mes.put("port", "80");
        row_3G_Mes.put("mmsc", "http://mmsc.myuni.com.cn");
        row_3G_Mes.put("mmsproxy", "10.0.0.172");
        row_3G_Mes.put("mmsport", "80");
        row_3G_Mes.put("mcc", mcc);
        row_3G_Mes.put("mnc", mnc);
        row_3G_Mes.put(COLUMN_NUMERIC, mcc + mnc);
        row_3G_Mes.put(COLUMN_TYPE, MMS);

        row_3G_Net.put(COLUMN_APN_ID, ContentUris.parseId(this.contentResolver.insert(APN_LIST_URI, row_3G_Net)));
        this.contentResolver.insert(APN_LIST_URI, row_3G_Wap);
        this.contentResolver.insert(APN_LIST_URI, row_3G_Mes);
        this.contentResolver.insert(APN_LIST_URI, row_union_Net);
        this.contentResolver.insert(APN_LIST_URI, row_union_Wap);
        this.contentResolver.insert(APN_LIST_URI, row_union_Mes);

        // This runs only after all six inserts, passing the 3G net row's values, with its _id as
        // COLUMN_APN_ID, to the preferred-APN URI.
        this.contentResolver.update(CURRENT_APN_URI, row_3G_Net, null, null);
    }

    /**
     * Add China Tele access point.
     */
    public void addChinaTele_Access() {
        // These rows carry fixed numeric codes rather than the SIM's, so this method does not
        // depend on numeric being set.
        defaultsAdded = true;
        ContentValues rowNet_Tele_CTNet = new ContentValues();
        ContentValues rowWap_Tele_CTWap = new ContentValues();

        ContentValues rowWap_TeleDynamic = new ContentValues();
        ContentValues rowNet_TeleDynamic = new ContentValues();

        ContentValues rowNet_APTNet = new ContentValues();
        ContentValues rowWap_APTWap = new ContentValues();

        rowNet_Tele_CTNet.put("name", "中国电信互联网设置CTNET");
        rowNet_Tele_CTNet.put(COLUMN_NUMERIC, "46003");
        rowNet_Tele_CTNet.put("mcc", "460");
        rowNet_Tele_CTNet.put("mnc", "03");
        rowNet_Tele_CTNet.put(COLUMN_APN, "#777");
        rowNet_Tele_CTNet.put("user", "ctnet@mycdma.cn");
        rowNet_Tele_CTNet.put("password", "vnet.mobi");
        rowNet_Tele_CTNet.put(COLUMN_TYPE, "default,dun");

        rowWap_Tele_CTWap.put("name", "中国电信WAP设置CTWAP");
        rowWap_Tele_CTWap.put(COLUMN_NUMERIC, "46003");
        rowWap_Tele_CTWap.put(COLUMN_APN, "#777");
        rowWap_Tele_CTWap.put("mcc", "460");
        rowWap_Tele_CTWap.put("mnc", "03");
        rowWap_Tele_CTWap.put("user", "ctwap@mycdma.cn");
        rowWap_Tele_CTWap.put("password", "vnet.mobi");
        rowWap_Tele_CTWap.put("proxy", "10.0.0.200");
        rowWap_Tele_CTWap.put("port", "80");
        rowWap_Tele_CTWap.put("mmsproxy", "10.0.0.200");
        rowWap_Tele_CTWap.put("mmsport", "80");
        rowWap_Tele_CTWap.put("mmsc", "http://mmsc.vnet.mobi");
        rowWap_Tele_CTWap.put(COLUMN_TYPE, "default,mms,supl");

        rowWap_TeleDynamic.put("name", "中国电信WAP设置CTWAP");
        rowWap_TeleDynamic.put(COLUMN_NUMERIC, "46012");
        rowWap_TeleDynamic.put("mcc", "460");
        rowWap_TeleDynamic.put("mnc", "12");
        rowWap_TeleDynamic.put(COLUMN_APN, "#777");
        rowWap_TeleDynamic.put("user", "ctwap@mycdma.cn");
        rowWap_TeleDynamic.put("password", "vnet.mobi");
        rowWap_TeleDynamic.put("proxy", "10.0.0.200");
        rowWap_TeleDynamic.put("port", "80");
        rowWap_TeleDynamic.put("mmsproxy", "10.0.0.200");
        rowWap_TeleDynamic.put("mmsport", "80");
        rowWap_TeleDynamic.put("mmsc", "http://mmsc.vnet.mobi");
        rowWap_TeleDynamic.put(COLUMN_TYPE, "default,mms,supl");

        rowNet_TeleDynamic.put("name", "中国电信互联网设置CTNET");
        rowNet_TeleDynamic.put(COLUMN_NUMERIC, "46012");
        rowNet_TeleDynamic.put("mcc", "460");
        rowNet_TeleDynamic.put("mnc", "12");
        rowNet_TeleDynamic.put(COLUMN_APN, "#777");
        rowNet_TeleDynamic.put("user", "ctnet@mycdma.cn");
        rowNet_TeleDynamic.put("password", "vnet.mobi");
        rowNet_TeleDynamic.put(COLUMN_TYPE, "default,dun");

        rowNet_APTNet.put("name", "APTNET");
        rowNet_APTNet.put(COLUMN_NUMERIC, "46605");
        rowNet_APTNet.put("mcc", "466");
        rowNet_APTNet.put("mnc", "05");
        rowNet_APTNet.put(COLUMN_APN, "APTNET");
        rowNet_APTNet.put("user", "aptwap@nsip.qma.com.tw");
        rowNet_APTNet.put("password", "aptwap");
        rowNet_APTNet.put(COLUMN_TYPE, "default");

        rowWap_APTWap.put("name", "APTWAP");
        rowWap_APTWap.put(COLUMN_NUMERIC, "46605");
        rowWap_APTWap.put("mcc", "466");
        rowWap_APTWap.put("mnc", "05");
        rowWap_APTWap.put(COLUMN_APN, "APTWAP");
        rowWap_APTWap.put("user", "aptwap@nsip.qma.com.tw");
        rowWap_APTWap.put("password", "aptwap");
        rowWap_APTWap.put("proxy", "210.200.66.196");
        rowWap_APTWap.put("port", "80");
        rowWap_APTWap.put("mmsc", "http://mmsc.vnet.mobi");
        rowWap_APTWap.put(COLUMN_TYPE, "default");

        rowNet_Tele_CTNet.put(COLUMN_APN_ID, ContentUris.parseId(this.contentResolver.insert(APN_LIST_URI, rowNet_Tele_CTNet)));
        this.contentResolver.insert(APN_LIST_URI, rowWap_Tele_CTWap);

        this.contentResolver.insert(APN_LIST_URI, rowWap_TeleDynamic);
        this.contentResolver.insert(APN_LIST_URI, rowNet_TeleDynamic);

        this.contentResolver.insert(APN_LIST_URI, rowNet_APTNet);
        this.contentResolver.insert(APN_LIST_URI, rowWap_APTWap);

        // This runs only after all six inserts, passing the first net row's values, with its _id
        // as COLUMN_APN_ID, to the preferred-APN URI.
        this.contentResolver.update(CURRENT_APN_URI, rowNet_Tele_CTNet, null, null);
    }

    /**
     * 判断GPRS网络是否可用
     * 
     * @return true 如果GRPS可用
     */
    public boolean isGPRSConnectable() {
        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return gprsInfo.isAvailable();
    }

    public boolean isWIFIConnected() {
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    public NetworkInfo.State getGPRSState() {
        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return gprsInfo.getState();
    }

    public NetworkInfo.State getWIFIState() {
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return wifiInfo.getState();
    }

    /**
     * 判断是否是移动网络
     * 
     * @return 是返回true
     */
    public boolean isNowMobileType() {
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Returns true when Wi-Fi info exists, Wi-Fi is not connected and the mobile network is.
        // Returns false when no Wi-Fi info exists.
        return null != wifiInfo && !wifiInfo.isConnected() && null != mobileInfo && mobileInfo.isConnected() ? true : false;
    }

    /**
     * check if this network access is valueable.
     * <p>
     * because of the some access are not valueable.<br />
     * 因为一些接入不是有价值的
     * 
     * @return true if this network access is configured normally, else false
     */
    public boolean haveValueableAccess() {
        // query current access
        boolean bTemp = false;
        Cursor contCursor = this.contentResolver.query(CURRENT_APN_URI, PROJECTION, null, null,
                null);

        if (contCursor != null) {
            if (contCursor.getCount() > 0) {
                String apn = null;
                String type = null;
                String tempApn;
                String tempType;
                // 检查当前的ap是否是网络或者是wap的
                // if it has some net access or wap access, then it is gprs
                // access already
                while (contCursor.moveToNext()) {
                    apn = contCursor.getString(1);
                    type = contCursor.getString(2);
                    if (null == apn || null == type) {
                        continue;
                    }
                    tempApn = APNMatchTools.getAPNName(apn);
                    tempType = APNMatchTools.getAPNType(type);
                    if (tempApn.equals(apn) && tempType.equals(type)) {
                        contCursor.close();
                        return true;
                    }
                }
            } else {
                // no current access point, check the whole list
                bTemp = checkAllAccessPoint();
            }

            if (null != contCursor) {
                contCursor.close();
            }

            return bTemp;
        } else {
            bTemp = checkAllAccessPoint();
        }
        return bTemp;
    }

    /**
     * check if there is a valueable network access point of the current mobile.
     * <p>
     * 这里很严格啊，就算前面加了一两个字符也不算
     * 
     * @return true if there is a valueable network access point
     */
    public boolean checkAllAccessPoint() {
        Cursor queryApnList = null;
        // Without a SIM code, the search covers every carrier's rows. type!=? leaves out only rows
        // typed exactly "mms".
        if (null != numeric) {
            queryApnList = this.contentResolver.query(APN_LIST_URI, PROJECTION,
                    "numeric=? and type!=?", new String[] {
                            numeric, MMS, }, null);
        } else {
            queryApnList = this.contentResolver.query(APN_LIST_URI, PROJECTION, "type!=?",
                    new String[] { MMS, }, null);
        }
        String apn = null;
        String type = null;
        String tempApn;
        String tempType;
        if (null != queryApnList) {
            while (queryApnList.moveToNext()) {
                apn = queryApnList.getString(queryApnList.getColumnIndex(COLUMN_APN));
                type = queryApnList.getString(queryApnList.getColumnIndex(COLUMN_TYPE));
                if (null == apn || null == type) {
                    continue;
                }
                tempApn = APNMatchTools.getAPNName(apn);
                tempType = APNMatchTools.getAPNType(type);
                if (tempApn.equals(apn) && tempType.equals(type)) {
                    if (null != queryApnList) {
                        queryApnList.close();
                    }
                    return true;
                }
            }

            if (null != queryApnList) {
                queryApnList.close();
            }

        }
        return false;
    }

    /**
     * Restore all access point to default access point
     */
    public void restoreAPN() {
        // A delete on the restore URI asks the telephony provider to put back its default APN
        // list. No selection is passed.
        contentResolver.delete(RESTORE_CARRIERS_URI, null, null);
        System.out.println("------------------restore APN");
    }

    /**
     * Delete unused access point.
     * <p>
     * Delete the apn that not belong to current ISP access point. eg. Suppose
     * the current access point is ChinaMobile, if you have two access name of
     * ChinaUnion and one CTNet, then you have to delete them.
     */
    public void deleteUnusedApn() {
        if (!(null == numeric || numeric.equals(""))) {
            // Only rows whose numeric differs from the SIM's are removed, and nothing is deleted
            // without a SIM. Rows with a null numeric survive, because != against NULL is not true
            // in SQL.
            contentResolver.delete(APN_LIST_URI, "numeric!=?", new String[] { numeric });
            System.out.println("deleteUnusedApn------------numeric = " + numeric);
        }
    }

    /**
     * Result of getGprsState. apnName is "" when no current APN is found, and state holds the
     * formatted text for display.
     */
    public class GPRSState {
        public String apnName;
        public String state;
        public boolean gprsOn = false;
        public boolean mmsOn = false;
        public boolean enable = true;
    };

    public GPRSState getGprsState() {
        boolean isGprsOpen = isGPRSConnectable();
        GPRSState gprsState = new GPRSState();
        // 检查当前的ap是否是网络或者是wap的
        // if it has some net access or wap access, then it is gprs
        // access already
        int idNow = CarrierDao.getNowCarrier(context);
        Cursor queryApnList = null;
        if (null != numeric) {
            queryApnList = this.contentResolver.query(APN_LIST_URI, PROJECTION, "numeric=?",
                    new String[] { numeric }, null);
        } else {
            queryApnList = this.contentResolver.query(APN_LIST_URI, PROJECTION, null, null, null);
        }
        String apn = null;
        String type = null;
        String tempApn;
        String tempType;
        if (null != queryApnList) {
            while (queryApnList.moveToNext()) {
                apn = queryApnList.getString(1);
                type = queryApnList.getString(2);

                // This test runs before the null check. isMms returns false on null, so a null
                // type falls through and is skipped below. MMS rows never set gprsOn.
                if (isMms(type)) {
                    gprsState.mmsOn = true;
                    continue;
                }

                if (null == apn || null == type) {
                    continue;
                }
                tempApn = APNMatchTools.getAPNName(apn);
                tempType = APNMatchTools.getAPNType(type);
                // A row counts as on only when its apn and type already equal their canonical
                // lowercase forms. "cmnet" with "default" qualifies. "cmnet_opda" maps to "cmnet",
                // which differs from the raw value, so a row carrying the suffix never counts, and
                // neither does an upper-case name.
                if (tempApn.equals(apn) && tempType.equals(type)) {
                    gprsState.gprsOn = true;
                }
            }
            if (null != queryApnList) {
                queryApnList.close();
            }
        }

        // A configured APN is not enough on its own: gprsOn stays true only if the mobile network
        // is also available.
        if (!isGprsOpen) {
            gprsState.gprsOn = false;
        }
        gprsState.apnName = getCurrentAPNName(idNow);
        String text_On = context.getString(R.string.opda_global_already_open);
        String text_Off = context.getString(R.string.opda_global_already_close);
        gprsState.state = context.getString(
                R.string.ButtonList_Activitity_GPRS_state_info,
                gprsState.apnName,
                (gprsState.gprsOn) ? text_On : text_Off
                        );

        return gprsState;
    }

    /**
     * Whether the APN type for MMS,
     * 
     * @param type The APN type.
     * @return true if type is MMS, otherwiese false
     */
    private static boolean isMms(String type) {
        // The whole lowercased type must match, with at most one token before "mms" and any number
        // after it. "mms" and "default,mms,supl" match. "default,supl,mms" and "mms_opda" do not,
        // so a disabled MMS row is not reported as MMS.
        return null == type ? false : type.toLowerCase().matches("(\\w+,)?" + MMS + "(,\\w+)*");
    }

    /**
     * Query current access point name.
     * 
     * @param carrier the carrier of the SIM card
     * @return the current access point name, or an empty string
     */
    public String getCurrentAPNName(int carrier) {
        String temp = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor contCursor = contentResolver.query(CURRENT_APN_URI, PROJECTION, null, null, null);
        if (contCursor != null) {
            if (contCursor.getCount() > 0) {
                if (contCursor.moveToFirst()) {
                    String apnName;
                    if (CarrierDao.CHINATELECOMMUNICATIONS == carrier) {
                        apnName = contCursor.getString(1);
                        String typeName = contCursor.getString(2);
                        // Every row of this carrier uses "#777" as its apn, so the type tells them
                        // apart. A type containing "mms", such as "default,mms,supl", reports
                        // "ctwap". Anything else, such as "default,dun", reports "ctnet".
                        if (apnName.equals("#777")) {
                            apnName = (typeName.contains(MMS)) ? "ctwap" : "ctnet";
                        }
                    } else {
                        // Other carriers' names are reported in canonical form, or as "" when no
                        // name is recognized.
                        apnName = APNMatchTools.getAPNName(contCursor.getString(1));
                    }

                    temp = apnName;
                }

            }
            if (null != contCursor) {
                contCursor.close();
            }
        }
        return temp;
    }

    /**
     * Apn name and type match tools.
     */
    public static final class APNMatchTools {
        /**
         * Matching is by substring, so a disabled type such as "default_opda" still maps back to
         * "default".
         */
        public static final String[] APN_TYPE = { "default,dum,mms",
                "default,mms,supl",
                "default,dun",
                "default,supl", "default",
                "mmc", "httpproxy",
                "mms", "wap", "internet" };
        /**
         * GPRS connect is behavior default.
         */
        public static final String[] APN_NAME = { "cmnet",
                "cmwap", "uninet",
                "uniwap", "3gnet", "3gwap", "ctnet", "ctwap", "#777",
                "aptnet", "aptwap", "wap" };

        /**
         * Match the given name to a known APN name or type prefix.
         */
        public static String matchAPN(String currentName) {
            String connectApn = "";
            if ("".equals(currentName) || null == currentName) {
                return connectApn;
            }
            currentName = currentName.toLowerCase();

            // Names are checked in order, lowercased, by prefix. "default,supl" is tested before
            // "default" so the longer prefix wins. Null or empty input returns "".
            if (currentName.startsWith(APNNet.CMNET)) {
                connectApn = APNNet.CMNET;
            } else if (currentName.startsWith(APNNet.CMWAP)) {
                connectApn = APNNet.CMWAP;
            } else if (currentName.startsWith(APNNet.GNET_3)) {
                connectApn = APNNet.GNET_3;
            } else if (currentName.startsWith(APNNet.GWAP_3)) {
                connectApn = APNNet.GWAP_3;
            } else if (currentName.startsWith(APNNet.UNINET)) {
                connectApn = APNNet.UNINET;
            } else if (currentName.startsWith(APNNet.UNIWAP)) {
                connectApn = APNNet.UNIWAP;
            } else if (currentName.startsWith("default,supl")) {
                connectApn = "default,supl";
            } else if (currentName.startsWith("default")) {
                connectApn = "default";
            }

            return connectApn;
        }

        /**
         * get disable APN type by the type string.
         * 
         * @param apnType the type of the access, default, mms, etc. Type
         *            string.
         * @return disable APN type
         */
        public static final String getDisableAPNType(String apnType) {
            if (apnType == null)
                return "";
            apnType = apnType.toLowerCase();

            // "default" becomes "default_opda", so "default,mms,supl" gives "default_opda,mms,supl";
            // a type without "default" gets "_opda" at its end. Every part is kept, so that openAPN
            // can give the type back whole.
            return apnType.contains("default") ? apnType.replaceFirst("default", "default_opda") : apnType + "_opda";
        }

        /**
         * get APN type by the type string.
         * 
         * @param apnType the type of the access, default, mms, etc.
         * @return APN type
         */
        public static final String getAPNType(String apnType) {
            if (apnType == null)
                return "";
            apnType = apnType.toLowerCase();

            String[] strArray = null;
            boolean isRight = false;

            // Each entry is split on non-word characters and matches when every part occurs in
            // apnType as a substring; the first match is returned. For example, "default_opda"
            // fails entries 0 to 3 on their second part and matches "default" at index 4. Entry order decides the result, so longer lists
            // must stay ahead of their shorter prefixes.
            for (int i = 0; i < APN_TYPE.length; i++) {
                strArray = APN_TYPE[i].split("\\W");
                int j = 0;
                do {
                    if (apnType.indexOf(strArray[j]) >= 0) {
                        isRight = true;
                    } else {
                        isRight = false;
                    }
                    j++;
                } while (isRight && j < strArray.length);

                if (isRight) {
                    return APN_TYPE[i];
                }

            }
            return "";

        }

        /**
         * get APN name by the APN name string.
         * 
         * @param apnName APN name string
         * @return the matched APN name, or an empty string
         */
        public static final String getAPNName(String apnName) {
            if (apnName == null)
                return "";
            apnName = apnName.toLowerCase();

            // The first APN_NAME entry found anywhere in the lowercased string is returned, so
            // entry order decides the result. For example, "cmnet_opda" yields "cmnet".
            for (int i = 0; i < APN_NAME.length; i++) {
                if (apnName.indexOf(APN_NAME[i]) >= 0) {
                    return APN_NAME[i];
                }
            }
            return "";

        }

        /**
         * Network name definition.
         */
        public static class APNNet {
            public static String CMWAP = "cmwap";
            public static String CMNET = "cmnet";
            public static String GWAP_3 = "3gwap";
            public static String GNET_3 = "3gnet";
            public static String UNIWAP = "uniwap";
            public static String UNINET = "uninet";

        }
    }

    /**
     * The carrier of SIM card.
     */
    public static class CarrierDao {
        /**
         * China mobile.
         */
        public static final int CHINAMOBILE = 0;
        /**
         * China unicom.
         */
        public static final int CHINAUNICOM = 1;
        /**
         * China telecommunication.
         */
        public static final int CHINATELECOMMUNICATIONS = 2;
        /**
         * Other carrier.
         */
        public static final int OTHERCARRIER = 3;

        /**
         * Query the carrier of SIM card now this mobile using.
         * 
         * @param context
         * @return CHINAMOBILE, CHINAUNICOM, CHINATELECOMMUNICATIONS,
         *         OTHERCARRIER
         */
        public static int getNowCarrier(Context context) {

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = tm.getSimOperator();
            String mnc = "";
            // An empty operator code counts as OTHERCARRIER. Otherwise characters 3 and 4 are the
            // MNC, so "46003" gives "03" and returns CHINATELECOMMUNICATIONS. The MCC is not checked.
            if (!"".equals(simOperator))
                mnc = String.copyValueOf(simOperator.toCharArray(), 3, 2);
            else
                return OTHERCARRIER;
            // 中国移动 00,02,07
            // 中国联通 01
            // 中国电信 03,12,05
            if ("00".equals(mnc) || "02".equals(mnc) || "07".equals(mnc))
                return CHINAMOBILE;
            else if ("01".equals(mnc)) {
                return CHINAUNICOM;
            } else if ("03".equals(mnc) || "12".equals(mnc)
                    || "05".equals(mnc))
                return CHINATELECOMMUNICATIONS;
            else
                return OTHERCARRIER;

        }
    }
}
