/*
 * Runs a four-function calculator on a watch screen with seven selectable colour skins. The button
 * handlers feed digits into the display through PressNumberKey and operators through
 * PressOperationKey. These share static state: the pending operator, the first operand, and a flag
 * saying the next digit starts a new number. The chosen skin index is restored from shared
 * preferences before the pager is built, and saved again on each skin pick. ApplySkin repaints the
 * views from that index and highlights whichever operator is pending.
 */
package com.alvalio.calculator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.wearable.view.WatchViewStub;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Main extends Activity
{
  private final static String TAG = "MainActivity";
  private static Pager _adapter;
  private static ShapeWear.ScreenShape _screenshape;
  /**
   * Each index matches a radio button rbSkin0 to rbSkin6 and an onSkinNClick handler. Arguments
   * follow the Skin constructor order, where each operator background is followed by its text
   * colour and only then the highlighted-operator pair.
   */
  public static Skin[] skins = {
      // 0
      new Skin(
          Color.BLACK,
          Color.BLACK,
          Color.WHITE,
          0xFF646464, Color.WHITE,
          0xFF0080FF, Color.WHITE,
          0xFF464646, Color.WHITE,
          0xFFB41B11, Color.WHITE),
      // 1
      new Skin(
          0xFFD5D5D5,
          Color.WHITE,
          0xFF666666,
          0xFFF0F0F0, 0xFF666666,
          0xFF4AD4BB, Color.WHITE,
          Color.WHITE, 0xFF666666,
          0xFFFF801F, Color.WHITE),
      // 2
      new Skin(
          0xFFB0B0B0,
          Color.BLACK,
          Color.WHITE,
          0xFFD5D5D5, 0xFF666666,
          0xFF0080FF, Color.WHITE,
          0xFFE5E5E5, 0xFF666666,
          0xFFFF9700, Color.WHITE),
      // 3
      new Skin(
          Color.BLACK,
          Color.BLACK,
          Color.WHITE,
          0xFF31A2DE, Color.WHITE,
          0xFF6ED2FF, Color.WHITE,
          0xFF31A2DE, Color.WHITE,
          0xFF6ED2FF, Color.WHITE), 
      // 4
      new Skin(
          Color.BLACK,
          Color.BLACK,
          Color.WHITE,
          0xFF277650, Color.WHITE,
          0xFF76B295, Color.WHITE,
          0xFF4A9470, Color.WHITE,
          0xFF76B295, Color.WHITE), 
      // 5
      new Skin(
          Color.BLACK,
          Color.BLACK,
          Color.WHITE,
          0xFFFF1D77, Color.WHITE,
          0xFFFF76BC, Color.WHITE,
          0xFFFF1D77, Color.WHITE,
          0xFFFF76BC, Color.WHITE),
      // 6
      new Skin(
          0xFF202020,
          Color.WHITE,
          0xFF808080,
          0xFF707070, 0xFFF0F0F0,
          0xFF00897B, Color.WHITE,
          0xFF404040, Color.WHITE,
          0xFF404040, Color.WHITE)
    };
  
  /**
   * Index into skins, read by ApplySkin and PressOperationKey. It must stay within 0 to 6, because
   * any other value makes the array lookup throw and leaves UpdateChecked's switch with no case to
   * match.
   */
  public  static int     _currentSkinId = 0;
  private static ViewPager _pager = null;
  /**
   * True after an operator, "=" or C, so the next digit replaces the display instead of extending
   * it.
   */
  private static boolean _ready = true;
  /**
   * Empty when no operator is pending, otherwise one of "+", "-", "*" or "/". PressNumberKey reads
   * it to prefix a minus sign, and ApplySkin reads it to pick the highlighted button.
   */
  private static String  _operation = "";
  /**
   * The display text captured when an operator is pressed, with its grouping spaces removed. It is
   * the left operand for "=".
   */
  private static String  _firstOperand = "";
  private static boolean _isRound = false;
  private static boolean _onApplyWindowInsets = false;
  private static boolean _onLayoutInflated = false;
  /**
   * Filled by the size listener and handed to the Pager when the layout inflates, so it holds
   * whatever size was detected by then.
   */
  private static Point   _size = new Point();
  
  WatchViewStub _stub =  null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    ShapeWear.initShapeWear(this);
    setContentView(R.layout.main);
    // Loads the skin index before any view is built, so the first painting already uses the saved
    // skin.
    restoreSession(this);
    
    _stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
    _stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
      @Override
      public void onLayoutInflated(WatchViewStub stub) {
        if(!_onApplyWindowInsets)
        {
          _pager = (ViewPager)findViewById(R.id.calculatorpager);  
          if(_pager != null)
          {
            _onLayoutInflated = true;
            // The Pager gets the size and roundness recorded by the ShapeWear listeners up to this
            // moment.
            _adapter = new Pager(_size, _isRound);
            _pager.setAdapter(_adapter);
            _pager.setCurrentItem(0);
          }
        }
      }
    });
    
    ShapeWear.setOnShapeChangeListener(new ShapeWear.OnShapeChangeListener() {
      @Override
      public void shapeDetected(ShapeWear.ScreenShape screenshape) {
        _screenshape = screenshape;
        _isRound = _screenshape.toString() != "RECTANGLE";
      }
    });
    
    ShapeWear.setOnSizeChangeListener(new ShapeWear.OnSizeChangeListener() {
      @Override
      public void sizeDetected(int width, int height) {
        _size.set(width, height);
      }
    });
    
    ShapeWear.initShapeWear(this);
  }

  private void PressNumberKey(String newChar)
  {
    TextView text = (TextView)findViewById(R.id.textView);
    try
    {
      Vibrator vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
      vibe.vibrate(60);  
      
      String originalText = text.getText().toString();
      // The display groups digits with spaces, so they are stripped before the text is parsed as a
      // number.
      String textNumber = originalText.replaceAll(" ", "");
      // A dot that starts a new number starts it at "0", typed negative like digits while a
      // subtraction is pending.
      if (newChar.equals(".") && _ready == true)
      {
        originalText = textNumber = _operation == "-" ? "-0" : "0";
      }
      
      // Only one . per line
      if ((newChar.equals(".") && textNumber.contains(".")) == false)
      {
        // A leading "0", or the flag set after an operator, "=" or C, makes the next digit replace
        // the display rather than extend it. A dot is exempt, so it is appended to what is shown
        // (the "0" set above when a new number starts), as in "0.".
        if (textNumber.equals("0") || _ready == true)
        {
          // . ready
          if (newChar.equals(".") == false)
          {
            textNumber = "";
          }
        }
        _ready = false;
        // Whole numbers are re-parsed and reformatted on each key. Once a dot is present, keys are
        // appended literally instead, so "1.0" keeps its trailing zero rather than collapsing back
        // to "1".
        if(newChar.equals(".") == false && textNumber.contains(".") == false)
        {
          if(_operation == "-")
          { 
            // During a subtraction the typed number is stored negative: typing 3 after "-" shows
            // "-3", and the "=" branch then adds it.
            if (textNumber.startsWith("-") == false)
            {
              textNumber = "-" + textNumber;
            }
          }
          // Long check
          textNumber += newChar;
          // Example: display "1 234" plus key "5" gives "12345", scaled to 12 decimals, formatted
          // back as "12,345", and shown as "12 345".
          BigDecimal result = new BigDecimal(textNumber).setScale(12, BigDecimal.ROUND_HALF_UP);
          NumberFormat formatter = NumberFormat.getInstance(new java.util.Locale("en_US"));
          DecimalFormat df = (DecimalFormat) formatter;
          df.setMaximumFractionDigits(9);
          text.setText(df.format(result.doubleValue()).replaceAll(",", " "));
        }
        // Any .
        else
        {
          // No check	
          text.setText(originalText + newChar);
        }
        
        // Text that no longer fits on the first display line counts as a failure and goes to the
        // same error path as a bad parse.
        if(text.getLayout().getEllipsisCount(0) > 0)
        {
          throw new Exception("overflow");
        }
      }
    }
    catch (Exception e)
    {
      Vibrator vibeBad = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
      vibeBad.vibrate(60);
      Toast msg = Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_LONG);
      msg.show();
      text.setText("0");
    }
  }

  private void PressOperationKey(String operation)
  {
    TextView results = (TextView)findViewById(R.id.textView);
    Button add = (Button)findViewById(R.id.buttonAdd);
    Button subtract = (Button)findViewById(R.id.buttonSubstract);
    Button divide = (Button)findViewById(R.id.buttonDivide);
    Button multiply = (Button)findViewById(R.id.buttonMultiply);
    
    // Colours for the operator buttons come from the current skin, so the highlight matches
    // whatever ApplySkin painted.
    Skin current_skin = skins[_currentSkinId];
    
    Vibrator vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    vibe.vibrate(50);
    
    // C
    if (operation.equals("C"))
    {
      results.setText("0");
      _ready = true;
    }

    // +
    else if (operation.equals("+"))
    {
      add.setBackgroundColor(current_skin.active_background); 
      add.setTextColor(current_skin.active_color);
      subtract.setBackgroundColor(current_skin.operation_background); 
      subtract.setTextColor(current_skin.operation_color);
      divide.setBackgroundColor(current_skin.operation_background); 
      divide.setTextColor(current_skin.operation_color);
      multiply.setBackgroundColor(current_skin.operation_background); 
      multiply.setTextColor(current_skin.operation_color);

      // Each operator branch highlights its own button, resets the other three, and stores the
      // shown value as the left operand.
      _firstOperand = results.getText().toString().replaceAll(" ", "");
      _operation = operation;
      _ready = true;
    }

    // substract
    else if (operation.equals("-"))
    {
      add.setBackgroundColor(current_skin.operation_background); 
      add.setTextColor(current_skin.operation_color);
      subtract.setBackgroundColor(current_skin.active_background); 
      subtract.setTextColor(current_skin.active_color);
      divide.setBackgroundColor(current_skin.operation_background); 
      divide.setTextColor(current_skin.operation_color);
      multiply.setBackgroundColor(current_skin.operation_background); 
      multiply.setTextColor(current_skin.operation_color);
      
      _firstOperand = results.getText().toString().replaceAll(" ", "");
      _operation = operation;
      _ready = true;
    }
    // *
    else if (operation.equals("*"))
    {
      add.setBackgroundColor(current_skin.operation_background); 
      add.setTextColor(current_skin.operation_color);
      subtract.setBackgroundColor(current_skin.operation_background); 
      subtract.setTextColor(current_skin.operation_color);
      divide.setBackgroundColor(current_skin.operation_background); 
      divide.setTextColor(current_skin.operation_color);
      multiply.setBackgroundColor(current_skin.active_background); 
      multiply.setTextColor(current_skin.active_color);
      
      _firstOperand = results.getText().toString().replaceAll(" ", "");
      _operation = operation;
      _ready = true;
    }
    // /
    else if (operation.equals("/"))
    {
      add.setBackgroundColor(current_skin.operation_background); 
      add.setTextColor(current_skin.operation_color);
      subtract.setBackgroundColor(current_skin.operation_background); 
      subtract.setTextColor(current_skin.operation_color);
      divide.setBackgroundColor(current_skin.active_background); 
      divide.setTextColor(current_skin.active_color);
      multiply.setBackgroundColor(current_skin.operation_background); 
      multiply.setTextColor(current_skin.operation_color);
      
      _firstOperand = results.getText().toString().replaceAll(" ", "");
      _operation = operation;
      _ready = true;
    }
    // =
    else if (operation.equals("="))
    {
      // "=" computes only when an operator and a left operand are both pending. Otherwise it only
      // sets the new-number flag.
      if(_firstOperand.length() > 0 && _operation.length() > 0)
      {
        // Both operands are scaled to 12 decimals, so "2" becomes 2.000000000000 before the
        // arithmetic.
        BigDecimal op1 = new BigDecimal(_firstOperand).setScale(12, BigDecimal.ROUND_HALF_UP);
        BigDecimal op2 = new BigDecimal(results.getText().toString().replaceAll(" ", "")).setScale(12, BigDecimal.ROUND_HALF_UP);
        BigDecimal result = BigDecimal.ZERO.setScale(12, BigDecimal.ROUND_HALF_UP);
  
        try
        {
          if(_operation.equals("+"))
          {
            result = op1.add(op2);
          }
          else if(_operation.equals("-"))
          {
            // The right operand usually arrives already negative from PressNumberKey, so it is
            // added. Example: 7 then "-" then 3 gives op2 = -3, and 7 + (-3) = 4. The subtract
            // call is reached only when both operands are zero or above.
            if(op1.compareTo(BigDecimal.ZERO) >= 0 && op2.compareTo(BigDecimal.ZERO) >= 0)
            {
              result = op1.subtract(op2);
            }
            else
            {
              result = op1.add(op2);
            }
            results.setText(result.toString());
          }
          else if(_operation.equals("*"))
          {
            result = op1.multiply(op2);
            results.setText(result.toString());
          }
          else if(_operation.equals("/"))
          {
            try
            {
              // An exact divide throws when the quotient does not terminate, as with 1 / 3. The
              // fallback then rounds to 6 decimals, giving 0.333333. Dividing by zero throws in
              // both calls and ends in the error handler below.
              result = op1.divide(op2);
            }
            catch(Exception e)
            {
              result = op1.divide(op2, 6, java.math.RoundingMode.HALF_UP);
            }
          }
          
          // The result is converted to double and shown with at most 9 fraction digits, with any
          // commas put in by the formatter replaced by spaces.
          NumberFormat formatter = NumberFormat.getInstance(new java.util.Locale("en_US"));
          DecimalFormat df = (DecimalFormat) formatter;
          df.setMaximumFractionDigits(9);
          results.setText(df.format(result.doubleValue()).replaceAll(",", " "));
          if(results.getLayout().getEllipsisCount(0) > 0)
          {
            throw new Exception("overflow");
          }
        }
        catch(Exception e)
        {
	  Vibrator vibeBad = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
	  vibeBad.vibrate(60);
	  Toast msg = Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_LONG);
	  msg.show();
	  results.setText("0");
        }
        
        _ready = true;
        // The shown result becomes the next left operand, and clearing the operator ends the chain
        // until another operator key is pressed.
        _firstOperand = results.getText().toString();
        _operation = "";
        
        add.setBackgroundColor(current_skin.operation_background); 
        add.setTextColor(current_skin.operation_color);
        subtract.setBackgroundColor(current_skin.operation_background); 
        subtract.setTextColor(current_skin.operation_color);
        divide.setBackgroundColor(current_skin.operation_background); 
        divide.setTextColor(current_skin.operation_color);
        multiply.setBackgroundColor(current_skin.operation_background); 
        multiply.setTextColor(current_skin.operation_color);
      }
      
      // After "=", with or without a pending operator, the next digit always starts a fresh
      // number.
      _ready = true;
    }
  }
  
  /**
   * Tapping the display clears it the same way as C.
   */
  public void onResultsClick(View v)
  {
    TextView text = (TextView)findViewById(R.id.textView);
    text.setText("0");
    PressOperationKey("C");
  }

  public void onZeroClick(View v)
  {
    PressNumberKey("0");    
  }
  
  public void onOneClick(View v)
  {
    PressNumberKey("1");
  }
  
  public void onTwoClick(View v)
  {	        
    PressNumberKey("2");
  }
  
  public void onThreeClick(View v)
  {
    PressNumberKey("3");
  }
  
  public void onFourClick(View v)
  {
    PressNumberKey("4");
  }
  
  public void onFiveClick(View v)
  {
    PressNumberKey("5");
  }
  
  public void onSixClick(View v)
  {
    PressNumberKey("6");
  }
  
  public void onSevenClick(View v)
  {
    PressNumberKey("7");
  }
  
  public void onEightClick(View v)
  {
    PressNumberKey("8");
  }
  
  public void onNineClick(View v)
  {
    PressNumberKey("9");
  }
  
  public void onDotClick(View v)
  {
    PressNumberKey(".");
  }
  
  public void onAddClick(View v)
  {
    PressOperationKey("+");
  }
  
  public void onSubtractClick(View v)
  {
    PressOperationKey("-");
  }
  
  public void onMultiplyClick(View v)
  {
    PressOperationKey("*");
  }
  
  public void onDivideClick(View v)
  {
    PressOperationKey("/");
  }
  
  public void onEqualClick(View v)
  {
    PressOperationKey("=");
  }
  
  public void onSkin0Click(View v)
  {
    // Each skin handler switches the skin through the pager's root view and then saves the choice.
    UpdateRadioButtons(_pager.getRootView(), 0);
    saveSession(this);
  }
  
  public void onSkin1Click(View v)
  {
    UpdateRadioButtons(_pager.getRootView(), 1);
    saveSession(this);
  }
  
  public void onSkin2Click(View v)
  {
    UpdateRadioButtons(_pager.getRootView(), 2);
    saveSession(this);
  }
  
  public void onSkin3Click(View v)
  {
    UpdateRadioButtons(_pager.getRootView(), 3);
    saveSession(this);
  }
  
  public void onSkin4Click(View v)
  {
    UpdateRadioButtons(_pager.getRootView(), 4);
    saveSession(this);
  }
  
  public void onSkin5Click(View v)
  {
    UpdateRadioButtons(_pager.getRootView(), 5);
    saveSession(this);
  }
  
  public void onSkin6Click(View v)
  {
    UpdateRadioButtons(_pager.getRootView(), 6);
    saveSession(this);
  }
  
  /**
   * Paints every calculator view found under v with skins[_currentSkinId]. The operator matching
   * _operation gets the active colours and the rest get the normal operator colours. Every view
   * except roundFill must exist under v, or the setter calls throw.
   */
  public static void ApplySkin(View v)
  {
    View rootLayout = v.findViewById(R.id.rootLayout);
    TextView display = (TextView)v.findViewById(R.id.textView);
    Button add = (Button)v.findViewById(R.id.buttonAdd);
    Button substract = (Button)v.findViewById(R.id.buttonSubstract);
    Button divide = (Button)v.findViewById(R.id.buttonDivide);
    Button multiply = (Button)v.findViewById(R.id.buttonMultiply);
    Button button0 = (Button)v.findViewById(R.id.button0);
    Button button1 = (Button)v.findViewById(R.id.button1);
    Button button2 = (Button)v.findViewById(R.id.button2);
    Button button3 = (Button)v.findViewById(R.id.button3);
    Button button4 = (Button)v.findViewById(R.id.button4);
    Button button5 = (Button)v.findViewById(R.id.button5);
    Button button6 = (Button)v.findViewById(R.id.button6);
    Button button7 = (Button)v.findViewById(R.id.button7);
    Button button8 = (Button)v.findViewById(R.id.button8);
    Button button9 = (Button)v.findViewById(R.id.button9);
    Button buttonDot = (Button)v.findViewById(R.id.buttonDot);
    Button equal = (Button)v.findViewById(R.id.buttonEqual);
    TextView bottom = (TextView)v.findViewById(R.id.roundFill);

    Skin current_skin = skins[_currentSkinId];
    
    rootLayout.setBackgroundColor(current_skin.calculator_background);

    display.setBackgroundColor(current_skin.display_background); 
    display.setTextColor(current_skin.display_color);
    
    if(_operation.equals("+"))
    {
      add.setBackgroundColor(current_skin.active_background); 
      add.setTextColor(current_skin.active_color);
    }
    else
    {
      add.setBackgroundColor(current_skin.operation_background); 
      add.setTextColor(current_skin.operation_color);
    }
    
    if(_operation.equals("-"))
    {
      substract.setBackgroundColor(current_skin.active_background); 
      substract.setTextColor(current_skin.active_color);
    }
    else
    {
      substract.setBackgroundColor(current_skin.operation_background); 
      substract.setTextColor(current_skin.operation_color);
    }

    if(_operation.equals("/"))
    {
      divide.setBackgroundColor(current_skin.active_background); 
      divide.setTextColor(current_skin.active_color);
    }
    else
    {
      divide.setBackgroundColor(current_skin.operation_background); 
      divide.setTextColor(current_skin.operation_color);
    }

    if(_operation.equals("*"))
    {
      multiply.setBackgroundColor(current_skin.active_background); 
      multiply.setTextColor(current_skin.active_color);
    }
    else
    {
      multiply.setBackgroundColor(current_skin.operation_background); 
      multiply.setTextColor(current_skin.operation_color);
    }
    
    button0.setBackgroundColor(current_skin.number_background); 
    button0.setTextColor(current_skin.number_color);
    button1.setBackgroundColor(current_skin.number_background); 
    button1.setTextColor(current_skin.number_color);
    button2.setBackgroundColor(current_skin.number_background); 
    button2.setTextColor(current_skin.number_color);
    button3.setBackgroundColor(current_skin.number_background); 
    button3.setTextColor(current_skin.number_color);
    button4.setBackgroundColor(current_skin.number_background); 
    button4.setTextColor(current_skin.number_color);
    button5.setBackgroundColor(current_skin.number_background); 
    button5.setTextColor(current_skin.number_color);
    button6.setBackgroundColor(current_skin.number_background); 
    button6.setTextColor(current_skin.number_color);
    button7.setBackgroundColor(current_skin.number_background); 
    button7.setTextColor(current_skin.number_color);
    button8.setBackgroundColor(current_skin.number_background); 
    button8.setTextColor(current_skin.number_color);
    button9.setBackgroundColor(current_skin.number_background); 
    button9.setTextColor(current_skin.number_color);
    
    buttonDot.setBackgroundColor(current_skin.number_background); 
    buttonDot.setTextColor(current_skin.number_color);
   
    equal.setBackgroundColor(current_skin.equal_background); 
    equal.setTextColor(current_skin.equal_color);

    if(bottom != null)
    {
      bottom.setBackgroundColor(current_skin.display_background);
      bottom.setTextColor(current_skin.display_color);
    }
  }
  
  /**
   * Checks the radio button for the current skin and unchecks the other six. For an index outside
   * 0 to 6, no case runs and the buttons stay as they are.
   */
  public static void UpdateChecked(View v)
  {
    RadioButton skin0 = (RadioButton)v.findViewById(R.id.rbSkin0);
    RadioButton skin1 = (RadioButton)v.findViewById(R.id.rbSkin1);
    RadioButton skin2 = (RadioButton)v.findViewById(R.id.rbSkin2);
    RadioButton skin3 = (RadioButton)v.findViewById(R.id.rbSkin3);
    RadioButton skin4 = (RadioButton)v.findViewById(R.id.rbSkin4);
    RadioButton skin5 = (RadioButton)v.findViewById(R.id.rbSkin5);
    RadioButton skin6 = (RadioButton)v.findViewById(R.id.rbSkin6);
    
    switch(_currentSkinId)
    {
    case 0:
      skin0.setChecked(true);
      skin1.setChecked(false);
      skin2.setChecked(false);
      skin3.setChecked(false);
      skin4.setChecked(false);
      skin5.setChecked(false);
      skin6.setChecked(false);
      break;
    case 1:
      skin0.setChecked(false);
      skin1.setChecked(true);
      skin2.setChecked(false);
      skin3.setChecked(false);
      skin4.setChecked(false);
      skin5.setChecked(false);
      skin6.setChecked(false);
      break;
    case 2:
      skin0.setChecked(false);
      skin1.setChecked(false);
      skin2.setChecked(true);
      skin3.setChecked(false);
      skin4.setChecked(false);
      skin5.setChecked(false);
      skin6.setChecked(false);
      break;
    case 3:
      skin0.setChecked(false);
      skin1.setChecked(false);
      skin2.setChecked(false);
      skin3.setChecked(true);
      skin4.setChecked(false);
      skin5.setChecked(false);
      skin6.setChecked(false);
      break;
    case 4:
      skin0.setChecked(false);
      skin1.setChecked(false);
      skin2.setChecked(false);
      skin3.setChecked(false);
      skin4.setChecked(true);
      skin5.setChecked(false);
      skin6.setChecked(false);
      break;
    case 5:
      skin0.setChecked(false);
      skin1.setChecked(false);
      skin2.setChecked(false);
      skin3.setChecked(false);
      skin4.setChecked(false);
      skin5.setChecked(true);
      skin6.setChecked(false);
      break;
    case 6:
      skin0.setChecked(false);
      skin1.setChecked(false);
      skin2.setChecked(false);
      skin3.setChecked(false);
      skin4.setChecked(false);
      skin5.setChecked(false);
      skin6.setChecked(true);
      break;
    }
  }
  
  /**
   * Order matters here: the index is set first so that both UpdateChecked and ApplySkin read the
   * new skin. The pager returns to page 0 before the repaint.
   */
  private static void UpdateRadioButtons(View v, int skinID)
  {    
    _currentSkinId = skinID;
    
    UpdateChecked(v);
    
    _pager.setCurrentItem(0);
    ApplySkin(_pager.getRootView());
  }
  
  /**
   * Stores the skin index under "skin" in a private preference file. commit writes synchronously
   * and returns whether the write succeeded.
   */
  public static boolean saveSession(Context c) {
    SharedPreferences prefs = c.getSharedPreferences("com.alvalio.calculator",
        Context.MODE_PRIVATE);
    SharedPreferences.Editor e = prefs.edit();

    e.putInt("skin", _currentSkinId);

    return e.commit();
  }

  /**
   * Falls back to skin 0 when nothing has been saved yet.
   */
  public static void restoreSession(Context c) {
    SharedPreferences prefs = c.getSharedPreferences("com.alvalio.calculator",
        Context.MODE_PRIVATE);

    _currentSkinId = prefs.getInt("skin", 0);
  }
}
