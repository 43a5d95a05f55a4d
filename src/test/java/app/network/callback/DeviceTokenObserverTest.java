/*
 * Posts a device token through ApiClient's service with the request on the io scheduler and the
 * answer observed on the main thread, and hands that answer to a DeviceTokenObserver, which passes
 * the success list on to a PublishSubject. The test checks what reached the subject, the "token"
 * preference and the tokens the server recorded.
 */
package app.network.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.network.ApiClient;

import com.brimevo.TestSupport;
import com.brimevo.model.PostDeviceTokenModel;
import com.brimevo.model.SuccessModel;
import com.brimevo.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenObserverTest {

    @Test
    public void postedTokenAnsweredSuccessIsSaved() throws Exception {
        // The returned base URL isn't used in this test.
        TestSupport.apiBaseUrl();
        Context context = RuntimeEnvironment.getApplication();
        PostDeviceTokenModel token = new PostDeviceTokenModel("device-token-j16");
        List<List<SuccessModel>> handedOn = new ArrayList<>();
        PublishSubject<List<SuccessModel>> subject = PublishSubject.create();
        // Subscribed before the request is made, because a PublishSubject doesn't replay anything
        // emitted before a subscriber arrives.
        subject.subscribe(handedOn::add);

        // The returned instance is unused; the call comes before the static apiService field is
        // read.
        ApiClient.getInstance();
        ApiClient.apiService.postDeviceToken("application/json", "application/json", token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceTokenObserver(new DeviceTokenParams(context, token), subject));

        // observeOn delivers the answer through the main looper, so the looper is idled until the
        // subject has emitted; a false result means it never did.
        assertTrue(TestSupport.idleUntil(() -> !handedOn.isEmpty()));
        assertEquals("s", handedOn.get(0).get(0).getSuccess());
        assertEquals("device-token-j16", PreferenceHelper.getInstance(context).getString("token", null));
        assertTrue(ApiStandIn.tokens().contains("device-token-j16"));
    }
}
