// Stand-in for cn.ittiger.player.VideoPlayerView (not served here): a VideoView with a thumbnail over
// it and a title line; startPlayVideo (or a tap on the thumbnail) hides the thumbnail and plays the
// bound URL.
package cn.ittiger.player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class VideoPlayerView extends FrameLayout {
    private final VideoView videoView;
    private final ImageView thumbImageView;
    private final TextView titleView;
    private String videoUrl;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImageView.setOnClickListener(v -> startPlayVideo());
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        videoView.setOnCompletionListener(mp -> thumbImageView.setVisibility(VISIBLE));
    }

    public void bind(String videoUrl, String title) {
        this.videoUrl = videoUrl;
        titleView.setText(title);
        videoView.stopPlayback();
        thumbImageView.setVisibility(VISIBLE);
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    public void startPlayVideo() {
        if (videoUrl == null) {
            return;
        }
        thumbImageView.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }
}
