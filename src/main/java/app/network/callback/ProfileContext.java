/*
 * Wraps the Context that StoreProfileObserver uses for preferences and toasts, and builds the
 * placeholder profile list it emits when no active profile arrives.
 */
package app.network.callback;

import android.content.Context;

import com.brimevo.model.StoreProfileModel;

import java.util.ArrayList;
import java.util.List;

public class ProfileContext {

    public Context context;

    public static List createProfileList(ProfileContext build) {
        // A null argument throws NullPointerException, and the argument is not used otherwise.
        if (build == null) { throw null; }
        List<StoreProfileModel> list = new ArrayList<>();

        try {
            StoreProfileModel temp = new StoreProfileModel();
            list.add(temp);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return list;
    }

    public ProfileContext(Context context) {
        this.context = context;
    }

}
