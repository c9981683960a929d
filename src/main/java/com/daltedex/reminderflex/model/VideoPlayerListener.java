/*
 * YouTube player callback. Once the player is ready, it hides the loading spinner and starts a
 * muted video chosen by the device language at the given start offset.
 */
package com.daltedex.reminderflex.model;

import android.view.View;
import android.widget.ProgressBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerListener extends AbstractYouTubePlayerListener {

    public final ProgressBar progressBar;
    public final float startSeconds;

    public VideoPlayerListener(ProgressBar progressBar, float startSeconds) {
        this.progressBar = progressBar;
        this.startSeconds = startSeconds;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // The progress bar is hidden as soon as the player reports ready, before the video itself
        // has loaded.
        this.progressBar.setVisibility(View.GONE);
        // Get the default language
        String language = Locale.getDefault().getLanguage();

        // Select video ID based on language
        String videoId;
        // getLanguage returns the ISO 639 code of the default locale, such as ja for Japanese or
        // th for Thai. Every other language, English included, falls to the last branch.
        if (Intrinsics.areEqual(language, "ja")) {
            videoId = "BS2Vh8dxD3w";
        } else if (Intrinsics.areEqual(language, "th")) {
            videoId = "aIHLBHMavB4";
        } else {
            videoId = "ADDrn6v_lvM";
        }

        // Muting before loadVideo makes playback start silent. startSeconds sets the point in the
        // chosen video, in seconds, where playback begins.
        youTubePlayer.mute();
        youTubePlayer.loadVideo(videoId, this.startSeconds);
    }
}
