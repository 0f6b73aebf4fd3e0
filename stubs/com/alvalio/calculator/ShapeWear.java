/*
 * Stand-in for the ShapeWear helper, which no registry serves. It takes the screen's shape from the
 * window insets and its size from the display, and hands both to the listeners that are set.
 */
package com.alvalio.calculator;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.WindowInsets;

public class ShapeWear
{
  public enum ScreenShape { ROUND, RECTANGLE }

  public interface OnShapeChangeListener
  {
    void shapeDetected(ScreenShape screenShape);
  }

  public interface OnSizeChangeListener
  {
    void sizeDetected(int width, int height);
  }

  private static OnShapeChangeListener _shapeListener;
  private static OnSizeChangeListener _sizeListener;

  public static void initShapeWear(final Activity activity)
  {
    activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
      @Override
      public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        if(_shapeListener != null)
        {
          _shapeListener.shapeDetected(insets.isRound() ? ScreenShape.ROUND : ScreenShape.RECTANGLE);
        }
        if(_sizeListener != null)
        {
          Point size = new Point();
          activity.getWindowManager().getDefaultDisplay().getSize(size);
          _sizeListener.sizeDetected(size.x, size.y);
        }
        return v.onApplyWindowInsets(insets);
      }
    });
  }

  public static void setOnShapeChangeListener(OnShapeChangeListener listener)
  {
    _shapeListener = listener;
  }

  public static void setOnSizeChangeListener(OnSizeChangeListener listener)
  {
    _sizeListener = listener;
  }
}
