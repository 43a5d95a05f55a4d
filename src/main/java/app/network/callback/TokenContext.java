/*
 * Pairs a Context with a token string; NotificationsObserver reads only the context.
 */
package app.network.callback;

import android.content.Context;

public class TokenContext {

    public Context context;
    public String token;

    public TokenContext(Context context, String token) {
        this.context = context;
        this.token = token;
    }

}
