/*
 * Makes library artifacts available at run time. For each library it reuses or downloads the main
 * and native files and checks them against their SHA-1 values. Main jars are added to the system
 * class loader, and natives are unpacked into a shared temporary directory. That directory is
 * resolved once when the class loads and removed by a shutdown hook. extractAll drives the loop
 * and reports progress on a Swing bar, extractToFile fetches a single artifact, and isUpToDate
 * compares a file's digest with the expected hash.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JProgressBar;

public class TempResourceExtractor {
    /**
     * This is the target directory for unzipped native artifacts.
     */
    public static final File tempDir;

    static {
        int seed = StringPool.count();
        tempDir = AppFiles.resolveFile(StringPool.decode(2,
                seed * 2 % seed == 0 ? "" : StringUtil.decode("", 64)));
        // the temporary directory is removed when the JVM exits
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                FileUtils.deleteRecursively(tempDir);
            } catch (StateRuntimeError ignored) {}
        }));
    }

    public static void extractAll(LibraryInfo[] libraries, JProgressBar progressBar) throws IOException {
        try {
            // This is each library's share of 100 percent. With 4 libraries it is 25, so the bar
            // reads 50 after the second one. An empty array gives Infinity, but the loop then
            // never runs.
            float progressPerLibrary = 100.0f / libraries.length;

            for (int i = 0; i < libraries.length; i++) {
                LibraryInfo library = libraries[i];
                int seed = StringPool.count();
                progressBar.setString(String.format(StringPool.decode(4,
                        seed * 5 % seed == 0 ? "" : StringUtil.decode("", 33)),
                        library.getName(), progressBar.getValue()));

                LibraryInfo.Downloads downloads = library.getDownloads();
                LibraryInfo.Artifact mainArtifact = downloads.getArtifact();
                if (mainArtifact != null) {
                    File file = extractToFile(library.getName(), mainArtifact);
                    // Adding the jar to the system class loader lets its classes be loaded in this
                    // JVM.
                    ClassLoaderUtil.addUrlToSystemClassLoader(file);
                }

                LibraryInfo.Artifact nativeArtifact = downloads.getNativeArtifact();
                if (nativeArtifact != null) {
                    File file = extractToFile(library.getName(), nativeArtifact);
                    FileUtils.unzip(file, tempDir);
                }

                progressBar.setValue((int) (progressPerLibrary * (i + 1)));
            }

        } catch (StateRuntimeError ignored) {}
    }

    private static File extractToFile(String libraryName, LibraryInfo.Artifact artifact) throws IOException {
        int base = StringUtil.count();
        String prefix = base * 3 % base == 0 ? "" : StringUtil.decode("", 45);

        File file = AppFiles.resolveFile(StringUtil.decode(prefix, 2) + artifact.getPath());

        // An existing file whose hash matches is returned without any network access.
        if (isUpToDate(file, artifact)) {
            return file;
        }

        int seed = StringUtil.count();
        String templateString = seed * 5 % seed != 0 ? StringPool.decode(110, "") : "";
        templateString = StringUtil.decode(templateString, 2);

        System.out.printf(templateString, libraryName);

        // download the artifact since the local copy is missing or its checksum differs
        HttpConnectionWrapper connection = HttpLoader.execute(LogLevel.DEFAULT, new FormatTemplate(artifact.getUrl()), null);

        // Both streams are closed even if copying fails. ensureFile prepares the target file
        // before it is opened.
        try (InputStream in = connection.getInputStream();
             FileOutputStream fos = new FileOutputStream(FileUtils.ensureFile(file))) {
            FileUtils.copyStream(in, fos);
        }

        // The hash is checked again after the download. On a mismatch the downloaded file stays on
        // disk and an IOException is thrown.
        if (!isUpToDate(file, artifact)) {
            throw new IOException("Checksum mismatch: " + file);
        }
        return file;
    }

    private static boolean isUpToDate(File file, LibraryInfo.Artifact artifact) throws IOException {
        if (!file.exists()) {
            return false;
        }

        try (FileInputStream fis = new FileInputStream(file);
             ByteArrayOutputStream baos = new ByteArrayOutputStream()) {

            // The digest bytes are buffered, hex-encoded and compared with String.equals, which is
            // case-sensitive, so the expected hash must use the same letter case as toHex.
            FileUtils.writeDigest(fis, baos);
            String actualSha1 = FileUtils.toHex(baos.toByteArray());
            String expectedSha1 = artifact.getSha1();
            return actualSha1.equals(expectedSha1);
        }
    }
}
