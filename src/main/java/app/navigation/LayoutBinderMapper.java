/*
 * Maps inflated layouts to their binding classes for the DataBinding library. A static table turns
 * each of eleven layout resource IDs into a local index from 1 to 11. getDataBinder switches on
 * that index and checks that the root view's tag equals the expected "layout/<name>_0" string
 * before it builds the binding. getLayoutId goes the other way, from tag string to layout ID,
 * through a separate nested lookup. collectDependencies adds the library's base mapper, and
 * convertBrIdToString knows only BR id 0.
 */
package app.navigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.brimevo.magnusalpha.R;

import app.ui.binding.AppInfoDialogBinding;
import app.ui.binding.BrowserAltBinding;
import app.ui.binding.BrowserBinding;
import app.ui.binding.BrowserDialogBinding;
import app.ui.binding.InAppBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.NotificationDetailBinding;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.NotificationsListBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.SwipeEmptyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    /** SparseIntArray: IDs de layout -> índice interno usado para elegir el binding */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
    	// These indexes must match the cases in getDataBinder's switch. SparseIntArray.get returns
    	// 0 for a key that was never put, and the id <= 0 checks treat that 0 as an unknown
    	// layout.
    	layoutIds.put(R.layout.activity_browser_dialog, 1);
        layoutIds.put(R.layout.activity_in_app, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_notification_detail, 4);
        layoutIds.put(R.layout.activity_splash, 5);
        layoutIds.put(R.layout.bottom_sheet, 6);
        layoutIds.put(R.layout.bottom_sheet_browser, 7);
        layoutIds.put(R.layout.bottom_sheet_in_app, 8);
        layoutIds.put(R.layout.fragment_home, 9);
        layoutIds.put(R.layout.fragment_more, 10);
        layoutIds.put(R.layout.fragment_notifications, 11);
    }

    /**
     * Resuelve un ViewDataBinding para un único view dado su layout ID y el View inflado.
     *
     * @param component  El componente de DataBinding.
     * @param view       El View inflado con el layout.
     * @param layoutId   El ID del layout XML.
     * @return           La instancia del ViewDataBinding correspondiente o {@code null} si no coincide.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout ID missing from the table reads back as 0, so the method returns null instead
        // of throwing.
        int id = layoutIds.get(layoutId);
        if (id <= 0) {
            return null;
        }

        // For a layout that is in the table, a root view with no tag is an error and throws. An
        // unknown layout returns null before the tag is ever read.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }

        // Each case accepts only its exact tag string. For example, activity_main maps to index 3:
        // a root tagged "layout/activity_main_0" yields a MainBinding, and any other tag throws
        // IllegalArgumentException with the received tag in the message.
        switch (id) {
            case 1:
                if ("layout/activity_browser_dialog_0".equals(tag)) {
                    return new BrowserDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_browser_dialog is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_in_app_0".equals(tag)) {
                    return new InAppBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_in_app is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 4: 
                if ("layout/activity_notification_detail_0".equals(tag)) {
                    return new NotificationDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
            case 5: 
                if ("layout/activity_splash_0".equals(tag)) {
                    return new SplashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 6:
                if ("layout/bottom_sheet_0".equals(tag)) {
                    return new AppInfoDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
            case 7:
                if ("layout/bottom_sheet_browser_0".equals(tag)) {
                    return new BrowserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_browser is invalid. Received: " + tag);
            case 8:
                if ("layout/bottom_sheet_in_app_0".equals(tag)) {
                    return new BrowserAltBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_in_app is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new SwipeEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_more_0".equals(tag)) {
                    return new NotificationSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_notifications_0".equals(tag)) {
                    return new NotificationsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        // Reached only if the table holds an index with no case. With the eleven current entries,
        // every positive index either returns or throws above.
        return null;
    }

    /**
     * Para varias vistas raíz no hay bindings: solo comprueba que la primera vista
     * de un layout conocido tenga tag.
     *
     * @param component  El componente de DataBinding.
     * @param views      Los View inflados con el layout.
     * @param layoutId   El ID del layout XML.
     * @return           Siempre {@code null}.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any indexing, so views[0] below is always in
        // range.
        if (views == null || views.length == 0) {
            return null;
        }

        int localId = layoutIds.get(layoutId);
        if (localId <= 0) {
            return null;
        }

        // Only the first view's tag is checked. The result is null either way, but a known layout
        // whose first view has no tag throws instead.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Devuelve los mappers de los que depende este, con el de la librería base.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on every call; the library's base adapter mapper is the
        // only dependency declared.
        List<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0, mapped to "_all", is registered, so any other id returns null from the
        // SparseArray.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. 0 is also what an unknown tag yields.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_home_0" gives R.layout.fragment_home. An unregistered tag
        // gives null from the map, which is turned into 0 so the Integer is never unboxed from
        // null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder class: its table is built the first time sKeys is accessed, by Java's class
     * initialization rules.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reverse of layoutIds, keyed by the tag strings. These keys must match the strings tested in
     * getDataBinder, or getLayoutId and getDataBinder will disagree about which tags are valid.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/activity_browser_dialog_0", R.layout.activity_browser_dialog);
            sKeys.put("layout/activity_in_app_0", R.layout.activity_in_app);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/bottom_sheet_0", R.layout.bottom_sheet);
            sKeys.put("layout/bottom_sheet_browser_0", R.layout.bottom_sheet_browser);
            sKeys.put("layout/bottom_sheet_in_app_0", R.layout.bottom_sheet_in_app);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
            sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
        }
    }
}
