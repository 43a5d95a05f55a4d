/*
 * Supplies a collection of kits typed as l or a subtype of it.
 */
package f.a.a.a;

import java.util.Collection;

public interface m {
    Collection<? extends l> getKits();
}
