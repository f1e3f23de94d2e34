/*
 * Routes callbacks from many unrelated Android, Room, billing, WebView and ad components through
 * one adapter class whose single field, target, holds whatever object the current use needs. Each
 * interface method casts target to the type it expects and forwards to it, so an instance only
 * works for the methods that match the object it was built with. Two static methods create the
 * work database schema and then check a live database against the same schema. The billing methods
 * read and change coin counts through the main activity, while the web message handler parses JSON
 * commands and starts or finishes ad sessions by id.
 */
package app.adapter;

import view.ContentBuilder;
import view.ContentPayload;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;

import app.billing.ActionRunnable;
import app.billing.PurchaseListener;
import billingclient.BillingResponse;
import billingclient.PlayBillingClient;
import billingapi.ProductEntry;
import callbacks.HelpListener;
import compat.ContentInfoApi;
import connection.ConnectionManager;
import connection.StatusCallback;
import dismiss.DismissListener;
import events.AdEvent;
import app.fonts.ProviderQuery;
import app.help.TutorialFragment;
import snackbar.BaseTransientBottomBarInternals;
import json.Digests;
import json.JsonConfig;
import json.JsonWritable;
import app.ui2.PurchaseToastTask;
import prefs.AdPrefs;
import reflect.ObjectConstructor;
import ads.config.GameStorage;
import tasks.ValueRunnable;
import webbridge.ReplyProxy;
import webbridge.ReplyProxyFactory;
import webmessage.MessagePayload;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.api.Status;
import logging.AdsLog;
import com.google.android.gms.internal.ads.SessionErrorListener;
import com.google.android.gms.internal.ads.L3_2;
import com.google.android.gms.internal.ads.M3_2;
import com.google.android.gms.internal.ads.AdOpener;
import com.google.android.gms.internal.ads.JavaScriptSession;
import com.google.android.gms.internal.ads.AdEventReceiver;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.AdFailureEvent;
import com.google.android.gms.internal.ads.JavaScriptSessionService;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.AdEventWrapper;
import com.google.android.gms.internal.ads.JavaScriptSessionListener;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.q0_2;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is meaningful only for the interfaces whose expected target type matches what
 * it holds. Calling any other method casts target to the wrong type and throws ClassCastException.
 * onStatusResult and onStatusUpdate expect target to be another CallbackAdapter, whose own target
 * must be a ConnectionManager.
 */
public final class CallbackAdapter implements SessionErrorListener, WebMessageListenerBoundaryInterface, L3_2, JsonWritable, FutureCallback, ProviderQuery, PurchaseListener, ContentBuilder, ObjectConstructor, ActivityResultCallback, OnApplyWindowInsetsListener, StatusCallback, DismissListener {
    /**
     * Set once by a constructor and read by every instance method. The ClipData constructor makes
     * it a ContentInfo.Builder, and the no-argument one leaves it null; queryProvider and close
     * are the methods that check for null.
     */
    public Object target;

