/*
 * Keeps APN rows in a SQLite carriers table and the preferred APN as one row _id in shared
 * preferences, read and written through preferapn.
 */
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the phone's telephony provider (authority "telephony"), which the host lacks: the
 * APN table content://telephony/carriers in SQLite, and the preferred APN
 * content://telephony/carriers/preferapn, kept as the _id of one carriers row. Register it with
 * Robolectric.setupContentProvider(TelephonyProvider.class, "telephony").
 */
public class TelephonyProvider extends ContentProvider {
	private static final String PREFER = "preferapn";
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "telephony.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table carriers (_id integer primary key autoincrement, name text,"
						+ " numeric text, mcc text, mnc text, apn text, user text, password text,"
						+ " proxy text, port text, mmsproxy text, mmsport text, mmsc text, type text)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	private boolean isPrefer(Uri uri) {
		return PREFER.equals(uri.getLastPathSegment());
	}

	private long preferredId() {
		return getContext().getSharedPreferences("preferred-apn", Context.MODE_PRIVATE).getLong("apn_id", -1);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		if (isPrefer(uri)) {
			selection = "_id=?";
			selectionArgs = new String[] { String.valueOf(preferredId()) };
		}
		return helper.getReadableDatabase().query("carriers", projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert("carriers", null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	/** On preferapn only an apn_id value counts: it names the preferred row. */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (isPrefer(uri)) {
			if (!values.containsKey("apn_id")) {
				return 0;
			}
			getContext().getSharedPreferences("preferred-apn", Context.MODE_PRIVATE).edit()
					.putLong("apn_id", values.getAsLong("apn_id")).commit();
			return 1;
		}
		return helper.getWritableDatabase().update("carriers", values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete("carriers", selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// Gives null for every URI in this stub, unlike the platform provider, which returns a
		// carrier MIME type.
		return null;
	}
}
