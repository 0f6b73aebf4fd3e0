/*
 * Replays the keys property against Main under the qualifiers property, printing the display after
 * each key and the latest toast whenever the toast count grows. An S followed by a digit instead
 * switches to the skins page, clicks that skin's radio and prints the checked radios, the current
 * page and the colours of a number key, + and =. MainTest clicks keys through the same tables.
 */
package com.alvalio.calculator;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the Android host's part for Main under Robolectric, as the README shows:
 * mvn -q test -Dtest=Run -Dkeys='12+3=' [-Dqualifiers=round]
 * Keys: 0-9 . + - * / = as on the keypad, C taps the display, S and a digit taps that skin's radio.
 * Prints the display after each key; not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class Run
{
  /**
   * KEYS and KEY_IDS line up by index: '+' at 11 clicks buttonAdd and 'C' at 16 taps the display,
   * so a new key must go at the same position in both.
   */
  static final String KEYS = "0123456789.+-*/=C";
  static final int[] KEY_IDS = { R.id.button0, R.id.button1, R.id.button2, R.id.button3,
      R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9,
      R.id.buttonDot, R.id.buttonAdd, R.id.buttonSubstract, R.id.buttonMultiply, R.id.buttonDivide,
      R.id.buttonEqual, R.id.textView };
  /**
   * Indexed by skin number, so S3 clicks rbSkin3.
   */
  static final int[] SKIN_IDS = { R.id.rbSkin0, R.id.rbSkin1, R.id.rbSkin2, R.id.rbSkin3,
      R.id.rbSkin4, R.id.rbSkin5, R.id.rbSkin6 };

  @Test
  public void run()
  {
    // This is set before the activity is built so that its resources are chosen under these
    // qualifiers.
    RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    TextView display = (TextView)main.findViewById(R.id.textView);
    ViewPager pager = (ViewPager)main.findViewById(R.id.calculatorpager);
    System.out.println("display " + display.getText() + ", skin " + Main._currentSkinId
        + ", roundFill shown: " + main.findViewById(R.id.roundFill).isShown());
    String keys = System.getProperty("keys", "");
    for(int i = 0; i < keys.length(); i++)
    {
      // Taking the count before the key lets only the toasts raised by that key be printed.
      int toasts = ShadowToast.shownToastCount();
      if(keys.charAt(i) == 'S')
      {
        pager.setCurrentItem(1);
        // ++i consumes the digit after S, which must be 0 to 6.
        main.findViewById(SKIN_IDS[keys.charAt(++i) - '0']).performClick();
        String checked = "";
        for(int s = 0; s < SKIN_IDS.length; s++)
        {
          checked += ((RadioButton)main.findViewById(SKIN_IDS[s])).isChecked() ? " rbSkin" + s : "";
        }
        System.out.println("S" + keys.charAt(i) + ": checked" + checked + ", page "
            + pager.getCurrentItem() + ", number " + colours(main, R.id.button1)
            + ", operator " + colours(main, R.id.buttonAdd) + ", = " + colours(main, R.id.buttonEqual));
      }
      else
      {
        main.findViewById(KEY_IDS[KEYS.indexOf(keys.charAt(i))]).performClick();
        System.out.println(keys.charAt(i) + "  " + display.getText());
      }
      if(ShadowToast.shownToastCount() > toasts)
      {
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
      }
    }
  }

  static String colours(Main main, int id)
  {
    TextView key = (TextView)main.findViewById(id);
    // Text colour, then background, as ARGB hex, so opaque black reads FF000000.
    return String.format("%08X on %08X", key.getCurrentTextColor(),
        ((ColorDrawable)key.getBackground()).getColor());
  }
}
