/*
 * Writes an int, a string and a long to a Parcel, each right after writer.b with the keys 1, 2 and
 * 5 in rising order. It then reads from position 0 through a new b and checks which keys reader.a
 * reports and that the value after each found key reads back.
 */
package c.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelBlockTest {

    @Test
    public void blocksWrittenByKeyAreFoundAgainByKey() {
        Parcel parcel = Parcel.obtain();
        b writer = new b(parcel);
        // Keys are given in rising order, and writer.a() is called once every value is written.
        writer.b(1);
        parcel.writeInt(42);
        writer.b(2);
        parcel.writeString("second");
        writer.b(5);
        parcel.writeLong(7L);
        writer.a();

        // Rewinds so the reader starts where the writer began.
        parcel.setDataPosition(0);
        b reader = new b(parcel);
        // Block 1 is skipped by its recorded size; a missing key stops at the next larger one.
        assertTrue(reader.a(2));
        assertEquals("second", parcel.readString());
        assertFalse(reader.a(3));
        assertTrue(reader.a(5));
        assertEquals(7L, parcel.readLong());
        parcel.recycle();
    }
}
