package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** Stand-in for App Inventor's Label: a TextView in the form's layout. */
public class Label extends Component {
  public final TextView view;

  /**
   * This stub accepts only a Form, while App Inventor's Label can be placed in any component
   * container.
   */
  public Label (Form form)
  {
    this(form, new TextView(form));
  }

  Label (Form form, TextView view)
  {
    super(form);
    this.view = view;
    form.layout.addView(view);
  }

  public String Text ()
  {
    return view.getText().toString();
  }

  public void Text (String text)
  {
    view.setText(text);
  }

  public void FontSize (float size)
  {
    view.setTextSize(size);
  }
}
