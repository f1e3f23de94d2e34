/*
 * Wraps an Android context and offers app-level helpers built on it. These wire the dependency
 * graph, look up package and application info, and read the digit symbol table from the GLOBAL
 * preferences. Others check whether the binder caller is an instant app, save the built mode as
 * JSON and show the rating dialog. Each helper reads the held context directly, and only
 * createGraph guards against it being null.
 */
package app.ui;

import com.dralenia.zahlenspiel2.lars.R;
import graph.GraphBuilder;

import io.protostuff.JsonIOUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.protostuff.runtime.RuntimeSchema;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.google.android.gms.common.wrappers.InstantApps;

import com.google.android.gms.internal.ads.BackendRegistryFactory;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import runtime.AppGraph;
import runtime.ConfigFactory;
import runtime.ServiceFactory;

import providers.ProviderFactory;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.HashMap;

import delegates.DelegateFactory;
import delegates.InstanceFactory;

import rules.CoinRewards;

import modules.ContextModule;

import provider.Provider;

import inject.Factories;

import defaults.Defaults;

import platform.VersionSupport;

import helpers.PathBuilder;

import app.dialogs.DialogClickListener;
import app.dialogs.TargetDialogClickListener;

import app.io.ConfirmListener;

/**
 * The no-argument constructor leaves context null until it is assigned; createGraph checks for
 * that.
 */
// Builds the dependency graph and offers helpers around the held context.
public final class AppComponents {
	/**
	 * Set by the one-argument constructor or by direct assignment. Every method except createGraph
	 * dereferences it without a check, so it must be non-null before those methods are called.
	 */
	public Context context;

	public AppComponents() {
	}

	public AppComponents(Context context) {
		this.context = context;
	}

	public AppGraph createGraph() {
		Context context = this.context;
		if (context == null) {
			String message = Context.class.getCanonicalName() + " must be set";
			throw new IllegalStateException(message);
		}
		AppGraph graph = new AppGraph();
		graph.configProvider = Factories.memoize(ConfigFactory.INSTANCE);
		ContextModule contextModule = new ContextModule(context);
		graph.contextModule = contextModule;
		// The two ProviderFactory objects differ only in the int passed with the module: 0 here,
		// and 1 for contextProviderFactory.
		ProviderFactory backendFactory = new ProviderFactory(contextModule, 0);
		graph.backendProvider = Factories.memoize(new BackendRegistryFactory(contextModule, backendFactory, 6, false));
		// Reading contextModule, contextProviderFactory, configProvider and backendProvider back
		// from graph depends on each having been assigned a few steps earlier. Reordering those
		// assignments would pass nulls along.
		ContextModule module = graph.contextModule;
		graph.contextProviderFactory = new ProviderFactory(module, 1);
		Provider instanceProvider = Factories.memoize(new InstanceFactory(module));
		ProviderFactory contextProviderFactory = graph.contextProviderFactory;
		Provider serviceProvider = Factories.memoize(new ServiceFactory(contextProviderFactory, instanceProvider));
		graph.serviceProvider = serviceProvider;
		InstanceFactory instanceFactory = new InstanceFactory();
		ContextModule serviceModule = graph.contextModule;
		DelegateFactory delegateFactory = new DelegateFactory(serviceModule, serviceProvider, instanceFactory);
		Provider configProvider = graph.configProvider;
		Provider backendProvider = graph.backendProvider;
		ServiceFactory serviceFactory = new ServiceFactory(configProvider, backendProvider, delegateFactory,
				serviceProvider, serviceProvider);
		CoinRewards primaryRules = Defaults.primaryRules;
		CoinRewards secondaryRules = Defaults.secondaryRules;
		// serviceProvider fills the store, audit and guard slots of the builder and the last two
		// ServiceFactory arguments, so all of these consumers share one provider object.
		GraphBuilder builder = new GraphBuilder(0);
		builder.contextModule = serviceModule;
		builder.backendProvider = backendProvider;
		builder.storeProvider = serviceProvider;
		builder.delegateFactory = delegateFactory;
		builder.configProvider = configProvider;
		builder.auditProvider = serviceProvider;
		builder.primaryRules = primaryRules;
		builder.secondaryRules = secondaryRules;
		builder.guardProvider = serviceProvider;
		DelegateFactory outerFactory = new DelegateFactory(configProvider, serviceProvider, delegateFactory, serviceProvider);
		// The root provider combines the inner service factory, the builder and the outer delegate
		// factory. It is the last field set before the graph is returned.
		graph.rootProvider = Factories.memoize(new ServiceFactory(serviceFactory, builder, outerFactory));
		return graph;
	}

	public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException when the package manager knows no package by that name, and
		// getPackageInfo does the same.
		return context.getPackageManager().getApplicationInfo(packageName, flags);
	}

	// Maps each digit to the symbol stored for it, defaulting to the digit itself.
	public HashMap getNumberSymbols() {
		HashMap map = new HashMap<>();
		for (String digit : Arrays.asList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"})) {
			String key = PathBuilder.concat("NUMBER_", digit);
			// The preferences are fetched again for each of the ten digits. With nothing stored,
			// every digit maps to itself, giving the identity from 0 to 9.
			map.put(digit, context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString(key, digit));
		}
		return map;
	}

	public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(packageName, flags);
	}

	public boolean isCallerInstantApp() {
		int callingUid = Binder.getCallingUid();
		int myUid = android.os.Process.myUid();
		Context context = this.context;
		// A call from this process's own uid is judged by InstantApps on the held context. Other
		// callers need platform support and a package name for their uid, and a null name or no
		// support yields false.
		if (callingUid == myUid) {
			return InstantApps.isInstantApp(context);
		}
		if (VersionSupport.supportsInstantApps()) {
			String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
			if (nameForUid != null) {
				return context.getPackageManager().isInstantApp(nameForUid);
			}
		}
		return false;
	}

	public void saveBuiltMode(BuiltMode mode) {
		Context context = this.context;
		// Mode 0 opens the private file for overwrite, so each save replaces the previous content.
		// Try-with-resources closes the stream even when writing fails.
		try (FileOutputStream stream = context.openFileOutput("SAVED_BUILT_MODE", 0)) {
			JsonIOUtil.writeTo(new OutputStreamWriter(stream), mode, RuntimeSchema.getSchema(BuiltMode.class), false);
		} catch (Exception e) {
			// Any failure is reported with a long toast and a stack trace rather than thrown, so
			// callers cannot tell whether the save succeeded.
			Toast.makeText(context, context.getString(R.string.mode_save_error), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void showInfoDialog() {
		Context context = this.context;
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
		builder.setTitle(R.string.rate_title);
		builder.setMessage(context.getText(R.string.rate_message));
		builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_app_rater, null));
		builder.setPositiveButton(R.string.rate_yes, new ConfirmListener(this, 3));
		DialogClickListener listener = new DialogClickListener(0);
		builder.setNeutralButton(context.getText(R.string.rate_later), listener);
		builder.setNegativeButton(R.string.rate_no, new TargetDialogClickListener(this, 0));
		builder.show();
	}

}
