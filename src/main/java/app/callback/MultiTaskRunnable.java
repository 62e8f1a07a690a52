/*
 * Speaks a piece of text for a HomeFragment by streaming synthesized speech from a text-to-speech
 * URL into a fresh MediaPlayer. run() releases the fragment's previous player and stores a new one
 * on the fragment. It then builds the request URL from the text and language code, sets it as the
 * data source and prepares the player with a listener that starts playback. Failures inside the
 * outer try are swallowed and leave the player without playback.
 */
package app.callback;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.language2.HomeFragment;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskRunnable implements Runnable{
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public MultiTaskRunnable(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // The only branch is default, so every kind value takes this path.
        switch (kind) {
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                String content = (String) this.firstArg;
                String languageCode = (String) this.secondArg;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(content, "$text");
                Intrinsics.checkNotNullParameter(languageCode, "$language");
                // Releasing first keeps the field from dropping the previous player without
                // releasing it.
                homeFragment.releasePlayer();
                MediaPlayer player = homeFragment.mediaPlayer = new MediaPlayer();
                try {
                    Context requireContext = homeFragment.requireContext();
                    StringBuilder sb = new StringBuilder();
                    // The base address comes from the translator.server system property when set,
                    // otherwise a built-in default, and it must end with a slash because the path
                    // is appended directly.
                    sb.append(System.getProperty("translator.server", "https://translate.google.com/") + "translate_tts?ie=UTF-8&q=");
                    // Long texts are cut to 180 characters and then at their last space
                    try {
                        if (content.length() > 180) {
                            content = content.substring(0, 180);
                            Intrinsics.checkNotNullExpressionValue(content, "this as java.lang.String…ing(startIndex, endIndex)");
                            // Example: a 200-character text is cut to 180, then back to its last
                            // space; if those 180 characters hold no space, lastIndexOf returns
                            // -1, the substring throws and the 180-character cut is kept.
                            content = content.substring(0, content.lastIndexOf(' '));
                            Intrinsics.checkNotNullExpressionValue(content, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // Encoding makes spaces and non-ASCII characters valid in the query; if it
                        // throws, the text is appended unencoded.
                        content = URLEncoder.encode(content, "UTF-8");
                    } catch (Exception e2) {
                    }
                    sb.append(content);
                    sb.append("&tl=");
                    sb.append(languageCode);
                    sb.append("&client=tw-ob");
                    Uri parse = Uri.parse(sb.toString());
                    player.setDataSource(requireContext, parse);
                    // The field is re-read instead of using the local player, so these steps act
                    // on whatever player the fragment holds at this point.
                    MediaPlayer mediaPlayer2 = homeFragment.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        // MediaPlayer::start receives the prepared player, so playback begins once
                        // preparation completes.
                        mediaPlayer2.setOnPreparedListener(MediaPlayer::start);
                    }
                    MediaPlayer mediaPlayer3 = homeFragment.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        // prepare() is synchronous and blocks the calling thread until the stream
                        // is ready or fails.
                        mediaPlayer3.prepare();
                    }
                } catch (Exception e3) {
                }
                return;
        }
    }
}
