/*
 * Splash screen that shows a five-second countdown and then opens MainActivity. initData inflates
 * the layout, binds views and initialises GarbageManager. initView starts the timer and wires the
 * skip click. Both the timer's completion and a tap on the countdown text dispose the
 * subscription, start MainActivity and finish this activity. mDisposable is shared by the timer,
 * the click path and onDestroy, so whichever ends the countdown first also stops the other from
 * acting.
 */
package com.home.garbage.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.home.garbage.R;
import com.home.garbage.base.BaseActivity;
import com.home.garbage.bll.GarbageManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    /**
     * Set in onSubscribe. It stays null until the timer is subscribed, which is why closeTimer
     * checks for null.
     */
    private Disposable mDisposable;

    @BindView(R.id.tv_timer)
    TextView timerTextView;


    @Override
    public void initData() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        GarbageManager.getInstance().init();
    }

    @Override
    public void initView() {
        // timerTextView is bound in initData, so this must run after initData or the view is still
        // null here.
        startTimer(5);
        initUIListener();
    }

    private void startTimer(final int timeCount) {
        // interval emits 0, 1, 2, … starting at once. For timeCount 5, take keeps 0 to 4 and map
        // turns them into 5, 4, 3, 2, 1. take completes right after the fifth item, about four
        // seconds in, rather than waiting another tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeCount)
                .map(new Function<Long, Long>(){
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return timeCount - aLong;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        timerTextView.setText(aLong + " | 跳过");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the timer. It does not navigate, so the splash stays
                        // on screen until the user taps.
                        closeTimer();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("XDD","-------onComplete--------");
                        // Disposing here and in the click handler means only the path that runs
                        // first starts MainActivity. A tap cancels the pending onComplete.
                        closeTimer();
                        startActivity(new Intent(SplashActivity.this,MainActivity.class));
                        finish();
                    }
                });
    }

    private View.OnClickListener mTimerTextViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeTimer();
            startActivity(new Intent(SplashActivity.this,MainActivity.class));
            finish();
        }
    };

    private void initUIListener(){
        timerTextView.setOnClickListener(mTimerTextViewListener);
    }

    private void closeTimer(){
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops countdown updates from reaching the text view after the activity is destroyed, for
        // example when the user leaves before the timer ends.
        closeTimer();
    }
}
