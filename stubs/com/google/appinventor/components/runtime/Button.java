package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's Button: an android.widget.Button in the form's layout; a click dispatches Click. */
public class Button extends Label {
  public Button (Form form)
  {
    super(form, new android.widget.Button(form));
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Enabled (boolean enabled)
  {
    view.setEnabled(enabled);
  }
}
