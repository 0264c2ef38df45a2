/*
 * Streams the archive entry by entry through one 1 KB buffer, creating folders as it goes. Each
 * file's bytes are copied until that entry ends. The archive stream and each output stream are
 * closed even when an IOException escapes.
 */
package cn.valrerix.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class XZip {

	/**
	 * Unzips every entry of zipFileString into outPathString, keeping the folders of the archive.
	 */
	public static void UnZipFolder(String zipFileString, String outPathString) throws IOException {
		File outDir = new File(outPathString);
		ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
		try {
			ZipEntry zipEntry;
			byte[] buffer = new byte[1024];
			while ((zipEntry = inZip.getNextEntry()) != null) {
				File file = new File(outDir, zipEntry.getName());
				if (zipEntry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parent folders are created here because an archive may list a file before its
				// folder entry, or without one.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				try {
					int len;
					while ((len = inZip.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				} finally {
					out.close();
				}
			}
		} finally {
			inZip.close();
		}
	}
}
