/*
 * Keeps at most one overlay ImageView in the window manager. ball is non-null exactly while it is
 * attached, and showBall and hideBall keep it so, so repeated start commands neither stack balls
 * nor remove one twice. Nothing binds to the service, and onDestroy detaches the ball.
 */
package com.example.xykjsdk.ui.ball;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.xykjsdk.MResource;
import com.example.xykjsdk.ui.ball.ui.WebActivity;
import com.example.xykjsdk.util.PreferenceUtil;

/**
 * The float ball over the game: started with "ontype" "1" it shows the ball, with any other value
 * it hides it. A tap hides the ball and opens the personal centre page (WebActivity) at the SDK
 * server's address; its back key shows the ball again.
 */
public class XinyouFloatService extends Service {
    private ImageView ball;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null extra, or any value other than "1", hides the ball.
        if ("1".equals(intent.getStringExtra("ontype"))) {
            showBall();
        } else {
            hideBall();
        }
        // The service is not restarted on its own after its process is killed, so the ball comes
        // back only with a new start command.
        return START_NOT_STICKY;
    }

    private void showBall() {
        // A second "1" command while the ball is already shown does nothing.
        if (ball != null) {
            return;
        }
        ball = new ImageView(this);
        ball.setImageResource(MResource.getIdByName(this, "drawable", "xykj_ball"));
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ball is removed before the page opens; the page's back key brings it back.
                hideBall();
                Intent intent = new Intent(XinyouFloatService.this, WebActivity.class);
                // NEW_TASK is required because startActivity is called from a Service rather than
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("name", "个人中心");
                // The page opens at the same stored urlbase that HttpUtil posts to.
                intent.putExtra("url", PreferenceUtil.getString(XinyouFloatService.this, "urlbase"));
                startActivity(intent);
            }
        });
        // TYPE_APPLICATION_OVERLAY needs API 26 or higher and the overlay permission.
        // FLAG_NOT_FOCUSABLE leaves key input to the game underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Anchored to the top-left corner, with offsets of 0,0 because x and y are never set.
        params.gravity = Gravity.START | Gravity.TOP;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(ball, params);
    }

    private void hideBall() {
        if (ball != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(ball);
            // Clearing the reference lets showBall build a fresh ball later.
            ball = null;
        }
    }

    @Override
    public void onDestroy() {
        hideBall();
        super.onDestroy();
    }
}
