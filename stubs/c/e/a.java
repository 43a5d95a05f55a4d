// Stand-in for the map type that c.y.b hands to its base class: androidx.collection.ArrayMap under the short name.
package c.e;

public class a<K, V> extends androidx.collection.ArrayMap<K, V> {
}
