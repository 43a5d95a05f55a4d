/*
 * Checks how three ApiObserver subclasses handle onError. For each of eight errors, an observer
 * must show the expected toast, or none, and then emit exactly one list holding one object of its
 * model type. Every case gets a new subject and a new observer, and the toast count is read first,
 * so no result carries over from one case to the next.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.network.callback.DeviceTokenObserver;
import app.network.callback.DeviceTokenParams;
import app.network.callback.NotificationsObserver;
import app.network.callback.ProfileContext;
import app.network.callback.StoreProfileObserver;
import app.network.callback.TokenContext;

import com.brimevo.magnusalpha.R;
import com.brimevo.model.GetNotificationsModel;
import com.brimevo.model.PostDeviceTokenModel;
import com.brimevo.model.StoreProfileModel;
import com.brimevo.model.SuccessModel;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {

    /**
     * Builds a Retrofit HttpException whose error body is {"Message": message}. The message is
     * placed into the JSON without escaping, so it must not contain quotes or backslashes.
     */
    private static HttpException http(int code, String message) {
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), "{\"Message\":\"" + message + "\"}")));
    }

    /** Each observer shows each error's message (null: none) and then hands on its one-item fallback list. */
    @Test
    public void errorsShowTheirMessageAndEachObserverHandsOnItsFallback() {
        Context context = RuntimeEnvironment.getApplication();
        for (Class<?> fallback : new Class<?>[] {StoreProfileModel.class, GetNotificationsModel.class, SuccessModel.class}) {
            // The first column is the error and the second is the expected toast. A 401 with an
            // empty message expects no toast. The 500 expects the app's server_error string
            // instead of its body. The 404 expects its body's Message. The socket and IO errors
            // expect fixed texts, and the last exception expects its own message.
            Object[][] cases = {
                    {http(401, "Authorization has been denied."), "Authorization has been denied."},
                    {http(401, ""), null},
                    {http(500, "Internal error"), context.getString(R.string.server_error)},
                    {http(404, "Not found"), "Not found"},
                    {new SocketTimeoutException(), "Connection timeout"},
                    {new SocketException(), "Weak internet connection detected. Please check you network connection."},
                    {new IOException(), "Something went wrong please try later"},
                    {new IllegalStateException("Expected BEGIN_ARRAY"), "Expected BEGIN_ARRAY"},
            };
            for (Object[] c : cases) {
                // Read before onError, so the null case can check that the count has not grown.
                int toasts = ShadowToast.shownToastCount();
                List<List<?>> handedOn = new ArrayList<>();
                PublishSubject<List<?>> subject = PublishSubject.create();
                subject.subscribe(handedOn::add);
                // The fallback class decides which observer is built; each one gets its own
                // context object and the same subject.
                ApiObserver<Object> observer = fallback == StoreProfileModel.class
                        ? new StoreProfileObserver(new ProfileContext(context), subject)
                        : fallback == GetNotificationsModel.class
                        ? new NotificationsObserver(new TokenContext(context, "5"), subject)
                        : new DeviceTokenObserver(new DeviceTokenParams(context, new PostDeviceTokenModel("d1")), subject);

                observer.onError((Throwable) c[0]);

                String label = observer.getClass().getSimpleName() + " " + c[0];
                if (c[1] == null) {
                    // The latest toast could still come from an earlier case, so the null case
                    // compares the toast count rather than the text.
                    assertEquals(label, toasts, ShadowToast.shownToastCount());
                } else {
                    assertEquals(label, c[1], ShadowToast.getTextOfLatestToast());
                }
                assertEquals(label, 1, handedOn.size());
                assertEquals(label, 1, handedOn.get(0).size());
                // Only the type of the fallback item is checked; its field values are not.
                assertTrue(label, fallback.isInstance(handedOn.get(0).get(0)));
            }
        }
    }
}
