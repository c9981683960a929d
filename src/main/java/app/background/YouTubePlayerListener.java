package app.background;

import h7.k_2;

import x4.f_2;

public final class YouTubePlayerListener extends y4.a_2 {
    public x4.d_2 apiType;
    public float currentSecond;
    public boolean isPlaying;
    public String videoId;
    public boolean videoLoaded;

    @Override // y4.a_2
    public final void a(f_2 youTubePlayer, String str) {
        k_2.e(youTubePlayer, "youTubePlayer");
        this.videoId = str;
    }

    @Override // y4.a_2
    public final void e(f_2 youTubePlayer, x4.e_2 state) {
        k_2.e(youTubePlayer, "youTubePlayer");
        int ordinal = state.ordinal();
        // Ordinals 2 and 4 clear isPlaying, 3 sets it, and every other state leaves it as it was.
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

    @Override // y4.a_2
    public final void g(f_2 youTubePlayer, x4.d_2 playbackQuality) {
        k_2.e(youTubePlayer, "youTubePlayer");
        // Only HTML_5_PLAYER is recorded, and any other value leaves apiType unchanged.
        if (playbackQuality == x4.d_2.HTML_5_PLAYER) {
            this.apiType = playbackQuality;
        }
    }

    @Override // y4.a_2
    public final void i(f_2 youTubePlayer, float second) {
        k_2.e(youTubePlayer, "youTubePlayer");
        this.currentSecond = second;
    }
}
