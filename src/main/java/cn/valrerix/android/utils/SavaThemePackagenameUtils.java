/*
 * Keeps a list of package name strings in the theme_pname table. Each method opens its own helper
 * and writable database, runs one statement and closes it. isInDB lets a caller check for a name
 * before save inserts it.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SavaThemePackagenameUtils {
	private static DBOpenHelper dbOpenHelper;

	public static void save(Context context, String name) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String sql = "insert into theme_pname (packagename) values(?)";
		// Inserts without checking for an existing row, so saving the same name twice stores it
		// twice.
		db.execSQL(sql, new Object[] { name });
		db.close();
	}

	public static boolean isInDB(Context context, String name) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// count(*) always returns one row, so the result is true when at least one stored name
		// matches exactly.
		String sql = "select count(*) from theme_pname where packagename=?";
		Cursor cursor = db.rawQuery(sql, new String[] { name });
		cursor.moveToFirst();
		boolean result = cursor.getLong(0) > 0;
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * Returns every stored package name. The list is empty when the table is empty.
	 */
	public static ArrayList<String> getPackageNames(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		ArrayList<String> list = new ArrayList<String>();
		String sql = "select packagename from theme_pname";
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}

		cursor.close();
		db.close();
		return list;
	}

}
