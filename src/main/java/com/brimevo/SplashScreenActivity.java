/*
 * Shows a full-screen splash, then after 2.5 seconds fetches the store profile and decides where
 * to go. loadStoreProfile sends the request on an IO thread and observes it on the main thread
 * through StoreProfileObserver, which is given a PublishSubject. The activity subscribes to that
 * subject: a non-empty list whose first entry is active opens MainActivity and finishes, and any
 * other result replaces the splash image with a message. When offline, a retry bar feeds
 * onConnectionChecked, which repeats the whole load.
 */
package com.brimevo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.binding.SplashBindingBase;
import app.network.ApiClient;
import app.network.callback.ProfileContext;
import app.network.callback.StoreProfileObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brimevo.magnusalpha.R;
import com.brimevo.model.StoreProfileModel;
import com.brimevo.utils.MessageHelper;
import com.brimevo.utils.Utility;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class SplashScreenActivity extends AppCompatActivity {

    public SplashBindingBase binding;
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Immersive sticky with the navigation bar hidden, combined with FLAG_FULLSCREEN, hides
        // both system bars during the splash.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // The delayed call runs on the looper of the thread that created the handler, and
        // onDestroy removes it.
        handler.postDelayed(this::loadStoreProfile, 2500L);
    }

    @Override
    protected void onDestroy() {
        // A screen left within the delay doesn't load the profile any more.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    public final void loadStoreProfile() {
        if (Utility.isInternetConnected(this)) {
            // The dialog is not cancellable, so only the result handler below dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            final ProfileContext context = new ProfileContext(this);
            PublishSubject resultSubject = PublishSubject.create();
            // A null client instance aborts with NullPointerException before apiService is read.
            if (ApiClient.getInstance() == null) {
                throw new NullPointerException();
            }
            ApiClient.apiService.getStoreProfile("application/json", "application/json", 2206)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StoreProfileObserver(context, resultSubject));
            // A PublishSubject replays nothing, so this subscription only sees items emitted after
            // it is attached.
            resultSubject.subscribe(
                    (Consumer<List>) profileModel -> {
                        // Only the first entry decides the outcome. An inactive entry shows the
                        // account-not-active message, and a null or empty list shows the no-data
                        // message.
                        if (profileModel != null && profileModel.size() > 0) {
                            if (((StoreProfileModel) profileModel.get(0)).getActive()) {
                                Intent intent = new Intent(this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                binding.splashImage.setVisibility(View.GONE);
                                binding.emptyText.setVisibility(View.VISIBLE);
                                binding.tvEmptyText.setText(getString(R.string.account_not_active));
                            }
                        }
                        else {
                            binding.splashImage.setVisibility(View.GONE);
                            binding.emptyText.setVisibility(View.VISIBLE);
                            binding.tvEmptyText.setText(getString(R.string.no_data));
                        }
                        progressDialog.dismiss();
                    }
            );
        }
        else {
            MessageHelper.showRetryBar(binding.rootLayout, getString(R.string.no_internet))
                    .subscribe(this::onConnectionChecked);
        }
    }

    /**
     * A true answer restarts from the connectivity check, so if still offline another retry bar
     * appears. False leaves the screen unchanged.
     */
    public void onConnectionChecked(Boolean checked) {
        if(checked) {
            loadStoreProfile();
        }
    }
}
