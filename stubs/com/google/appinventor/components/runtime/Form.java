package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Stand-in for App Inventor's Form: the screen's activity. It lays its components out top down and
 * has the screen define them; their events come back to it through EventDispatcher.
 */
public abstract class Form extends Activity {
  LinearLayout layout;

  public void onCreate (Bundle bundle)
  {
    super.onCreate(bundle);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
  }

  public abstract void $define ();

  public abstract boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent (Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public void Title (String title)
  {
    setTitle(title);
  }
}
