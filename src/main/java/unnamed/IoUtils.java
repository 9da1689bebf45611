/*
 * Static copy helpers that close their arguments. On failure, each closes what it holds, ignores
 * errors from close, and rethrows the original IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class IoUtils {
	public static void copyAndClose(InputStream input, OutputStream output) throws IOException {
		try {
			copy(input, output);

			input.close();
			output.close();
		} catch (IOException ex) {
			try { input.close(); } catch (IOException ex2) {}
			try { output.close(); } catch (IOException ex2) {}
			throw ex;
		}
	}

	public static void copyFile(File fSource, File fTarget) throws IOException {
		RandomAccessFile inputFile = new RandomAccessFile(fSource, "r");
		RandomAccessFile outputFile = new RandomAccessFile(fTarget, "rw");

		try {
			FileChannel input = inputFile.getChannel();
			FileChannel output = outputFile.getChannel();

			try {
				// Truncating first ensures a longer existing target keeps no trailing bytes from
				// its old contents.
				output.truncate(0);
				input.transferTo(0, inputFile.length(), output);

				input.close();
				output.close();
			} catch (IOException ex) {
				try { input.close(); } catch (IOException ex2) {}
				try { output.close(); } catch (IOException ex2) {}
				throw ex;
			}

			// The RandomAccessFiles are closed separately after their channels, on success as well
			// as on failure.
			inputFile.close();
			outputFile.close();
		} catch (IOException ex) {
			try { inputFile.close(); } catch (IOException ex2) {}
			try { outputFile.close(); } catch (IOException ex2) {}
			throw ex;
		}
	}

	/**
	 * Any IOException from close is discarded.
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (IOException ex) {
		}
	}

	public static void copy(InputStream input, OutputStream output) throws IOException {
		// Data moves in 2048-byte chunks, and only the bytes actually read are written. For
		// example, 5000 bytes go out as 2048, 2048 and 904.
		byte[] buffer = new byte[2048];

		int read;
		while ((read = input.read(buffer)) != -1) {
			output.write(buffer, 0, read);
		}
	}
}
