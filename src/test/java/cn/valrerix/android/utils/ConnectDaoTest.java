/*
 * Checks ConnectDao and SwitchUtils against a telephony provider registered under the authority
 * "telephony" before each test. The helpers set the SIM operator code, insert carriers rows, set
 * and read the preferred APN, and list every row. Each test builds a table, runs a ConnectDao or
 * SwitchUtils call, then compares the rows, the preferred _id or the started activity with what it
 * expects.
 */
package cn.valrerix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.android.providers.telephony.TelephonyProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The APN rules that the widget's APN and 2G/3G switches rest on, on the telephony stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDaoTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();

	@Before
	public void phone() {
		Robolectric.setupContentProvider(TelephonyProvider.class, "telephony");
	}

	private void sim(String operator) {
		// Sets the operator code that the TelephonyManager shadow reports, which the tests vary to
		// pick a carrier's rows.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	private long addApn(String numeric, String apn, String type) {
		ContentValues row = new ContentValues();
		row.put("numeric", numeric);
		row.put("apn", apn);
		row.put("type", type);
		// The insert returns the row's URI with its new _id appended, and parseId gives that _id
		// back so prefer and the assertions can use it.
		return ContentUris.parseId(resolver.insert(ConnectDao.APN_LIST_URI, row));
	}

	private void prefer(long id) {
		ContentValues values = new ContentValues();
		values.put(ConnectDao.COLUMN_APN_ID, id);
		// Only the apn_id value matters here: the provider stores it as the preferred row, and the
		// null selection is not used.
		resolver.update(ConnectDao.CURRENT_APN_URI, values, null, null);
	}

	private long preferred() {
		try (Cursor row = resolver.query(ConnectDao.CURRENT_APN_URI, new String[] { "_id" }, null, null, null)) {
			// This expects a preferred row to exist; with none, moveToFirst fails and getLong
			// throws.
			row.moveToFirst();
			return row.getLong(0);
		}
	}

	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		// Sorting by _id keeps the rows in insertion order, so whole lists can be compared with
		// assertEquals.
		try (Cursor all = resolver.query(ConnectDao.APN_LIST_URI, new String[] { "numeric", "apn", "type" }, null, null, "_id")) {
			while (all.moveToNext()) {
				rows.add(all.getString(0) + " " + all.getString(1) + " " + all.getString(2));
			}
		}
		return rows;
	}

	@Test
	public void everyKnownApnNameMapsToItselfAndBackFromItsDisabledForm() {
		for (String name : ConnectDao.APNMatchTools.APN_NAME) {
			assertEquals(name, ConnectDao.APNMatchTools.getAPNName(name));
			// A name with "_opda" appended must map back to the plain name.
			assertEquals(name, ConnectDao.APNMatchTools.getAPNName(name + "_opda"));
		}
	}

	@Test
	public void dataCountsAsOnOnlyWhileAMobileNetworkIsThere() {
		sim("46000");
		addApn("46000", "cmnet", "default");
		assertTrue(new ConnectDao(app).getGprsState().gprsOn);
		// The first check passes with the shadow's default network state; replacing the mobile
		// network info with a disconnected one must turn gprsOn false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
		assertFalse(new ConnectDao(app).getGprsState().gprsOn);
	}

	@Test
	public void openingAnEmptyApnListAddsTheCarriersDefaults() {
		sim("46000");
		new ConnectDao(app).openAPN();
		// The rows are expected in this exact order, all under the SIM's operator code 46000.
		assertEquals(Arrays.asList("46000 cmnet default", "46000 cmwap default", "46000 cmwap mms"), rows());
	}

	@Test
	public void switchingAddsTheDefaultsOnceAndPicksFromThem() {
		// the defaults hold no row for these: they are added once, and nothing is picked
		sim("46005");
		new ConnectDao(app).changeToMyNet();
		assertEquals(6, rows().size());
		sim("46001");
		// A different SIM and a carrier argument that differs from it still leave the count at 6.
		new ConnectDao(app).changeToTheAccess(ConnectDao.CarrierDao.CHINAMOBILE, "cmwap");
		assertEquals(6, rows().size());
		// no 46000 wap row yet: the wap switch picks the one the defaults add
		sim("46000");
		new ConnectDao(app).changeToMyWap();
		// A new ConnectDao reads the preferred APN name back from the provider.
		assertEquals("cmwap", new ConnectDao(app).getCurrentAPNName(ConnectDao.CarrierDao.CHINAMOBILE));
	}

	@Test
	public void closingThenOpeningGivesARowBackAsItWas() {
		sim("46000");
		addApn("46000", "myapn", "default,supl,dun");
		ConnectDao dao = new ConnectDao(app);
		dao.closeAPN();
		dao.openAPN();
		// A comma-separated type must come back whole, with the apn name, after closing and then
		// opening.
		assertEquals(Arrays.asList("46000 myapn default,supl,dun"), rows());
	}

	@Test
	public void withNoSimClosingReachesEveryRowAndNoDefaultsReplaceTheList() {
		sim("");
		addApn("46000", "cmnet", "default");
		ConnectDao dao = new ConnectDao(app);
		dao.closeAPN();
		dao.addMyAPN();
		// The row's operator code differs from the SIM's, yet closing appends "_opda" to both apn
		// and type, and addMyAPN leaves the one row alone.
		assertEquals(Arrays.asList("46000 cmnet_opda default_opda"), rows());
	}

	@Test
	public void twoGThreeGMovesUnicomBetween3gnetAndUninetAndSendsOtherApnsToPhoneSettings() {
		sim("46001");
		long threeG = addApn("46001", "3gnet", "default");
		long twoG = addApn("46001", "uninet", "default");
		prefer(threeG);
		SwitchUtils.Toggle2G3G(app);
		// Starting from 3gnet, the toggle moves the preference to the uninet row, and the next
		// toggle moves it back.
		assertEquals(twoG, preferred());
		SwitchUtils.Toggle2G3G(app);
		assertEquals(threeG, preferred());
		prefer(addApn("46001", "internet", "default"));
		SwitchUtils.Toggle2G3G(app);
		// With a Unicom APN that is neither 3gnet nor uninet preferred, the toggle opens the
		// phone's Settings activity.
		assertEquals(new ComponentName("com.android.phone", "com.android.phone.Settings"),
				shadowOf(app).getNextStartedActivity().getComponent());
	}
}
