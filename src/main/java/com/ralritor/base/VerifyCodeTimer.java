/*
 * Counts down a resend delay on a verification-code button: each tick disables it and shows the
 * remaining seconds, and finishing re-enables it with a fixed prompt. Callers start it with
 * start().
 */
package com.ralritor.base;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时控件
 */
public class VerifyCodeTimer extends CountDownTimer {

	TextView codeButton;

	private VerifyCodeTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public VerifyCodeTimer(TextView v, int timeInterval, long countDownInterval) {
		// timeInterval is in seconds; the product is computed in int arithmetic before widening to
		// long.
		this(timeInterval * 1000, countDownInterval);
		codeButton = v;
	}

	@Override
	public void onFinish() {
		codeButton.setEnabled(true);
		codeButton.setText("获取验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		codeButton.setEnabled(false);
		// Whole seconds by truncation: 59,900 ms shows 59.
		codeButton.setText((millisUntilFinished / 1000) + "秒后可重发");

	}

}
