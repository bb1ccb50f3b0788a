package com.ralritor.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The "type" extra selects the action: 1 plays "musicurl", 2 pauses, 3 stops. When playback
 * completes, the "com.complete" broadcast is sent.
 */
public class PlayingMusicServices extends Service {

	private String musicUrl;
	private MediaPlayer mediaPlayer;
	private boolean stopped = true;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					Intent intent = new Intent();
					intent.setAction("com.complete");
					sendBroadcast(intent);
				}
			});
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int type = intent.getIntExtra("type", -1);

		switch (type) {
		case 1:
			String musicUrl = intent.getStringExtra("musicurl");
			// A new URL is loaded only after a stop, or on the first play. Otherwise "musicurl" is
			// ignored.
			if (stopped) {
				mediaPlayer.reset();

				if (!TextUtils.isEmpty(musicUrl)) {
					try {
						// The player from create is already prepared, so it can start at once.
						mediaPlayer = MediaPlayer.create(this, Uri.parse(musicUrl));
						mediaPlayer.start();
					} catch (Exception e) {
					}
				}
				mediaPlayer.setLooping(false);
				stopped = false;
			} else {
				if ((stopped) == false && (mediaPlayer.isPlaying()) == true) {
					if (mediaPlayer != null) {
						mediaPlayer.start();
					}
				}
			}
			break;

		case 2:
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
			break;

		case 3:
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				stopped = true;
			}
			break;

		default:
			break;
		}

		// After being killed, the service is not recreated until started again.
		return START_NOT_STICKY;
	}

}
