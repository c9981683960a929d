package com.daltedex.reminderflex.model;

import android.view.View;
import android.widget.ProgressBar;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the progress bar and picks a video by the device language.
 */
public final class VideoPlayerListener extends y4.a_2 {

    public final ProgressBar progressBar;
    public final float startSeconds;

    public VideoPlayerListener(ProgressBar progressBar, float startSeconds) {
        this.progressBar = progressBar;
        this.startSeconds = startSeconds;
    }

    @Override
    public void j(x4.f_2 youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.progressBar.setVisibility(View.GONE);
        // Get the default language
        String language = Locale.getDefault().getLanguage();

        // Select video ID based on language
        String videoId;
        if (Intrinsics.areEqual(language, "ja")) {
            videoId = "BS2Vh8dxD3w";
        } else if (Intrinsics.areEqual(language, "th")) {
            videoId = "aIHLBHMavB4";
        } else {
            videoId = "ADDrn6v_lvM";
        }

        youTubePlayer.f();
        // startSeconds is passed through unchanged to start the chosen video.
        youTubePlayer.e(videoId, this.startSeconds);
    }
}
