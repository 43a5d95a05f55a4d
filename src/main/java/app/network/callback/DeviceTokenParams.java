/*
 * Bundles the Context used for preferences and toasts with the token model whose device token is
 * saved on success.
 */
package app.network.callback;

import android.content.Context;

import com.brimevo.model.PostDeviceTokenModel;

public class DeviceTokenParams {

    public Context context;
    public PostDeviceTokenModel tokenModel;

    public DeviceTokenParams(Context context, PostDeviceTokenModel tokenModel) {
        this.context = context;
        this.tokenModel = tokenModel;
    }

}
