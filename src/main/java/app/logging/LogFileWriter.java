/*
 * Writes a string as UTF-8 bytes into a new file in the app's cache directory and returns that
 * file. The file name comes from the current time in milliseconds. The stream is closed on both
 * the success and the failure path. Any exception, including checked I/O errors, reaches the
 * caller unchanged through sneakyThrow.
 */
package app.logging;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class LogFileWriter {
    public static final LogFileWriter INSTANCE = new LogFileWriter();

    private LogFileWriter() {
    }

    public static File writeLogsToFile(String logs, Context context) {
        try {
            Intrinsics.checkNotNullParameter(logs, "input");
            Intrinsics.checkNotNullParameter(context, "context");
            // For example, a call at 12345 ms makes logs_12345.txt. Two calls in the same
            // millisecond get the same name, and FileOutputStream then overwrites the earlier
            // file.
            File file = new File(context.getCacheDir(), "logs_" + System.currentTimeMillis() + ".txt");
            FileOutputStream stream = new FileOutputStream(file);
            try {
                byte[] bytes = logs.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                stream.write(bytes);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(stream, th);
                }
            }
            // With a null cause, a failure while closing is thrown rather than swallowed, so a
            // file that was not fully flushed is never returned.
            CloseableKt.closeFinally(stream, null);
            return file;
        } catch (Throwable th) {
            // The original Throwable is rethrown as is, not wrapped, so callers see the real
            // exception type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
