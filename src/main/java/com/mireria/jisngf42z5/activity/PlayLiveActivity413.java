/*
 * Plays one video from a URL in an activity started through startIntent, which passes a
 * VideoSourceVO under the "path" extra. On initParam the extra supplies the URL and title, then an
 * ExoPlayer is built, attached to the layout's player view with its controller turned off, and
 * started. A loading dialog stays up until the player first reports it is playing. Playback pauses
 * and resumes with the activity, and the player is released on destroy.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.eyd4d.weixinggongditu.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.lantevo.map.databinding.ActivityPlayLiveBinding;
import com.mireria.jisngf42z5.net.common.vo.VideoSourceVO;

public class PlayLiveActivity413 extends BaseActivity42<ActivityPlayLiveBinding> implements View.OnTouchListener {

    private ExoPlayer player;
    /**
     * This default is replaced in initData before initVideo reads it.
     */
    private String mVideoPath = "/storage/emulated/0/duoduo/cache/333.mp4";

    private void initData() {
        // The activity must be started with a VideoSourceVO under "path", as startIntent does,
        // since the next line dereferences it.
        final VideoSourceVO video = (VideoSourceVO) getIntent().getSerializableExtra("path");
        mVideoPath = video.getVideoUrl();
        setTitleText(video.getTitle());

    }

    private void initVideo() {
        player = new ExoPlayer.Builder(this).build();
        viewBinding.playerView.setPlayer(player);
        viewBinding.playerView.setUseController(false);
        player.setMediaItem(MediaItem.fromUri(mVideoPath));
        player.prepare();
        player.play();

        // The dialog is hidden only from the listener below, so it stays up until playback
        // actually starts.
        showProgress("", "加载中...", true);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * 启动
     *
     * @param context 上下文
     */
    public static void startIntent(Context context, VideoSourceVO video) {
        Intent intent = new Intent(context, PlayLiveActivity413.class);
        intent.putExtra("path", video);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        // initData must run first because initVideo builds the media item from mVideoPath.
        initData();
        initVideo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers lifecycle calls that arrive before initParam has built the player.
        if (player != null) {
            player.release();
        }
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", mVideoPath);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_play_live;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event to other handlers.
        return false;
    }

    public void reservedHookA() {

    }

    public void reservedHookB() {

    }

    public void reservedHookC() {

    }

    public void reservedHookD() {

    }

    public void reservedHookE() {

    }

    public void reservedHookF() {

    }
}
