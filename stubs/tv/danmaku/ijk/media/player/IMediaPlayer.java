// Replacement for ijkplayer's IMediaPlayer listener interfaces (tv.danmaku.ijk.media.player, not served
// by any registry; the native player itself is not here): told when a player is prepared, completes or
// fails.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
