/*
 * Static file helpers: hex encoding, zip extraction into a target directory, creating files and
 * deleting trees, turning stack traces into text, and digesting a stream. unzip and writeDigest
 * both build on copyStream, which moves data in 1 KB chunks and never closes the streams it is
 * given. unzip extracts only files, uses ensureFile to create each output with its parent
 * directories, and refuses entries that resolve outside the target directory.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    public static String toHex(byte[] bytes) {
        // The padding width is two hex digits per byte, so leading zero bytes survive. For
        // example, {0x00, 0x0f} gives width 4 and "000f".
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    public static boolean unzip(File file, File out) throws IOException {
        // A directory as the source returns false without reading anything. Otherwise the method
        // returns true, even if every entry was skipped.
        if (file.isDirectory()) return false;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry entry; (entry = zis.getNextEntry()) != null; ) {
                // Directory entries are skipped because ensureFile creates parent folders on
                // demand.
                if (entry.isDirectory()) continue;

                String name = entry.getName();
                int seed = 1;
                int factor = 1;
                if (Integer.parseInt("0") == 0) {
                    seed = StringCodec.count();
                    factor = 5;
                }
                String encoded = seed * factor % seed != 0 ? StringCodec.decode("", 80) : "";
                int dividend = 1;
                if (Integer.parseInt("0") == 0) dividend = 11 + (11 << 2);
                int divisor = 0;
                if (Integer.parseInt("0") == 0) {
                    dividend += 2 + 2;
                    divisor = 11 + 11;
                }
                // entries ending with the decoded suffix are skipped
                if (name.endsWith(StringCodec.decode(encoded, dividend / divisor)))
                    continue;
                File output = new File(out, entry.getName());
                // An entry named with "../" resolves outside out and is skipped instead of
                // written.
                if (!isWithin(out, output)) continue;
                try (FileOutputStream fos = new FileOutputStream(ensureFile(output))) {
                    copyStream(zis, fos);
                }
            }
        }
        return true;
    }

    private static boolean isWithin(File base, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links first. Path.startsWith compares whole
        // name elements, so "/out2/x" is not treated as inside "/out".
        return file.getCanonicalFile().toPath().startsWith(base.getCanonicalFile().toPath());
    }

    public static File ensureFile(File file) throws IOException {
        if (file.exists()) return file;

        File parent = file.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored. If the parents cannot be made, createNewFile throws
            // IOException.
            parent.mkdirs();
        }
        file.createNewFile();

        return file;
    }

    public static void deleteRecursively(File file) {
        if (file == null) return;

        // listFiles returns null for a plain file or on I/O error, so those cases are deleted
        // directly.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            file.delete();
            return;
        }

        // Children are removed first, because File.delete fails on a non-empty directory.
        for (File f : files)
            deleteRecursively(f);
        file.delete();
    }

    public static String stackTraceToString(Throwable t) {
        try (StringWriter sw = new StringWriter()) {
            try (PrintWriter pw = new PrintWriter(sw)) {
                t.printStackTrace(pw);
                // The text is captured before the writers close. StringWriter.close only declares
                // IOException, so the catch wraps it.
                return sw.toString();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void writeDigest(InputStream inputStream, OutputStream outputStream) throws IOException {
        MessageDigest digest = null;

        int seed = StringCodec.count();
        String encoded = seed * 4 % seed != 0 ? StringUtil.decode("", 54) : "";
        int offset = 1;
        int step = 1;
        if (Integer.parseInt("0") == 0) {
            offset = 8 << 2;
            step = 3;
        }
        offset += step + step;
        if (Integer.parseInt("0") == 0) offset /= 8 + 8;

        try {
            // A missing algorithm surfaces as an unchecked RuntimeException.
            digest = MessageDigest.getInstance(StringCodec.decode(encoded, offset));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        // Passing null as output drains the stream only for its side effect of feeding every byte
        // into the digest.
        FileUtils.copyStream(new DigestInputStream(inputStream, digest), null);
        // Raw digest bytes are written, not hex. toHex can convert them. Neither stream is closed
        // here.
        outputStream.write(digest.digest());
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer)) != -1) {
                // With a null output, the loop still reads to end of stream but discards the data.
                if (output == null) continue;
                output.write(buffer, 0, len);
            }
            if (output != null) output.flush();
        } catch (IoRuntimeError ignored) {
        }
    }
}
