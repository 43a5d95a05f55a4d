/*
 * Handles the store-profile response. When the first profile is active, its fields are copied into
 * preferences and the list is forwarded to the shared PublishSubject. A null response, an empty
 * list or an inactive first profile instead emits the placeholder list from
 * ProfileContext.createProfileList, which holds one default StoreProfileModel. Errors show a toast
 * chosen by status code and then emit that same placeholder, so each handled value or error
 * produces one emission.
 */
package app.network.callback;

import app.network.ApiObserver;

import com.brimevo.magnusalpha.R;
import com.brimevo.model.StoreProfileModel;
import com.brimevo.utils.MessageHelper;
import com.brimevo.utils.PreferenceHelper;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

public class StoreProfileObserver extends ApiObserver<Object> {

    public final ProfileContext holder;
    public final PublishSubject callback;

    public StoreProfileObserver(ProfileContext holder, PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void handleResult(Object apiResponse) {
        List<StoreProfileModel> list;
        if (apiResponse != null) {
            list = (List<StoreProfileModel>) apiResponse;
            if (list.size() > 0) {
                // Only the first element decides the outcome. For example, a two-item list whose
                // first profile is inactive emits the placeholder even when the second profile is
                // active.
                if (list.get(0).getActive()) {
                    // Preferences are written before the list is emitted, so a subscriber reacting
                    // to the emission can already read the stored profile.
                    save(list);
                    callback.onNext(list);
                } else {
                    callback.onNext(ProfileContext.createProfileList(holder));
                }
            } else {
                callback.onNext(ProfileContext.createProfileList(holder));
            }
        } else {
            callback.onNext(ProfileContext.createProfileList(holder));
        }
    }

    /**
     * Copies the first profile's values into preferences under keys named after each getter: two
     * booleans (active, IsAdsEnabled), one int (ProfileID) and strings for the rest. The caller
     * has already checked that the list is not empty.
     */
    private void save(List<StoreProfileModel> model) {

        // Each line obtains the helper again through getInstance with the holder's context.
        PreferenceHelper.getInstance(holder.context).putBoolean("active", model.get(0).getActive());
        PreferenceHelper.getInstance(holder.context).putString("Address1", model.get(0).getAddress1());
        PreferenceHelper.getInstance(holder.context).putString("Address2", model.get(0).getAddress2());
        PreferenceHelper.getInstance(holder.context).putString("AndroidAppLink", model.get(0).getAndroidAppLink());
        PreferenceHelper.getInstance(holder.context).putString("ArabicGoogleNews", model.get(0).getArabicGoogleNews());
        PreferenceHelper.getInstance(holder.context).putString("CellNum", model.get(0).getCellNum());
        PreferenceHelper.getInstance(holder.context).putString("City", model.get(0).getCity());
        PreferenceHelper.getInstance(holder.context).putString("CompanyName", model.get(0).getCompanyName());
        PreferenceHelper.getInstance(holder.context).putString("ContentBanner", model.get(0).getContentBanner());
        PreferenceHelper.getInstance(holder.context).putString("DataFromFacebook", model.get(0).getDataFromFacebook());
        PreferenceHelper.getInstance(holder.context).putString("Email", model.get(0).getEmail());
        PreferenceHelper.getInstance(holder.context).putString("Facebook", model.get(0).getFacebook());
        PreferenceHelper.getInstance(holder.context).putString("FacebookApp", model.get(0).getFacebookApp());
        PreferenceHelper.getInstance(holder.context).putString("FirstName", model.get(0).getFirstName());
        PreferenceHelper.getInstance(holder.context).putString("Gender", model.get(0).getGender());
        PreferenceHelper.getInstance(holder.context).putString("GoogleNews", model.get(0).getGoogleNews());
        PreferenceHelper.getInstance(holder.context).putString("Instagram", model.get(0).getInstagram());
        PreferenceHelper.getInstance(holder.context).putString("InterstitialAds", model.get(0).getInterstitialAds());
        PreferenceHelper.getInstance(holder.context).putBoolean("IsAdsEnabled", model.get(0).getIsAdsEnabled());
        PreferenceHelper.getInstance(holder.context).putString("LastName", model.get(0).getLastName());
        PreferenceHelper.getInstance(holder.context).putString("LinkedIn", model.get(0).getLinkedIn());
        PreferenceHelper.getInstance(holder.context).putString("PhoneNum", model.get(0).getPhoneNum());
        PreferenceHelper.getInstance(holder.context).putInt("ProfileID", model.get(0).getProfileID());
        PreferenceHelper.getInstance(holder.context).putString("SplashImage", model.get(0).getSplashImage());
        PreferenceHelper.getInstance(holder.context).putString("StateID", model.get(0).getStateID());
        PreferenceHelper.getInstance(holder.context).putString("Twitter", model.get(0).getTwitter());
        PreferenceHelper.getInstance(holder.context).putString("UserName", model.get(0).getUserName());
        PreferenceHelper.getInstance(holder.context).putString("Website", model.get(0).getWebsite());
        PreferenceHelper.getInstance(holder.context).putString("iOSAppLink", model.get(0).getIOSAppLink());

    }

    @Override
    public void handleError(String message, int errorCode) {
        // This uses the same mapping as the other observers: a 401 toasts only a non-empty
        // message, a 500 shows the server_error resource, and any other code, including 1010 for
        // network failures, toasts the message as given.
        if (errorCode == 401) {
            if (message != null && !message.isEmpty()) {
                MessageHelper.showToast(holder.context, message);
            }
        } else if (errorCode == 500) {
            MessageHelper.showToast(holder.context, holder.context.getString(R.string.server_error));
        } else {
            MessageHelper.showToast(holder.context, message);
        }

        // The placeholder is emitted after every error, so subscribers cannot detect a failure by
        // the lack of an emission and must recognise the default model instead.
        callback.onNext(ProfileContext.createProfileList(holder));
    }

}
