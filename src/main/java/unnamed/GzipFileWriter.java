/*
 * Gzip-compresses streams into files. writeGzip copies one InputStream into a GZIPOutputStream
 * over a new file, and writeEntries calls it for each StreamEntry, naming each output file after
 * the entry inside the given directory. writeEntries swallows IOExceptions per entry, so one
 * failing entry does not stop the rest.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class GzipFileWriter {

    public static void writeGzip(@Nullable InputStream data,
                                 @NonNull File file) throws IOException {
        // A null stream writes nothing and creates no file.
        if (data == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        GZIPOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new GZIPOutputStream(new FileOutputStream(file));
            while (true) {
                int size = data.read(buffer);
                // read returns -1 at end of stream; the loop also stops on a 0 return.
                if (size <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, size);
            }
            // finish writes the gzip trailer before the quiet close, so a failure there still
            // surfaces as an IOException.
            fileOutputStream.finish();
        } finally {
            CommonUtils.closeQuietly(fileOutputStream);
        }
    }

    public static void writeEntries(File dir, List<StreamEntry> dataList) {
        for (StreamEntry data : dataList) {
            InputStream inputStream = null;
            try {
                inputStream = data.openStream();
                if (inputStream != null) {
                    writeGzip(inputStream, new File(dir, data.getName()));
                }
            } catch (IOException ignored) {
            } finally {
                // writeGzip never closes its input, so each entry's stream is closed here,
                // including after a failed write.
                CommonUtils.closeQuietly(inputStream);
            }
        }
    }
}
