package com.alvalio.calculator;

import android.graphics.Paint;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy graphics measure a text at 1 px per character but leave each character's
 * advance at 0, so a TextView never ellipsizes. This gives each character that same 1 px, so the
 * display's overflow check sees what a device shows. Named in robolectric.properties.
 */
@Implements(Paint.class)
public class ShadowPaintAdvances extends ShadowPaint
{
  @Implementation
  protected float getTextRunAdvances(char[] chars, int index, int count, int contextIndex,
      int contextCount, boolean isRtl, float[] advances, int advancesIndex)
  {
    if(advances != null)
    {
      Arrays.fill(advances, advancesIndex, advancesIndex + count, 1f);
    }
    return count;
  }
}
