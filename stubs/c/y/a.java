// Stand-in for the versioned-parcel base class that the library piece c.y.b extends, written from c.y.b alone.
package c.y;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

@SuppressWarnings("rawtypes")
public abstract class a {

    public final ArrayMap<String, Method> a_4;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
             ArrayMap<String, Class> classes) {
        this.a_4 = readMethods;
        this.b = writeMethods;
        this.c = classes;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** Starts writing the field with this id. */
    public abstract void b(int key);

    /** Moves to the field with this id; true if it was found. */
    public abstract boolean a(int key);

    /** A parcel for a nested section. */
    public abstract a b();
}
