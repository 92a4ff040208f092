/*
 * Copies one stream into another in 1024-byte chunks until read returns no more data, closing both
 * streams in a finally block so they are closed even when copying fails.
 */
package lockscreen.gesturezen.gesture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[1024];
		try {
			for (int len = 0; (len = in.read(b)) > 0;)
				out.write(b, 0, len);
		} finally {
			in.close();
			out.close();
		}
	}

}
