/*
 * In this stub Component is a class that holds its form, unlike App Inventor, where Component is
 * an interface.
 */
package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's Component: a part of a screen, which knows the form it belongs to. */
public class Component {
  public final Form form;

  public Component (Form form)
  {
    this.form = form;
  }
}
