package app.network;

import com.brimevo.model.GetNotificationsModel;
import com.brimevo.model.PostDeviceTokenModel;
import com.brimevo.model.StoreProfileModel;
import com.brimevo.model.SuccessModel;

import java.util.List;

import k.p0.e_2;
import k.p0.h_2;
import k.p0.l;
import k.p0.q;

public interface PushService {

    @e_2("PushAdvertisements.svc/GetPushAdvertisement")
    f.b.e_2<List<GetNotificationsModel>> getAdvertisements(@h_2("Content-Type") String contentType,
                                                           @h_2("Accept") String accept,
                                                           @q("pushNotyID") int notificationID);

    @l("PushDeviceToken.svc/PostDeviceToken")
    f.b.e_2<List<SuccessModel>> postDeviceToken(@h_2("Content-Type") String contentType,
                                                @h_2("Accept") String accept,
                                                @k.p0.a PostDeviceTokenModel model);

    @e_2("PushAdvertisements.svc/GetAppNotifications")
    f.b.e_2<List<GetNotificationsModel>> getAppNotifications(@h_2("Content-Type") String contentType,
                                                             @h_2("Accept") String accept,
                                                             @q("pushNotyID") int notificationID);

    @e_2("Profiles.svc/GetMyStoreProfile")
    f.b.e_2<List<StoreProfileModel>> getStoreProfile(@h_2("Content-Type") String contentType,
                                                     @h_2("Accept") String accept,
                                                     @q("profileID") int profileID);

}
