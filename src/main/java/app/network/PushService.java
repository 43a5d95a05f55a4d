/*
 * Declares four remote endpoints as Retrofit methods, and ApiClient turns the interface into a
 * working service. Each call returns an RxJava2 Observable that emits the Gson-decoded JSON array
 * as a list. Callers pass the Content-Type and Accept header values on every call, because no
 * fixed headers are declared here.
 */
package app.network;

import com.brimevo.model.GetNotificationsModel;
import com.brimevo.model.PostDeviceTokenModel;
import com.brimevo.model.StoreProfileModel;
import com.brimevo.model.SuccessModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushService {

    /**
     * The notification ID is sent as the pushNotyID query parameter; getAppNotifications sends the
     * same parameter to a different path.
     */
    @GET("PushAdvertisements.svc/GetPushAdvertisement")
    Observable<List<GetNotificationsModel>> getAdvertisements(@Header("Content-Type") String contentType,
                                                           @Header("Accept") String accept,
                                                           @Query("pushNotyID") int notificationID);

    /**
     * Gson serializes the token model as the JSON request body.
     */
    @POST("PushDeviceToken.svc/PostDeviceToken")
    Observable<List<SuccessModel>> postDeviceToken(@Header("Content-Type") String contentType,
                                                @Header("Accept") String accept,
                                                @Body PostDeviceTokenModel model);

    @GET("PushAdvertisements.svc/GetAppNotifications")
    Observable<List<GetNotificationsModel>> getAppNotifications(@Header("Content-Type") String contentType,
                                                             @Header("Accept") String accept,
                                                             @Query("pushNotyID") int notificationID);

    @GET("Profiles.svc/GetMyStoreProfile")
    Observable<List<StoreProfileModel>> getStoreProfile(@Header("Content-Type") String contentType,
                                                     @Header("Accept") String accept,
                                                     @Query("profileID") int profileID);

}
