/*
 * Stand-in for WatchViewStub of the Wear support library, which no registry serves. It reads its
 * rectLayout and roundLayout attributes, inflates the one that fits the screen when the window
 * insets arrive, and then calls its OnLayoutInflatedListener.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout
{
  public interface OnLayoutInflatedListener
  {
    void onLayoutInflated(WatchViewStub stub);
  }

  private int _rectLayout;
  private int _roundLayout;
  private OnLayoutInflatedListener _listener;

  public WatchViewStub(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    for(int i = 0; i < attrs.getAttributeCount(); i++)
    {
      if(attrs.getAttributeName(i).equals("rectLayout"))
      {
        _rectLayout = attrs.getAttributeResourceValue(i, 0);
      }
      else if(attrs.getAttributeName(i).equals("roundLayout"))
      {
        _roundLayout = attrs.getAttributeResourceValue(i, 0);
      }
    }
  }

  public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener)
  {
    _listener = listener;
  }

  @Override
  public WindowInsets onApplyWindowInsets(WindowInsets insets)
  {
    // Inflates once: the first insets that arrive tell the shape.
    if(getChildCount() == 0)
    {
      LayoutInflater.from(getContext()).inflate(insets.isRound() ? _roundLayout : _rectLayout, this);
      if(_listener != null)
      {
        _listener.onLayoutInflated(this);
      }
    }
    return super.onApplyWindowInsets(insets);
  }
}
