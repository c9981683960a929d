/*
 * Keeps the latest state reported by YouTube player callbacks in public fields that other code can
 * read: the current video id, whether playback is running, the current playback second and an
 * HTML5 player error. Each callback only overwrites its own field, and no field is reset here, so
 * values persist until the next matching callback.
 */
package app.background;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class YouTubePlayerListener extends AbstractYouTubePlayerListener {
    /**
     * Null until an HTML_5_PLAYER error arrives; after that it stays set, since no code here
     * clears it.
     */
    public PlayerConstants.PlayerError apiType;
    public float currentSecond;
    public boolean isPlaying;
    public String videoId;
    public boolean videoLoaded;

    @Override // AbstractYouTubePlayerListener
    public final void onVideoId(YouTubePlayer youTubePlayer, String str) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Only youTubePlayer is checked, so a null id is stored as is.
        this.videoId = str;
    }

    @Override // AbstractYouTubePlayerListener
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // state is not null-checked, so a null state throws NullPointerException here.
        int ordinal = state.ordinal();
        // Ordinal 3 sets isPlaying true, ordinals 2 and 4 set it false, and every other ordinal
        // leaves it unchanged.
        if (ordinal != 2) {
            if (ordinal == 3) {
                this.isPlaying = true;
                return;
            } else if (ordinal != 4) {
                return;
            }
        }
        this.isPlaying = false;
    }

    @Override // AbstractYouTubePlayerListener
    public final void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playbackQuality) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Other error kinds are ignored, leaving apiType at its previous value.
        if (playbackQuality == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            this.apiType = playbackQuality;
        }
    }

    @Override // AbstractYouTubePlayerListener
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Overwritten on each tick, so it always holds the latest reported position in seconds.
        this.currentSecond = second;
    }
}
