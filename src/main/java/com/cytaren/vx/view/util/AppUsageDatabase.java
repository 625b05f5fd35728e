package com.cytaren.vx.view.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * Per-package app usage, as model.util.AppUseEntry holds it: when a package was last brought to
 * the front and how many times.
 */
public final class AppUsageDatabase extends SQLiteOpenHelper {

  private static final String TABLE = "app_usage";

  public AppUsageDatabase(Context context) {
    super(context, "app_usage.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE " + TABLE + " (package TEXT PRIMARY KEY, time INTEGER NOT NULL, count INTEGER NOT NULL)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /**
   * Stores the time of this use and counts it.
   */
  public synchronized void recordUsage(String packageName, long timeMillis) {
    final SQLiteDatabase db = getWritableDatabase();
    final SQLiteStatement update = db.compileStatement(
        "UPDATE " + TABLE + " SET time = ?, count = count + 1 WHERE package = ?");
    update.bindLong(1, timeMillis);
    update.bindString(2, packageName);
    if (update.executeUpdateDelete() == 0) {
      final ContentValues values = new ContentValues();
      values.put("package", packageName);
      values.put("time", timeMillis);
      values.put("count", 1);
      db.insert(TABLE, null, values);
    }
    update.close();
  }
}
