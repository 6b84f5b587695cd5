// Small working replacement for the B4A RandomAccessFile library, written from this project's
// callers: an object is written at a position as its length, a compression flag and its
// serialized bytes, and read back from there.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	public void WriteObject(Object object, boolean compress, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream out = compress ? new GZIPOutputStream(bytes) : bytes;
		// Java serialization writes the object, with big-endian framing, so a file from B4A's
		// RandomAccessFile cannot be read here, nor the reverse: that library has its own object
		// format and is little-endian by default.
		try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
			oos.writeObject(object);
		}
		byte[] data = bytes.toByteArray();
		file.seek(position);
		file.writeInt(data.length);
		file.writeBoolean(compress);
		file.write(data);
		CurrentPosition = file.getFilePointer();
	}

	/** Throws where nothing was written at that position, as in an empty or missing file. */
	public Object ReadObject(long position) throws IOException, ClassNotFoundException {
		file.seek(position);
		byte[] data = new byte[file.readInt()];
		boolean compressed = file.readBoolean();
		file.readFully(data);
		CurrentPosition = file.getFilePointer();
		InputStream in = new ByteArrayInputStream(data);
		try (ObjectInputStream ois = new ObjectInputStream(compressed ? new GZIPInputStream(in) : in)) {
			return ois.readObject();
		}
	}

	public void Close() throws IOException {
		if (file != null)
			file.close();
		file = null;
	}
}
