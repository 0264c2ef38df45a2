package cn.valrerix.android.switches;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.valrerix.android.stubs.ThemeServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Theme-pack setup shared by ThemePacksTest and LauncherStart: serves the vendor's theme list from
 * a folder under target/ through the JVM's proxy setting, and installs the sample pack that aapt
 * built from stubs/themepack into the package manager.
 */
final class ThemePackSetup {
	static final String PACK = "cn.valrerix.android.switches.skin.sample";
	static final File APK = new File("target/aapt/themepack.apk");

	/** The list names the sample pack (its apk is served) and a second one. */
	static ThemeServer serve() throws IOException {
		File dir = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "themeserver").toFile();
		File theme = new File(dir, "testtheme");
		theme.mkdir();
		String url = "http://www.vendor.example/testtheme/";
		Files.write(new File(theme, "switches_skin_url.xml").toPath(), ("<skins>"
				+ "<skin skin_url='" + url + "sample.apk' preview_url='" + url + "sample.png' skin_name='样例'"
				+ " skin_name_e='Sample' packagename='" + PACK + "' packs_size='12K'/>"
				+ "<skin skin_url='" + url + "second.apk' preview_url='" + url + "second.png' skin_name='第二'"
				+ " skin_name_e='Second' packagename='" + PACK + ".second' packs_size='20K'/>"
				+ "</skins>").getBytes("UTF-8"));
		Files.copy(APK.toPath(), new File(theme, "sample.apk").toPath());
		Files.copy(new File("stubs/themepack/res/drawable/preview.png").toPath(), new File(theme, "sample.png").toPath());
		Files.copy(new File("stubs/themepack/res/drawable/background.png").toPath(), new File(theme, "second.png").toPath());
		ThemeServer server = new ThemeServer(dir);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		return server;
	}

	static void stop(ThemeServer server) {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static void install(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(APK.getAbsolutePath(), 0);
		info.applicationInfo.sourceDir = APK.getAbsolutePath();
		info.applicationInfo.publicSourceDir = APK.getAbsolutePath();
		shadowOf(pm).installPackage(info);
	}
}