    /**
     * Stores the object without checking its type, so a mismatch only shows up as a
     * ClassCastException on the first method that casts it.
     */
    public CallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Runs the DDL statements in a fixed order, and each CREATE uses IF NOT EXISTS, so running it
     * again on a database that already has the tables changes nothing. The tables, columns,
     * nullability, keys and index names written here must match validateWorkDatabaseSchema
     * exactly, or validation fails on the next check.
     */
    public static void createWorkDatabaseSchema(SupportSQLiteDatabase database) {
        // Dependency is created before WorkSpec, the table it references; SQLite accepts a foreign
        // key to a table that does not exist yet and only enforces it when rows change. The
        // composite primary key lets a spec have many prerequisites but rejects the same pair
        // twice, and CASCADE removes or rewrites rows when the referenced WorkSpec id is deleted
        // or changed.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` " +
                "(`work_spec_id` TEXT NOT NULL, " +
                "`prerequisite_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`work_spec_id`, `prerequisite_id`), " +
                "FOREIGN KEY(`work_spec_id`) " +
                "REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , " +
                "FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) " +
                "ON UPDATE CASCADE ON DELETE CASCADE )");
        // One index per foreign key column, so rows can be found by either side of the pair; the
        // validator expects both index names exactly as written.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` " +
                "ON `Dependency` (`work_spec_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` " +
                "ON `Dependency` (`prerequisite_id`)");
        // 25 columns, of which only input_merger_class_name, required_network_type and
        // content_uri_triggers may be null; the validator's expected column map mirrors each of
        // these NOT NULL choices.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` " +
                "(`id` TEXT NOT NULL, " +
                "`state` INTEGER NOT NULL, " +
                "`worker_class_name` TEXT NOT NULL, " +
                "`input_merger_class_name` TEXT, " +
                "`input` BLOB NOT NULL, " +
                "`output` BLOB NOT NULL, " +
                "`initial_delay` INTEGER NOT NULL, " +
                "`interval_duration` INTEGER NOT NULL, " +
                "`flex_duration` INTEGER NOT NULL, " +
                "`run_attempt_count` INTEGER NOT NULL, " +
                "`backoff_policy` INTEGER NOT NULL, " +
                "`backoff_delay_duration` INTEGER NOT NULL, " +
                "`period_start_time` INTEGER NOT NULL, " +
                "`minimum_retention_duration` INTEGER NOT NULL, " +
                "`schedule_requested_at` INTEGER NOT NULL, " +
                "`run_in_foreground` INTEGER NOT NULL, " +
                "`out_of_quota_policy` INTEGER NOT NULL, " +
                "`required_network_type` INTEGER, " +
                "`requires_charging` INTEGER NOT NULL, " +
                "`requires_device_idle` INTEGER NOT NULL, " +
                "`requires_battery_not_low` INTEGER NOT NULL, " +
                "`requires_storage_not_low` INTEGER NOT NULL, " +
                "`trigger_content_update_delay` INTEGER NOT NULL, " +
                "`trigger_max_content_delay` INTEGER NOT NULL, " +
                "`content_uri_triggers` BLOB, " +
                "PRIMARY KEY(`id`))");
        // The two non-unique WorkSpec indexes; the validator checks both by name and column.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` " +
                "ON `WorkSpec` (`schedule_requested_at`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` " +
                "ON `WorkSpec` (`period_start_time`)");
        // The key (tag, work_spec_id) lets one tag cover many specs and one spec carry many tags,
        // while each pair is stored once.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` " +
                "(`tag` TEXT NOT NULL, " +
                "`work_spec_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`tag`, `work_spec_id`), "
                + "FOREIGN KEY(`work_spec_id`) " +
                "REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` " +
                "ON `WorkTag` (`work_spec_id`)");
        // The primary key is work_spec_id alone, so each spec has at most one row here; no extra
        // index is created, and the validator expects an empty index set.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` " +
                "(`work_spec_id` TEXT NOT NULL, " +
                "`system_id` INTEGER NOT NULL, " +
                "PRIMARY KEY(`work_spec_id`), " +
                "FOREIGN KEY(`work_spec_id`) " +
                "REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same shape as WorkTag: the (name, work_spec_id) pair is unique, and the index on
        // work_spec_id is checked by name.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` " +
                "(`name` TEXT NOT NULL, " +
                "`work_spec_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`name`, `work_spec_id`), " +
                "FOREIGN KEY(`work_spec_id`) " +
                "REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` " +
                "ON `WorkName` (`work_spec_id`)");
        // One progress row per spec, removed with its spec through CASCADE.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` " +
                "TEXT NOT NULL, " +
                "`progress` BLOB NOT NULL, " +
                "PRIMARY KEY(`work_spec_id`), " +
                "FOREIGN KEY(`work_spec_id`) " +
                "REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A key–value table with a nullable long_value and no foreign keys or indexes.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, " +
                "`long_value` INTEGER, " +
                "PRIMARY KEY(`key`))");
        // This table is written here but not compared by validateWorkDatabaseSchema.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER " +
                "PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id overwrites the existing row, so repeated runs leave
        // one row with that id rather than failing on the primary key.
        database.execSQL("INSERT OR REPLACE INTO room_master_table " +
                "(id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Builds the expected TableInfo for each of the seven tables in creation order, reads the live
     * one with TableInfo.read, and compares them with equals. It returns a failing result at the
     * first mismatch, so later tables go unchecked, and it returns success with a null message
     * only when all seven match.
     */
    public static ValidationResult validateWorkDatabaseSchema(SupportSQLiteDatabase database) {
        HashMap dependencyColumns = new HashMap(2);
        // The fourth argument is the column's 1-based position in the primary key, or 0 for
        // non-key columns: work_spec_id is 1 and prerequisite_id is 2, matching PRIMARY
        // KEY(`work_spec_id`, `prerequisite_id`).
        dependencyColumns.put("work_spec_id", new TableInfo.Column("work_spec_id",
                "TEXT", true, 1, null, 1));
        dependencyColumns.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
        HashSet dependencyForeignKeys = new HashSet(2);
        // Both foreign keys point at WorkSpec.id with CASCADE on delete and update, as the CREATE
        // statement declares.
        dependencyForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        // The second argument marks the index as non-unique; the names must equal those in the
        // CREATE INDEX statements.
        dependencyIndices.add(new TableInfo.Index("index_Dependency_work_spec_id", false,
                Arrays.asList("work_spec_id")));
        dependencyIndices.add(new TableInfo.Index("index_Dependency_prerequisite_id", false,
                Arrays.asList("prerequisite_id")));
        TableInfo dependencyInfo = new TableInfo("Dependency",
                dependencyColumns, dependencyForeignKeys, dependencyIndices);
        // Reads the schema as it actually exists in the given database, so this compares the live
        // file with the expectations above.
        TableInfo existingDependency =
                TableInfo.read(database, "Dependency");
        // The message holds both the expected and the found TableInfo, so a mismatch shows which
        // column, key or index differs.
        if (!dependencyInfo.equals(existingDependency)) {
            return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyInfo + "\n Found:\n" + existingDependency);
        }
        // The initial capacity of 25 matches the number of WorkSpec columns put below.
        HashMap workSpecColumns = new HashMap(25);
        // id is the only key column, so it has position 1 and every other WorkSpec column has 0.
        workSpecColumns.put("id", new TableInfo.Column("id",
                "TEXT", true, 1, null, 1));
        workSpecColumns.put("state", new TableInfo.Column("state",
                "INTEGER", true, 0, null, 1));
        workSpecColumns.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
        // notNull is false here because the CREATE statement leaves out NOT NULL for this column;
        // required_network_type and content_uri_triggers follow the same rule below.
        workSpecColumns.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
        workSpecColumns.put("input", new TableInfo.Column("input",
                "BLOB", true, 0, null, 1));
        workSpecColumns.put("output", new TableInfo.Column("output",
                "BLOB", true, 0, null, 1));
        workSpecColumns.put("initial_delay", new TableInfo.Column("initial_delay",
                "INTEGER", true, 0, null, 1));
        workSpecColumns.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER"
                , true, 0, null, 1));
        workSpecColumns.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("minimum_retention_duration", new TableInfo.Column(
                "minimum_retention_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
        workSpecColumns.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_max_content_delay", new TableInfo.Column(
                "trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB"
                , false, 0, null, 1));
        // WorkSpec declares no foreign keys, so an empty set is expected, and equals still
        // compares it with the live table.
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false,
                Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new TableInfo.Index("index_WorkSpec_period_start_time", false,
                Arrays.asList("period_start_time")));
        TableInfo workSpecInfo = new TableInfo("WorkSpec",
                workSpecColumns, workSpecForeignKeys, workSpecIndices);
        TableInfo existingWorkSpec =
                TableInfo.read(database, "WorkSpec");
        if (!workSpecInfo.equals(existingWorkSpec)) {
            return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecInfo + "\n Found:\n" + existingWorkSpec);
        }
        HashMap workTagColumns = new HashMap(2);
        // Key positions 1 and 2 follow PRIMARY KEY(`tag`, `work_spec_id`); swapping them would no
        // longer match the created table.
        workTagColumns.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        workTagColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new TableInfo.Index("index_WorkTag_work_spec_id", false,
                Arrays.asList("work_spec_id")));
        TableInfo workTagInfo = new TableInfo("WorkTag",
                workTagColumns, workTagForeignKeys, workTagIndices);
        TableInfo existingWorkTag =
                TableInfo.read(database, "WorkTag");
        if (!workTagInfo.equals(existingWorkTag)) {
            return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagInfo + "\n Found:\n" + existingWorkTag);
        }
        HashMap systemIdInfoColumns = new HashMap(2);
        systemIdInfoColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT"
                , true, 1, null, 1));
        systemIdInfoColumns.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
        HashSet systemIdInfoForeignKeys = new HashSet(1);
        systemIdInfoForeignKeys.add(new TableInfo.ForeignKey("WorkSpec",
                "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // No index is expected for SystemIdInfo, as none is created for it.
        HashSet systemIdInfoIndices = new HashSet(0);
        TableInfo systemIdInfoInfo = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
        TableInfo existingSystemIdInfo =
                TableInfo.read(database, "SystemIdInfo");
        if (!systemIdInfoInfo.equals(existingSystemIdInfo)) {
            return new ValidationResult(false,
                    "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoInfo + "\n Found:\n" + existingSystemIdInfo);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new TableInfo.Column("name",
                "TEXT", true, 1, null, 1));
        workNameColumns.put("work_spec_id", new TableInfo.Column("work_spec_id",
                "TEXT", true, 2, null, 1));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new TableInfo.Index("index_WorkName_work_spec_id",
                false, Arrays.asList("work_spec_id")));
        TableInfo workNameInfo = new TableInfo("WorkName",
                workNameColumns, workNameForeignKeys, workNameIndices);
        TableInfo existingWorkName =
                TableInfo.read(database, "WorkName");
        if (!workNameInfo.equals(existingWorkName)) {
            return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameInfo + "\n Found:\n" + existingWorkName);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT"
                , true, 1, null, 1));
        workProgressColumns.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
        HashSet workProgressForeignKeys = new HashSet(1);
        workProgressForeignKeys.add(new TableInfo.ForeignKey("WorkSpec",
                "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // WorkProgress likewise has no index beyond its primary key.
        HashSet workProgressIndices = new HashSet(0);
        TableInfo workProgressInfo = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        TableInfo existingWorkProgress =
                TableInfo.read(database, "WorkProgress");
        if (!workProgressInfo.equals(existingWorkProgress)) {
            return new ValidationResult(false,
                    "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressInfo + "\n Found:\n" + existingWorkProgress);
        }
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new TableInfo.Column("key",
                "TEXT", true, 1, null, 1));
        // long_value is the only nullable column of Preference.
        preferenceColumns.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        TableInfo preferenceInfo = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        TableInfo existingPreference =
                TableInfo.read(database, "Preference");
        if (!preferenceInfo.equals(existingPreference)) {
            return new ValidationResult(false,
                    "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceInfo + "\n Found:\n" + existingPreference);
        }
        // Reached only when all seven tables matched their expected shape.
        return new ValidationResult(true, null);
    }

    @Override
    public ContentPayload buildContentInfo() {
        // Needs target to be a ContentInfo.Builder, as set by the ClipData constructor. It builds
        // the platform ContentInfo and wraps it twice, first in CompatHolder and then in
        // ContentPayload.
        return new ContentPayload(new CompatHolder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void b(M3_2 listener) {
        ((he) this.target).d(listener);
    }

    @Override
    public Cursor queryProvider(Uri uri,
                                       String[] projection, String[] fallbackFontName) {
        // target may be null here, as with the no-argument constructor, and a null client gives a
        // null cursor.
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            // The selection "query = ?" takes its bound value from the fallbackFontName array, the
            // first element filling the single placeholder; sort order and cancellation signal are
            // null.
            return client.query(uri, projection, "query = ?", fallbackFontName, null, null);
        } catch (RemoteException e) {
            // A RemoteException is logged as a warning and swallowed, so callers see the same null
            // as for a missing client and must treat null as no result.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void close() {
        // Releases the client when there is one; with a null target this does nothing.
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        // Delegates to the ContentInfoApi helper on the builder held in target.
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, extras);
    }

    @Override
    public void onPurchasesFetched(List purchases) {
        // Each purchase is handled on its own: acknowledged ones are skipped, verified ones are
        // consumed, and unverified ones produce a toast task on the UI thread.
        for (Purchase purchase : (List<Purchase>) purchases) {

            JSONObject obj = purchase.c;

            // The default of true means a purchase whose JSON lacks "acknowledged" is treated as
            // acknowledged and skipped, neither consumed nor reported.
            boolean acknowledged = obj.optBoolean("acknowledged", true);
            if (acknowledged) {
                continue;
            }

            boolean verified = AdPrefs.isVerified(purchase);

            // target must be a MainActivity; the cast is repeated for each purchase that gets this
            // far.
            MainActivity controller = (MainActivity) this.target;

            if (verified) {
                // Every product in a verified purchase is consumed with its own call, so a
                // purchase listing two products leads to two consume calls.
                ArrayList<String> products = purchase.a();
                for (String prod : products) {
                    controller.signInHelper.consumePurchase(purchase.c(), prod, false);
                }
                continue;
            }

            // not verified: tell the user depending on the purchase state
            if (purchase.b() == 2) {
                // The variant passed to PurchaseToastTask is chosen from the value of
                // purchase.b(): 2 gives variant 0, 0 gives variant 1, and anything else (for
                // example 1) gives variant 2. runOnUiThread runs the task at once when already on
                // the UI thread and posts it otherwise.
                controller.runOnUiThread(new PurchaseToastTask(this, 0));
            } else if (purchase.b() == 0) {
                controller.runOnUiThread(new PurchaseToastTask(this, 1));
            } else {
                controller.runOnUiThread(new PurchaseToastTask(this, 2));
            }
        }
    }

    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        Object data = JsonConfig.instance;

        // JsonWriter only accepts name() inside an open object, so the caller must already have
        // begun the enclosing object; this method opens and closes only "params".
        jsonWriter.name("params").beginObject();
        // target must be a byte array, and the threshold below uses its raw length, not the length
        // of the Base64 text.
        byte[] body = (byte[]) this.target;
        int bodyLength = body.length;
        // Flag 0 is Base64.DEFAULT, which wraps lines with newlines. The whole body is encoded
        // before the size check, so large bodies are also fully encoded before hashing.
        String bodyString = Base64.encodeToString(body, 0);

        // Example: a 9,999-byte body is written inline as "body", while a 10,000-byte body gets
        // only "bodydigest".
        if (bodyLength < 10000) {
            jsonWriter.name("body").value(bodyString);
        } else {
            // include MD5 hash instead
            String hash = Digests.hash(bodyString, "MD5");
            // If the digest comes back null, neither body nor digest is written, and params then
            // carries only the length.
            if (hash != null) {
                jsonWriter.name("bodydigest").value(hash);
            }
        }

        // Always written, and always the raw byte count, whichever branch ran above.
        jsonWriter.name("bodylength").value(bodyLength);

        jsonWriter.endObject();
    }

    @Override
    public void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        // target must be the ProxyBillingActivityV2 that launched the flow.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;

        Intent data = result.getData();
        // The response code is taken from the result intent, which may be null, before anything is
        // sent or logged.
        int billingResponseCode = q0_2.c(data, "ProxyBillingActivityV2").a;

        ResultReceiver receiver = activity.J;
        if (receiver != null) {
            // The receiver, when present, gets the response code and the intent's extras, or null
            // extras when the result carried no intent.
            receiver.send(billingResponseCode, data == null ? null : data.getExtras());
        }

        // -1 is Activity.RESULT_OK, so a log line is written whenever the activity result was not
        // OK or the response code is nonzero.
        if (result.getResultCode() != -1 || billingResponseCode != 0) {
            q0_2.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + result.getResultCode() + " and billing's responseCode: " + billingResponseCode);
        }

        // The activity finishes in every case, after the receiver has been notified.
        activity.finish();
    }

    @Override
    public String[] getSupportedFeatures() {
        // The feature names this listener reports to the WebView support library boundary.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onStatusResult(Status status) {
        ((CallbackAdapter) this.target).scheduleRefresh();
    }

    @Override
    public void setContentUri(Uri contentUri) {
        // Delegates to the ContentInfoApi helper on the builder held in target.
        ContentInfoApi.setContentUri((ContentInfo.Builder) this.target, contentUri);
    }

    @Override
    public void onSessionError(String sessionId, int errorStatus, String errorMessage, boolean fatal) {
        // None of the error details are passed on; the holder's listener, if set, is only
        // notified, and a null listener means the error is dropped.
        qf adListener = ((AdHolder) this.target).adListener;
        if (adListener != null) {
            adListener.a0();
        }
    }

    @Override
    public void onPurchaseFlowDone() {
        ((MainActivity) this.target).signInHelper.queryPurchases(false, true);
    }

    @Override
    public void setFlags(int flags) {
        // Delegates to the ContentInfoApi helper on the builder held in target.
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
    }

    public Object getTarget() {
        // target must be a Fragment, and requireActivity throws IllegalStateException when the
        // fragment is not attached to an activity.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
        return fragment.requireActivity().getActivityResultRegistry();
    }

    /**
     * The three insets are stored before updateMargins() so it reads the new values. The insets are
     * returned unchanged, so they are not consumed here.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Only the system-window insets are read, and no top inset is stored.
        int bottomInset = insets.getSystemWindowInsetBottom();
        BaseTransientBottomBarInternals bottomBar = (BaseTransientBottomBarInternals) this.target;
        bottomBar.extraBottomMarginWindowInset = bottomInset;
        bottomBar.extraLeftMarginWindowInset = insets.getSystemWindowInsetLeft();
        bottomBar.extraRightMarginWindowInset = insets.getSystemWindowInsetRight();
        bottomBar.updateMargins();
        return insets;
    }

    @Override
    public void onDismiss() {
        // target must be a TutorialFragment.
        TutorialFragment fragment = (TutorialFragment) this.target;
        HelpListener listener = fragment.listener;
        // With no listener the dismissal does nothing. A listener is assumed to be a MainActivity,
        // so any other HelpListener implementation would throw ClassCastException.
        if (listener != null) {
            ((MainActivity) listener).popBackStack();
        }
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandlerV1) {
        // Converts the boundary handler into the support library interface so its data and ports
        // can be read.
        WebMessageBoundaryInterface boundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] invocationHandlers = boundaryInterface.getPorts();
        CompatHolder[] webMessagePorts = new CompatHolder[invocationHandlers.length];
        for (int i = 0; i < invocationHandlers.length; i++) {
            InvocationHandler handler = invocationHandlers[i];
            // Each port handler is wrapped in a CompatHolder whose delegate is the converted port
            // interface, keeping the array the same length and order as the handlers.
            CompatHolder compatPort = new CompatHolder(1);
            WebMessagePortBoundaryInterface portBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, handler);
            compatPort.delegate = portBoundaryInterface;
            webMessagePorts[i] = compatPort;
        }
        MessagePayload message = null;
        // Only the plain string data is read (the typed payload needs a newer webkit).
        String stringData = boundaryInterface.getData();
        message = new MessagePayload(stringData, 0);
        if (message == null) {
            return;
        }
        JsReplyProxyBoundaryInterface replyProxyBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, invocationHandlerV1);
        ReplyProxy replyProxy = (ReplyProxy) replyProxyBoundaryInterface.getOrCreatePeer(new ReplyProxyFactory(replyProxyBoundaryInterface, 0));
        // target must be a JavaScriptSessionListener, whose session service receives the commands.
        JavaScriptSessionListener service = (JavaScriptSessionListener) this.target;

        int dataType = message.type;
        // A payload whose type is not 0 raises IllegalStateException; it is thrown here, before
        // the try block, so the JSONException handler below does not catch it.
        if (dataType != 0) {
            String requiredType;
            switch (dataType) {
                case 0:
                    requiredType = "String";
                    break;
                case 1:
                    requiredType = "ArrayBuffer";
                    break;
                default:
                    requiredType = "Unknown";
                    break;
            }
            String actualType = "String";
            throw new IllegalStateException("Wrong data accessor type detected. " + requiredType + " expected, but got " + actualType);
        }
        String rawData = message.data;
        try {
            // The payload is expected to look like
            // {"method":"finishSession","data":{"adSessionId":"s1"}}, which finishes session s1
            // and removes it from the map.
            JSONObject json = new JSONObject(rawData);
            String method = json.getString("method");
            // adSessionId is read before the method is checked, so every message, whatever its
            // method, must carry data.adSessionId, or getString throws JSONException and the
            // message is only logged.
            String adSessionId = json.getJSONObject("data").getString("adSessionId");
            JavaScriptSessionService dispatcher = service.sessionService;
            // Only "startSession" and "finishSession" act; any other method name parses fine and
            // is ignored.
            if (method.equals("startSession")) {
                JavaScriptSessionService.startSession(dispatcher, adSessionId);
            } else if (method.equals("finishSession")) {
                // An unknown session id finds nothing and is ignored; a known one is finished
                // before it is removed, so the map no longer holds finished sessions.
                JavaScriptSession session = (JavaScriptSession) dispatcher.sessions.get(adSessionId);
                if (session != null) {
                    session.finish();
                    dispatcher.sessions.remove(adSessionId);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON and missing keys end here: the error is logged and nothing is
            // changed.
            AdsLog.error("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    /**
     * Holds the opener's monitor while calling onEvent, so this update cannot interleave with other
     * code synchronized on the same object.
     */
    @Override
    public void onSuccess(Object eventObj) {
        // target must be an AdOpener; the event object must be an AdEvent.
        AdEventReceiver opener = (AdOpener) this.target;
        AdEvent event = (AdEvent) eventObj;
        synchronized (opener) {
            opener.onEvent(new AdEventWrapper(event, 20));
        }
    }

    public void scheduleRefresh() {
        // target must be a ConnectionManager whose owner has a handler.
        ConnectionManager driver = (ConnectionManager) this.target;
        // Posting runs the refresh later on the handler's thread instead of inside this call.
        driver.owner.handler.post(new RefreshRunnable(this, 10));
    }

    @Override
    public void onPurchaseCancelled() {
    }

    @Override
    public Object newInstance() {
        // target must be a Constructor that takes no arguments.
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The constructor's own exception is unwrapped and becomes the cause, so callers see
            // what the constructor threw, not the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // Access failures become an AssertionError, which code catching RuntimeException will
            // not catch.
            throw new AssertionError(e);
        }
    }

    public void onStatusUpdate(Status status) {
        ((CallbackAdapter) this.target).scheduleRefresh();
    }

    @Override
    public void onConsumeFinished(BillingResponse billingResult, String productId) {
        // target must be a MainActivity; a new GameStorage is created on each call.
        MainActivity controller = (MainActivity) this.target;
        GameStorage gameStorage = new GameStorage(controller);
        // Any nonzero response code shows the error task on the UI thread and returns early, so no
        // coins are added and the billing connection is left open.
        if (billingResult.responseCode != 0) {
            controller.runOnUiThread(new ActionRunnable(this, 5, billingResult));
            return;
        }

        int coinsToUpdate;
        // Maps the consumed product id to a coin amount; an unknown id adds 0 coins but still goes
        // through the refresh, the UI task and the connection close below.
        switch (productId) {
            case "numbersgame_small_coin_package":
                coinsToUpdate = 50;
                break;
            case "numbersgame_medium_coin_package":
                coinsToUpdate = 200;
                break;
            case "numbersgame_big_coin_package":
                coinsToUpdate = 500;
                break;
            default:
                coinsToUpdate = 0;
                break;
        }

        // Example: a medium package bought with 120 coins stored writes 120 + 200 = 320.
        gameStorage.setCoins(gameStorage.getCoins() + coinsToUpdate);
        controller.refreshMainMenu();
        // The UI task gets the amount just added, for example 200, not the new total.
        controller.runOnUiThread(new ValueRunnable(coinsToUpdate, 1, this));

        ((PlayBillingClient) controller.signInHelper.client).endConnection();
    }

    public String getFirstProductId() {
        // Returns the id of entry 0 only, so when the list holds more products the rest are
        // ignored.
        return ((ProductEntry) ((D_2) this.target).get(0)).getProductId();
    }

    /**
     * Only the error's message is passed on, and it may be null. The call is serialized on the
     * opener like onSuccess().
     */
    @Override
    public void onFailure(Throwable error) {
        AdEventReceiver opener = (AdOpener) this.target;
        String errorMsg = error.getMessage();
        synchronized (opener) {
            opener.onEvent(new AdFailureEvent(errorMsg, 5));
        }
    }

    public CallbackAdapter(ClipData clip, int action) {
        // Creates a new builder from the clip and action, so this instance supports setExtras,
        // setContentUri, setFlags and buildContentInfo.
        this.target = ContentInfoApi.newBuilder(clip, action);
    }

    /**
     * Leaves target null; queryProvider and close check for null, while the other methods would
     * throw NullPointerException on it.
     */
    public CallbackAdapter() {
    }

}
