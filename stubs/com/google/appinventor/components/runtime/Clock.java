package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for App Inventor's Clock: a timer on the main looper. A new clock runs, every 1000 ms;
 * each tick dispatches Timer.
 */
public class Clock extends Component implements Runnable {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;
  private boolean enabled;

  public Clock (Form form)
  {
    super(form);
    TimerEnabled(true);
  }

  public void TimerInterval (int interval)
  {
    this.interval = interval;
    TimerEnabled(enabled);
  }

  public boolean TimerEnabled ()
  {
    return enabled;
  }

  public void TimerEnabled (boolean enabled)
  {
    this.enabled = enabled;
    handler.removeCallbacks(this);
    if (enabled)
      handler.postDelayed(this, interval);
  }

  public void run ()
  {
    handler.postDelayed(this, interval);
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
