/*
 * Abstract base that keeps the live player screen's StyledPlayerView as a final field.
 */
package com.lantevo.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Holds the player view of the live player screen.
 */
public abstract class ActivityPlayLiveBinding extends ViewDataBinding {
    @NonNull
    public final StyledPlayerView playerView;

    /**
     * Stores the one player view after the ViewDataBinding setup.
     */
    public ActivityPlayLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StyledPlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
