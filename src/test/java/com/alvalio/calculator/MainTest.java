/*
 * Drives Main through Robolectric: each test stores a skin in the preferences, builds the
 * activity, clicks keys through Run's index-aligned key tables and reads the display text. Results
 * are checked on what the user would see: the display, the toast recorded by ShadowToast and each
 * key's ColorDrawable background, with screen shape and width set through Config qualifiers.
 */
package com.alvalio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** One test for each thing the calculator does, each through Main as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest
{
  private Main main;

  /** Main keeps the calculator in static fields, which outlive one test's activity. */
  @Before
  public void clearCalculator()
  {
    // Without this reset, an operator left pending by one test would carry into the next test's
    // key presses.
    ReflectionHelpers.setStaticField(Main.class, "_ready", true);
    ReflectionHelpers.setStaticField(Main.class, "_operation", "");
    ReflectionHelpers.setStaticField(Main.class, "_firstOperand", "");
  }

  private void start(int savedSkin)
  {
    // commit writes the skin synchronously, so it is in place before the activity below is built;
    // the skin test reads the same file and key back.
    RuntimeEnvironment.getApplication().getSharedPreferences("com.alvalio.calculator",
        Context.MODE_PRIVATE).edit().putInt("skin", savedSkin).commit();
    main = Robolectric.buildActivity(Main.class).setup().get();
  }

  private String press(String keys)
  {
    // Each character is found in Run.KEYS and the id at that index in Run.KEY_IDS is clicked, so
    // 'C' taps the display; an empty string clicks nothing and just reads the display.
    for(char key : keys.toCharArray())
    {
      main.findViewById(Run.KEY_IDS[Run.KEYS.indexOf(key)]).performClick();
    }
    return ((TextView)main.findViewById(R.id.textView)).getText().toString();
  }

  private int background(int id)
  {
    // This cast only works while the background is a ColorDrawable.
    return ((ColorDrawable)main.findViewById(id).getBackground()).getColor();
  }

  @Test
  public void launchShowsZeroOnTwoPagesInTheSavedSkin()
  {
    start(4);
    assertEquals("0", press(""));
    ViewPager pager = (ViewPager)main.findViewById(R.id.calculatorpager);
    assertTrue(pager.getAdapter() instanceof Pager);
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());
    assertEquals(Main.skins[4].number_background, background(R.id.button7));
    assertEquals(Main.skins[4].equal_background, background(R.id.buttonEqual));
    assertTrue(((RadioButton)main.findViewById(R.id.rbSkin4)).isChecked());
  }

  @Test
  public void digitsBuildAGroupedNumberWithOneDot()
  {
    start(0);
    // The leading 0 is dropped and the digits are grouped in threes with spaces.
    assertEquals("1 234 567", press("01234567"));
    assertEquals(60, shadowOf((Vibrator)main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    // C clears, and the second dot is ignored, so 1..5 reads as 1.5.
    assertEquals("1.5", press("C1..5"));
  }

  @Test
  public void operatorsCalculateAndHighlightUntilEqual()
  {
    start(0);
    press("12+");
    // The pending operator keeps the active colour until = restores its normal one.
    assertEquals(Main.skins[0].active_background, background(R.id.buttonAdd));
    assertEquals("15", press("3="));
    assertEquals(Main.skins[0].operation_background, background(R.id.buttonAdd));
    assertEquals("2", press("5-3="));
    assertEquals("10", press("4*2.5="));
    // A repeating result is shown to six decimals.
    assertEquals("0.333333", press("1/3="));
    assertEquals("4.7", press("5-.3="));
    assertEquals("1.8", press("1.5+.3="));
  }

  @Test
  public void divisionByZeroToastsErrorAndShowsZero()
  {
    start(0);
    assertEquals("0", press("7/0="));
    assertEquals("Error", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tappingTheDisplayClears()
  {
    start(0);
    assertEquals("0", press("12C"));
    assertEquals("5", press("5"));
  }

  @Test
  @Config(qualifiers = "w20dp")
  public void aNumberWiderThanTheDisplayToastsErrorAndShowsZero()
  {
    start(0);
    assertEquals("99 999 999", press("99999999"));
    assertEquals("0", press("*99999999="));
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("0", press("9999999999999999"));
    assertEquals(2, ShadowToast.shownToastCount());
  }

  @Test
  public void choosingASkinChecksItRecoloursTheKeysAndIsSaved()
  {
    start(0);
    press("12+");
    ViewPager pager = (ViewPager)main.findViewById(R.id.calculatorpager);
    // Choosing a skin from page 1 while + is pending must also send the pager back to page 0 and
    // keep + active in the new skin's colours.
    pager.setCurrentItem(1);
    main.findViewById(R.id.rbSkin3).performClick();
    for(int s = 0; s < Run.SKIN_IDS.length; s++)
    {
      assertEquals(s == 3, ((RadioButton)main.findViewById(Run.SKIN_IDS[s])).isChecked());
    }
    assertEquals(0, pager.getCurrentItem());
    assertEquals(Main.skins[3].number_background, background(R.id.button7));
    assertEquals(Main.skins[3].equal_background, background(R.id.buttonEqual));
    assertEquals(Main.skins[3].active_background, background(R.id.buttonAdd));
    assertEquals(3, main.getSharedPreferences("com.alvalio.calculator", Context.MODE_PRIVATE)
        .getInt("skin", 0));
  }

  @Test
  @Config(qualifiers = "round")
  public void aRoundScreenShowsRoundFillInTheDisplayColours()
  {
    start(6);
    TextView roundFill = (TextView)main.findViewById(R.id.roundFill);
    assertTrue(roundFill.isShown());
    assertEquals(Main.skins[6].display_background, background(R.id.roundFill));
    assertEquals(Main.skins[6].display_color, roundFill.getCurrentTextColor());
  }

  @Test
  public void aRectangularScreenHidesRoundFill()
  {
    start(0);
    assertFalse(main.findViewById(R.id.roundFill).isShown());
  }
}
