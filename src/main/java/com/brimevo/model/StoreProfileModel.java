/*
 * Gson builds this read-only profile from JSON, matching each field by the exact key in its
 * @SerializedName rather than by the Java name. Nothing sets the fields after that. A missing
 * String key stays null, a missing boolean stays false and a missing int stays 0, so callers
 * cannot tell a key that was absent from one that was sent with the default value.
 */
package com.brimevo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The store's profile; its JSON keys are the preference keys it is saved under.
 */
public class StoreProfileModel {

    /**
     * The only key here that starts with a lower-case letter; because Gson matches keys by case,
     * sending it as "Active" would leave this false.
     */
    @SerializedName("active")
    private boolean active;
    @SerializedName("Address1")
    private String address1;
    @SerializedName("Address2")
    private String address2;
    @SerializedName("AndroidAppLink")
    private String androidAppLink;
    @SerializedName("ArabicGoogleNews")
    private String arabicGoogleNews;
    @SerializedName("CellNum")
    private String cellNum;
    @SerializedName("City")
    private String city;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("ContentBanner")
    private String contentBanner;
    @SerializedName("DataFromFacebook")
    private String dataFromFacebook;
    @SerializedName("Email")
    private String email;
    @SerializedName("Facebook")
    private String facebook;
    @SerializedName("FacebookApp")
    private String facebookApp;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("GoogleNews")
    private String googleNews;
    @SerializedName("Instagram")
    private String instagram;
    @SerializedName("InterstitialAds")
    private String interstitialAds;
    /**
     * The key has the "Is" prefix and the getter keeps it as getIsAdsEnabled, so by bean naming
     * this reads as a property called isAdsEnabled.
     */
    @SerializedName("IsAdsEnabled")
    private boolean isAdsEnabled;
    @SerializedName("LastName")
    private String lastName;
    /**
     * "LinkedIn" is also the preference key that MoreFragmentTest saves to change which page the
     * privacy row opens.
     */
    @SerializedName("LinkedIn")
    private String linkedIn;
    @SerializedName("PhoneNum")
    private String phoneNum;
    /**
     * The only numeric field; if the key is absent it stays 0.
     */
    @SerializedName("ProfileID")
    private int profileID;
    @SerializedName("SplashImage")
    private String splashImage;
    /**
     * Declared as a String although it is an ID, so the value is kept as text.
     */
    @SerializedName("StateID")
    private String stateID;
    @SerializedName("Twitter")
    private String twitter;
    @SerializedName("UserName")
    private String userName;
    /**
     * "Website" is also a preference key that MoreFragmentTest writes before starting the
     * activity.
     */
    @SerializedName("Website")
    private String website;
    /**
     * The key starts with a lower-case "i" and the getter becomes getIOSAppLink; JSON written as
     * "IOSAppLink" would not match it.
     */
    @SerializedName("iOSAppLink")
    private String iOSAppLink;

    public boolean getActive() {
        return active;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAndroidAppLink() {
        return androidAppLink;
    }

    public String getArabicGoogleNews() {
        return arabicGoogleNews;
    }

    public String getCellNum() {
        return cellNum;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContentBanner() {
        return contentBanner;
    }

    public String getDataFromFacebook() {
        return dataFromFacebook;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getFacebookApp() {
        return facebookApp;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGoogleNews() {
        return googleNews;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getInterstitialAds() {
        return interstitialAds;
    }

    public boolean getIsAdsEnabled() {
        return isAdsEnabled;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getProfileID() {
        return profileID;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public String getStateID() {
        return stateID;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getUserName() {
        return userName;
    }

    public String getWebsite() {
        return website;
    }

    public String getIOSAppLink() {
        return iOSAppLink;
    }
}
