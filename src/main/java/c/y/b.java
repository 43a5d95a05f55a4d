package c.y;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

@SuppressWarnings({"unchecked", "rawtypes"})
public class b extends a {

	public final Parcel e;

	/** Maps each block key to its starting position. */
	public final SparseIntArray d_4 = new SparseIntArray();

	public final int f;

	/** For a parent section, this is the parent's end position. For a child block section,
	 * this is the position of the next block. */
	public final int g;

	public final String h;

	public int i = -1;

	public int j = 0;   // position within our section - could be a subblock
	public int k = -1;

	public b(Parcel parcel) {
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), 
				new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
	}

	public b(Parcel parcel, int start, int end, String prefix, 
			ArrayMap<String, Method> readMethods, 
			ArrayMap<String, Method> writeMethods, 
			ArrayMap<String, Class> classes) {
		super(readMethods, writeMethods, classes);
		this.e = parcel;
		this.f = start;
		this.g = end;
		this.j = start;
		this.h = prefix;
	}

	@Override
	public void b(int key) {
		a();

		i = key;
		d_4.put(key, e.dataPosition());
		e.writeInt(0);  // placeholder until we know the value
		e.writeInt(key);
	}

	@Override
	public void a() {
		if (i >= 0) {
			int lastPos = d_4.get(i);
			int currentPos = e.dataPosition();
			e.setDataPosition(lastPos);
			// The size is measured from the header start, so both header ints count. A block begun
			// at 100 and closed at 140 stores 40.
			e.writeInt(currentPos - lastPos);
			e.setDataPosition(currentPos);
		}
	}

	@Override
	public boolean a(int key) {
		while (j < g) {
			if (k == key) return true;
			// Keys compare as decimal strings, so 10 sorts before 9. The scan gives up once it has
			// passed the key.
			if (String.valueOf(k).compareTo(String.valueOf(key)) > 0) return false;
			e.setDataPosition(j);
			int blockSize = e.readInt();
			k = e.readInt();
			j += blockSize;
		}
		return k == key;
	}

	@Override
	public a b() {
		// If no block has been scanned yet, the child runs to this section's end.
		return new b(e, e.dataPosition(), (j == f? g: j), 
				h + "  ", a_4, b, c);
	}
}
