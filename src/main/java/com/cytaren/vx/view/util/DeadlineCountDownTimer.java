package com.cytaren.vx.view.util;

import android.os.CountDownTimer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Counts down, a second at a time, what is left of the wait that began at the given request time.
 * With no request time, or once the wait is over, it finishes at once.
 */
public abstract class DeadlineCountDownTimer extends CountDownTimer {

  private static final long WAIT_MILLIS = TimeUnit.SECONDS.toMillis(60);

  public DeadlineCountDownTimer(Date requestTime) {
    super(remaining(requestTime), TimeUnit.SECONDS.toMillis(1));
  }

  private static long remaining(Date requestTime) {
    if (requestTime == null) {
      return 0;
    }
    return Math.max(0, requestTime.getTime() + WAIT_MILLIS - System.currentTimeMillis());
  }
}
