/*
 * Plays, pauses or stops one audio track, chosen by the integer "type" extra of each start intent:
 * 1 plays, 2 pauses and 3 stops. The stopped flag decides whether type 1 builds a new MediaPlayer
 * from the "musicurl" extra or resumes the current one. The end of playback is announced with a
 * "com.complete" broadcast.
 */
package com.ralritor.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

public class PlayingMusicServices extends Service {

	private String musicUrl;
	private MediaPlayer mediaPlayer;
	private boolean stopped = true;
	/**
	 * Set again on each replacement player, because a player from MediaPlayer.create does not
	 * carry the listener set on the old one.
	 */
	private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			Intent intent = new Intent();
			intent.setAction("com.complete");
			sendBroadcast(intent);
		}
	};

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
			mediaPlayer.setOnCompletionListener(completionListener);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Without the extra, type is -1 and the default branch does nothing.
		int type = intent.getIntExtra("type", -1);

		switch (type) {
		case 1:
			String musicUrl = intent.getStringExtra("musicurl");
			if (stopped) {
				mediaPlayer.reset();

				if (!TextUtils.isEmpty(musicUrl)) {
					try {
						// The new player is built first, and the old one is released only when
						// creation succeeds. An empty or unplayable URL leaves stopped true.
						MediaPlayer created = MediaPlayer.create(this, Uri.parse(musicUrl));
						if (created != null) {
							mediaPlayer.release();
							mediaPlayer = created;
							mediaPlayer.setOnCompletionListener(completionListener);
							mediaPlayer.start();
							stopped = false;
						}
					} catch (Exception e) {
						Log.e("PlayingMusicServices", "Unable to play " + musicUrl, e);
					}
				}
				mediaPlayer.setLooping(false);
			} else {
				if ((stopped) == false && (mediaPlayer.isPlaying()) == false) {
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
				// Marks the player for replacement, so the next type 1 reloads the URL instead of
				// resuming.
				stopped = true;
			}
			break;

		default:
			break;
		}

		return START_NOT_STICKY;
	}

}
